package app.installation;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.desc.DescFragment;
import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

import ad.nav.NavWithAd;
import ad.nav.NavigateWithAdCoroutine;

import java.util.Objects;

/**
 * Called with the id of an addon picked from the list. It reports the pick, then navigates to the
 * addon's description page behind an ad.
 */
public final class AddonSelected extends Lambda implements Function1 {
    public final InstallationFragment fragment;

    public AddonSelected(InstallationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String id = (String) value;
        Intrinsics.checkNotNullParameter(id, "it");
        InstallationFragment fragment = this.fragment;
        KProperty<Object>[] properties = InstallationFragment.delegatedProperties;
        InstallationViewModel model = fragment.getViewModel();
        Objects.requireNonNull(model);
        // Analytics runs on the view model scope in the background, so leaving this screen does
        // not cancel it.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), CoroutineDispatchers.background, 0, new SendOtherAddonAnalytics(model, id, null), 2);
        InstallationFragment fragment2 = this.fragment;
        Integer num = fragment2.getViewModel().modPageKey;
        // A null modPageKey counts as 0. The page passed on is the key plus 2, so a key of 3 gives
        // 5.
        int intValue = (num != null ? num.intValue() : 0) + 1;
        NavWithAd navWithAd = fragment2.getNavWithAd();
        Bundle bundle = DescFragment.Companion.createArgs(id, intValue + 1);
        // Navigation runs in the fragment's lifecycle scope, which is cancelled when the fragment
        // is destroyed.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), null, 0, new NavigateWithAdCoroutine(navWithAd, fragment2, 2131361861, bundle, null), 3);
        return Unit.INSTANCE;
    }
}
