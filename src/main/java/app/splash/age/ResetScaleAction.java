package app.splash.age;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Middle step of the hint chain: scales the image back to 1.0, then runs HideViewAction on it.
 */
public final class ResetScaleAction extends n9.l_2 implements m9.a_2 {
    public final AgeDialog dialog;
    public final AppCompatImageView view;

    @Override
    public final Object invoke() {
        AgeDialog ageDialog = this.dialog;
        AppCompatImageView appCompatImageView = this.view;
        AgeDialog.animateScale(ageDialog, appCompatImageView, 1.0f, new HideViewAction(this.view));
        return a9.o_2.a;
    }

    public ResetScaleAction(AgeDialog dialog, AppCompatImageView view) {
        super(0);
        this.dialog = dialog;
        this.view = view;
    }
}
