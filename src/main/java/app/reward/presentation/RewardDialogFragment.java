/*
 * Dialog offering a reward ad for the item at path. Yes launches the view model's show-reward-ad
 * coroutine on the IO dispatcher. No dismisses, and every dismissal launches
 * DismissActionContinuation. Side effects from the view model are observed while the view is at
 * least STARTED: a dismiss effect closes the dialog, and a download-started effect posts path as a
 * fragment result. The view model comes from a lazy delegate tied to this fragment's own store,
 * and the view from BindingInflater.
 */
package app.reward.presentation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.DialogRewardBinding;
import util.ViewExtensionsKt;

import com.google.android.material.button.MaterialButton;
import com.fensalio.furniture.mods.R;
import com.fensalio.furniture.mods.presentation.reward.RewardViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.AdaptedFunctionReference;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.orbitmvi.orbit.viewmodel.ContainerHostExtensionsKt;

public final class RewardDialogFragment extends BaseBindingFragment<DialogRewardBinding> {
    /**
     * Non-null, checked in the constructor; sent back verbatim as the IS_DOWNLOADING value of the
     * fragment result.
     */
    public final String path;
    /**
     * Built in the constructor but resolved only on the first getViewModel call.
     */
    public final Lazy viewModelDelegate;

    /**
     * Bound to one fragment as receiver; observe calls it with each side effect emitted by the
     * view model.
     */
    public static final class SideEffectHandler extends AdaptedFunctionReference implements Function2 {
        public SideEffectHandler(Object receiver) {
            super(2, receiver, RewardDialogFragment.class, "handleSideEffect", "handleSideEffect(Lcom/fensalio/furniture/mods/presentation/reward/RewardSideEffect;)V", 4);
        }

        @Override
        public final Object invoke(Object sideEffect, Object continuation) {
            DialogSideEffect dialogSideEffect = (DialogSideEffect) sideEffect;
            RewardDialogFragment rewardDialogFragment = (RewardDialogFragment) this.receiver;
            Objects.requireNonNull(rewardDialogFragment);
            // Dismiss is matched by type and download-started by equality with its singleton. Any
            // other value falls through and only Unit is returned.
            if (dialogSideEffect instanceof DialogSideEffect.DismissSideEffect) {
                rewardDialogFragment.dismiss();
            } else if (Intrinsics.areEqual(dialogSideEffect, DialogSideEffect.DownloadStartedSideEffect.INSTANCE)) {
                // Listeners registered for REWARD_DOWNLOAD_KEY receive a bundle whose
                // IS_DOWNLOADING entry holds the path string.
                FragmentKt.setFragmentResult(rewardDialogFragment, "REWARD_DOWNLOAD_KEY", BundleKt.bundleOf(new Pair("IS_DOWNLOADING", rewardDialogFragment.path)));
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        RewardViewModel model = getViewModel();
        model.getClass();
        // Launched in the view model's scope, not the view's, so it can still run after the dialog
        // is torn down. It is launched before super.onDismiss.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DismissActionContinuation(model, null));
        super.onDismiss(dialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogRewardBinding binding = getBinding();
        // Each tap launches a new coroutine; nothing here blocks repeated taps from starting
        // several.
        ViewExtensionsKt.onClick(binding.btnYes, () -> {
            RewardViewModel model = getViewModel();
            Objects.requireNonNull(model);
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> ShowRewardAdCoroutineKt.showRewardAdCoroutine(model, continuation));
            return Unit.INSTANCE;
        });
        MaterialButton btnNo = binding.btnNo;
        Intrinsics.checkNotNullExpressionValue(btnNo, "btnNo");
        ViewExtensionsKt.onClick(btnNo, () -> {
            dismiss();
            return Unit.INSTANCE;
        });
        RewardViewModel viewModel = getViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // No state callback is passed, only the side-effect handler, so this dialog reacts to
        // effects alone. Collection stops below STARTED and resumes when the view returns there.
        ContainerHostExtensionsKt.observe(viewModel, viewLifecycleOwner, Lifecycle.State.STARTED, null, new SideEffectHandler(this));
    }

    public RewardDialogFragment(String path) {
        // The fragment's inflater goes to BindingInflater, which supplies the dialog_reward
        // binding to the base class.
        super(BindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
        // The fragment itself owns the view model store
        Function0<Fragment> ownerProducer = () -> this;
        // NONE mode skips synchronization, so the owner must be read from one thread, as the
        // lifecycle callbacks that call getViewModel are.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        // Three suppliers feed the lazy lookup: the store, creation extras, and a factory. The
        // owner here is this fragment, which has default factories, so the first branch always
        // wins, and the factory is BaseBindingFragment's wrapped default.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RewardViewModel.class),
                () -> {
                    ViewModelStore viewModelStore = owner.getValue().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
                    return viewModelStore;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    CreationExtras extras = null;
                    HasDefaultViewModelProviderFactory factory;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factory = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factory = null;
                    }
                    if (factory != null) {
                        extras = factory.getDefaultViewModelCreationExtras();
                    }
                    // Falls back to empty extras when the owner offers none.
                    return extras == null ? CreationExtras.Empty.INSTANCE : extras;
                },
                () -> {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factory;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factory = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factory = null;
                    }
                    ViewModelProvider.Factory defaultViewModelProviderFactory;
                    if (factory == null || (defaultViewModelProviderFactory = factory.getDefaultViewModelProviderFactory()) == null) {
                        defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
                    }
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                });
    }

    /**
     * The first call resolves the store through the lazy delegate, so it must run while the
     * fragment is attached. Later calls return the same cached view model.
     */
    public final RewardViewModel getViewModel() {
        return (RewardViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Function object standing for DialogRewardBinding.inflate; the base class calls it to build
     * the view.
     */
    public static final class BindingInflater extends FunctionReferenceImpl implements Function1 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(1, DialogRewardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/fensalio/furniture/mods/databinding/DialogRewardBinding;", 0);
        }

        @Override
        public final DialogRewardBinding invoke(Object inflater) {
            LayoutInflater layoutInflater = (LayoutInflater) inflater;
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            // Inflated with no parent and not attached, so the root FrameLayout becomes the
            // dialog's content as is.
            View root = layoutInflater.inflate(R.layout.dialog_reward, null, false);
            // missingId tracks the lookup in progress. If btnNo is found but btnYes is not, it
            // holds btnYes's ID, and the exception names that resource.
            int missingId = R.id.btnNo;
            MaterialButton btnNo = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnNo);
            if (btnNo != null) {
                missingId = R.id.btnYes;
                MaterialButton btnYes = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnYes);
                if (btnYes != null) {
                    return new DialogRewardBinding((FrameLayout) root, btnNo, btnYes);
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
    }
}
