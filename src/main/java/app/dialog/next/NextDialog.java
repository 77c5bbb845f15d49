/*
 * Dialog with a next button and a native ad slot tied to a Screen place. When its view is created
 * it collects the ad load state for place.name() and observes view model side effects while the
 * view is started. It also wires the button to run onNextAction and then dismiss. On dismiss it
 * cancels the collection and destroys the ad under that same key. The view model is created lazily
 * with this fragment as owner, and nativeAdHandler is injected on attach.
 */
package app.dialog.next;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ads.nativead.NativeAdHandler;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;

import app.mods.data.Screen;
import app.ui.binding.DialogNextBinding;

import com.fensalio.furniture.mods.presentation.common.dialogs.next.NextViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

import org.orbitmvi.orbit.viewmodel.ContainerHostExtensionsKt;

import util.ViewExtensionsKt;

public final class NextDialog extends BaseViewBindingDialogFragment<DialogNextBinding> {
    public NativeAdHandler nativeAdHandler;

    public final Screen place;
    public final Function0<Unit> onNextAction;
    /**
     * Created on the first getValue, from the store, extras and factory that the three providers
     * supply.
     */
    public final Lazy viewModel;
    public Job collectJob;

    public NextDialog(Screen place, Function0<Unit> onNextAction) {
        super(DialogNextBindingInflater.INSTANCE);
        this.place = place;
        this.onNextAction = onNextAction;

        // The view model store owner is this fragment, resolved lazily
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE does no locking, so this lazy must only be read from one thread; one ownerLazy is
        // shared by the three providers so the owner is resolved once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));

        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(NextViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                new ViewModelFactoryProvider(this, ownerLazy)
        );
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // collectJob is null if the dialog is dismissed before its view was created.
        if (collectJob != null) collectJob.cancel(null);
        // Uses the same place.name() key as getLoadState and renderAd.
        getNativeAdHandler().destroyAd(place.name());
        super.onDismiss(dialog);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs in the fragment's lifecycle scope, not the view's, and stays active until onDismiss
        // cancels it.
        collectJob = FlowKt.launchIn(
                FlowKt.onEach(
                        getNativeAdHandler().getLoadState(place.name()),
                        new NativeAdStateCollector(this, null)
                ),
                LifecycleOwnerKt.getLifecycleScope(this)
        );

        // Set up click listener
        // The action runs before dismiss, while the dialog is still attached.
        ViewExtensionsKt.onClick(getBinding().buttonNext, () -> {
            onNextAction.invoke();
            dismiss();
            return Unit.INSTANCE;
        });

        // Observe side effects
        ContainerHostExtensionsKt.observe(
                (NextViewModel) viewModel.getValue(),
                this.getViewLifecycleOwner(),
                Lifecycle.State.STARTED,
                null,
                new SideEffectHandler(this)
        );
    }

    public final NativeAdHandler getNativeAdHandler() {
        // The field is set by injection on attach. Calling this earlier throws with the field
        // name.
        if (nativeAdHandler == null) Intrinsics.throwUninitializedPropertyAccessException("nativeAdHandler");
        return nativeAdHandler;
    }
}
