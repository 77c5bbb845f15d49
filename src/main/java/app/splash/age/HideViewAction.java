package app.splash.age;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Last step of the hint chain, run on the image once its scale is back to 1.0.
 */
public final class HideViewAction extends n9.l_2 implements m9.a_2 {
    public final AppCompatImageView view;

    @Override
    public final Object invoke() {
        AppCompatImageView appCompatImageView = this.view;
        a0.g.I(appCompatImageView);
        return a9.o_2.a;
    }

    public HideViewAction(AppCompatImageView view) {
        super(0);
        this.view = view;
    }
}
