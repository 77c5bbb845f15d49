/*
 * Runs the supplied click action, then disables the target view and posts a delayed task on the
 * handler that enables it again, so the view cannot be tapped again until the delay passes.
 */
package app.navigation;

import android.os.Handler;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickTimeoutListener implements View.OnClickListener {
    public final Function0<Unit> onClick;
    public final View targetView;
    public final Handler handler;
    public final long timeoutMillis;

    public ClickTimeoutListener(Function0<Unit> onClick, View targetView, Handler handler, long timeoutMillis) {
        this.onClick = onClick;
        this.targetView = targetView;
        this.handler = handler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The action runs before the view is disabled, so an exception thrown by it leaves the
        // view enabled.
        this.onClick.invoke();
        this.targetView.setEnabled(false);
        // With timeoutMillis of 500, the view is enabled again about half a second later, on the
        // handler's thread.
        this.handler.postDelayed(() -> this.targetView.setEnabled(true), this.timeoutMillis);
    }
}
