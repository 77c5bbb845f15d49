package app.presentation.hilt;

import android.view.View;

import com.fensalio.furniture.mods.R;
import com.fensalio.furniture.mods.presentation.StartFragment;

import app.ui.binding.FullscreenProgressBinding;
import app.ui.states.SuspendStatesBinding;

import ad.nav.NavWithAd;

import o1.qj;

/**
 * One listener class serves two kinds of click. switchId picks the behaviour and decides which
 * type target must be.
 */
public final class ClickListener implements View.OnClickListener {
    public final int switchId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.switchId) {
            // Here target must be a StartFragment. The click navigates from start along
            // action_mods and passes the fragment's fullscreen progress layout.
            case 0:
                StartFragment startFragment = (StartFragment) this.target;
                t9.l_2<Object>[] properties = StartFragment.bindingProperties;
                qj.k(startFragment, "this$0");
                NavWithAd navWithAd = startFragment.navWithAd;
                if (navWithAd != null) {
                    FullscreenProgressBinding progressBinding = startFragment.getViewBinding().layoutFullscreenProgress;
                    qj.j(progressBinding, "binding.layoutFullscreenProgress");
                    navWithAd.safeNavigate(startFragment, progressBinding, R.id.action_mods, R.id.start, null);
                    return;
                } else {
                    qj.J("navWithAd");
                    throw null;
                }
            // Any other switchId requires a SuspendStatesBinding target. Any other type throws
            // ClassCastException.
            default:
                SuspendStatesBinding target = (SuspendStatesBinding) this.target;
                qj.k(target, "this$0");
                target.onClickAction.invoke();
                return;
        }
    }

    public ClickListener(Object target, int switchId) {
        this.switchId = switchId;
        this.target = target;
    }
}
