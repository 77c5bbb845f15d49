package app.mods.coroutines;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.ui.binding.CardListBinding;

import o1.qj;

/**
 * In a(...) the card's progress view is set to GONE (8), so it takes no layout space; b() does
 * nothing.
 */
public final class ProgressHideListener implements d0.f_2<Drawable> {
    public final CardListBinding binding;

    @Override
    public final void b() {
    }

    @Override
    public final void a(Object obj) {
        Drawable drawable = (Drawable) obj;
        View view = this.binding.progressMod.root;
        qj.j(view, "binding.progressMod.root");
        view.setVisibility(8);
    }

    public ProgressHideListener(CardListBinding cardListBinding) {
        this.binding = cardListBinding;
    }
}
