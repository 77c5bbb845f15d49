package prinolia.tasks;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.PrinoLiaBinding;

import o1.qj;

public final class HidePosterProgressListener implements d0.f_2<Drawable> {
    public final PrinoLiaBinding binding;

    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
        View root = this.binding.progressPoster.root;
        qj.j(root, "progressPoster.root");
        root.setVisibility(8);
    }

    public HidePosterProgressListener(PrinoLiaBinding prinoLiaBinding) {
        this.binding = prinoLiaBinding;
    }

    @Override
    public final void b() {
    }
}
