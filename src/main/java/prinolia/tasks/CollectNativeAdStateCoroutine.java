package prinolia.tasks;

import androidx.lifecycle.ViewModelKt;

import ads.nativead.NativeAdHandler;
import ads.nativead.NativeAdState;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;
import com.fensalio.furniture.mods.presentation.prinolia.AddonsViewModel;

import app.ui.binding.ErrorStateBinding;

import dc.p0_2;

import java.util.Objects;

import o1.qj;

@g9.e_2(c = "com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment$collectNativeAdState$1", f = "PrinoLiaFragment.kt", l = {}, m = "invokeSuspend")
public final class CollectNativeAdStateCoroutine extends g9.i implements m9.p_2 {
    public Object state;
    public final PrinoLiaFragment fragment;

    public CollectNativeAdStateCoroutine(PrinoLiaFragment fragment, e9.d_2<? super CollectNativeAdStateCoroutine> completion) {
        super(2, (e9.d_2) completion);
        this.fragment = fragment;
    }

    @Override
    public final e9.d_2<a9.o_2> create(Object state, e9.d_2<?> completion) {
        CollectNativeAdStateCoroutine coroutine = new CollectNativeAdStateCoroutine(this.fragment, (e9.d_2) completion);
        coroutine.state = state;
        return (e9.d_2<a9.o_2>) (e9.d_2) coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        CollectNativeAdStateCoroutine coroutine = (CollectNativeAdStateCoroutine) (Object) create((NativeAdState) state, (e9.d_2) continuation);
        a9.o_2 unit = a9.o_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        f6.h_2.w(result);
        NativeAdState state = (NativeAdState) this.state;
        PrinoLiaFragment fragment = this.fragment;
        // Branches on the enum ordinal, so reordering NativeAdState constants changes which branch
        // runs; any ordinal above 3 does nothing.
        switch (state.ordinal()) {
            case 0:
                // UI work is guarded by isAdded so a state that arrives after the fragment is
                // detached touches neither the view nor the view model.
                if (fragment.isAdded()) {
                    NativeAdHandler nativeAdHandler = fragment.getNativeAdHandler();
                    ErrorStateBinding errorStateBinding = fragment.getBinding().nativeAdTop;
                    qj.j(errorStateBinding, "binding.nativeAdTop");
                    nativeAdHandler.showSkeleton(errorStateBinding);
                }
                break;
            case 1:
                if (fragment.isAdded()) {
                    t9.l_2<Object>[] propertyReferences = PrinoLiaFragment.propertyReferences;
                    AddonsViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    // Ordinal 1 relaunches the addons refresh on the view model scope rather than
                    // the fragment's.
                    dc.e_2.e(ViewModelKt.getViewModelScope(viewModel), p0_2.d, 0, new RefreshAddonsCoroutine(viewModel, null), 2);
                }
                break;
            case 2:
                // Failed and empty states only log; the ad area is left as it is.
                vc.a_2.b_2 logger = vc.a_2.a;
                logger.k("nativeAdHandler");
                logger.b("failed PrinoLia");
                break;
            case 3:
                vc.a_2.b_2 emptyLogger = vc.a_2.a;
                emptyLogger.k("nativeAdHandler");
                emptyLogger.b("empty PrinoLia");
                break;
        }
        return a9.o_2.a;
    }
}
