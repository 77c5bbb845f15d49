package app.installation2;

import app.installation.store.InstallationEntry;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class InstallationIdListener implements StateListener {
    public final TaskCompletionSource<String> taskCompletionSource;

    public InstallationIdListener(TaskCompletionSource<String> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final boolean handleStateUpdate(InstallationEntry entry) {
        // Statuses 3 and 4, or a finished entry, resolve the pending id request
        if (entry.getStatus() != 3 && entry.getStatus() != 4 && !entry.isFinished()) {
            // Any other state leaves the task pending.
            return false;
        }
        // trySetResult ignores a second result, so a repeated qualifying update cannot fail the
        // task.
        taskCompletionSource.trySetResult(entry.getId());
        return true;
    }

    @Override
    public final void onComplete() {
    }
}
