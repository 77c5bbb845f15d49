package app.dialog.next;

import a0.g;

import a9.e_2;
import a9.o_2;

import ads.nativead.NativeAdHandler;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;

import app.mods.data.Screen;
import app.ui.binding.DialogNextBinding;

import com.google.android.material.button.MaterialButton;
import com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel;

import dc.e0_2;
import dc.m1_2;
import dc.w_2;
import dc.y1_2;

import flow.a0_2;

import m9.a_2;

import n9.x_2;

import o1.qj;

/**
 * Dialog showing a native ad for place and a next button. The button runs onNextAction and then
 * dismisses.
 */
public final class NextDialog extends BaseViewBindingDialogFragment<DialogNextBinding> {
    public NativeAdHandler nativeAdHandler;

    public final Screen place;
    public final a_2<o_2> onNextAction;
    public final e_2 viewModel;
    public y1_2 collectJob;

    public NextDialog(Screen place, a_2<o_2> onNextAction) {
        super(DialogNextBindingInflater.INSTANCE);
        this.place = place;
        this.onNextAction = onNextAction;

        // The view model store owner is this fragment, resolved lazily
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        e_2 ownerLazy = e0_2.M(3, new OwnerProvider(fragmentProvider));

        // Built lazily on the first viewModel.getValue(). It is scoped to this fragment, which is
        // also its own store owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                x_2.a(NextViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // collectJob is null if the view was never created.
        m1_2 job = collectJob;
        if (job != null) job.a(null);
        // The ad for this place is released on every dismiss. place.name() is the key used for
        // load state and rendering as well.
        getNativeAdHandler().destroyAd(place.name());
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The job is kept so onDismiss can reach it. It runs in the fragment's lifecycle scope.
        collectJob = (y1_2) w_2.L(
                new a0_2(
                        getNativeAdHandler().getLoadState(place.name()),
                        new NativeAdStateCollector(this, null)
                ),
                LifecycleOwnerKt.getLifecycleScope(this)
        );

        // Set up click listener
        MaterialButton buttonNext = getBinding().buttonNext;
        // The action runs before dismiss, while the dialog is still attached.
        g.f0(buttonNext, () -> {
            onNextAction.invoke();
            dismiss();
            return o_2.a;
        });

        // Observe side effects
        g.Y(
                (NextViewModel) viewModel.getValue(),
                this.getViewLifecycleOwner(),
                null,
                new SideEffectHandler(this),
                6
        );
    }

    public final NativeAdHandler getNativeAdHandler() {
        // The field is set by injection on attach. Calling this earlier reaches qj.J with the
        // field name.
        if (nativeAdHandler == null) qj.J("nativeAdHandler");
        return nativeAdHandler;
    }
}
