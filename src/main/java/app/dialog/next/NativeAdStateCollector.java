package app.dialog.next;

import a9.o_2;

import ads.nativead.NativeAdState;

import androidx.lifecycle.ViewModelKt;

import app.mods.data.Screen;

import com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel;

import dc.p0_2;

import e9.d_2;

import f6.h_2;

import g9.i;

import m9.p_2;

/**
 * Reacts to each native ad load state emitted for the dialog's place.
 */
@g9.e_2(c = "com.fensalio.furniture.mods.presentation.common.dialogs.next.NextDialog$collectNativeAdState$1", f = "NextDialog.kt", l = {}, m = "invokeSuspend")
public final class NativeAdStateCollector extends i implements p_2 {
    public final NextDialog dialog;

    public NativeAdStateCollector(NextDialog dialog, d_2<? super NativeAdStateCollector> continuation) {
        super(2, (d_2) continuation);
        this.dialog = dialog;
    }

    // Set by create() to the emitted state; invokeSuspend reads it.
    public Object adState;

    @Override
    public final Object invokeSuspend(Object obj) {
        h_2.w(obj);
        NativeAdState state = (NativeAdState) adState;

        // Branches on ordinal, so reordering the NativeAdState constants changes which branch
        // runs. Ordinals above 3 do nothing.
        switch (state.ordinal()) {
            case 0:
                // Shows a skeleton placeholder in the nativeAd area.
                dialog.getNativeAdHandler().showSkeleton(dialog.getBinding().nativeAd);
                break;

            case 1:
                NextViewModel nextViewModel = (NextViewModel) dialog.viewModel.getValue();
                Screen place = dialog.place;
                // Loads the ad for this place in the view model's scope, not the dialog's.
                dc.e_2.e(ViewModelKt.getViewModelScope(nextViewModel), p0_2.d, 0, new LoadNativeAdLambda(nextViewModel, place, null), 2);
                break;

            case 2:
                // Cases 2 and 3 change nothing on screen; they only pass strings to vc.a_2.a.
                vc.a_2.a.k("nativeAdHandler");
                vc.a_2.a.b("empty NextDialog");
                break;

            case 3:
                vc.a_2.a.k("nativeAdHandler");
                vc.a_2.a.b("empty empty NextDialog");
                break;
        }

        return o_2.a;
    }

    @Override
    public final d_2<o_2> create(Object value, d_2<?> continuation) {
        NativeAdStateCollector collector = new NativeAdStateCollector(dialog, (d_2) continuation);
        collector.adState = value;
        return (d_2<o_2>) (d_2) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each emission gets a fresh collector from create, so adState is never shared between
        // emissions.
        NativeAdStateCollector collector = (NativeAdStateCollector) (Object) this.create(p1, (d_2) p2);
        return collector.invokeSuspend(o_2.a);
    }
}
