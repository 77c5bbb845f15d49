/*
 * Click handler that takes a selected addon id, reports the click in the background and moves from
 * the installation screen to the description screen through an ad-aware navigation helper. The
 * analytics job runs on the IO dispatcher in the view model's scope. Navigation runs in the
 * fragment's lifecycle scope, so the two jobs run separately.
 */
package app.installation;

import com.fensalio.furniture.mods.R;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;

import com.fensalio.furniture.mods.presentation.desc.DescFragment;
import com.fensalio.furniture.mods.presentation.installation.InstallationFragment;
import com.fensalio.furniture.mods.presentation.installation.InstallationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import ad.nav.NavWithAd;
import ad.nav.NavigateWithAdCoroutineKt;

import java.util.Objects;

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
        InstallationViewModel model = fragment.getViewModel();
        Objects.requireNonNull(model);
        // The report is launched and not awaited, so the navigation below starts without waiting
        // for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendOtherAddonAnalytics(model, id, null));
        Integer pageKey = fragment.getViewModel().modPageKey;
        // A null modPageKey counts as 0, so nextPageKey is at least 1.
        int nextPageKey = (pageKey != null ? pageKey.intValue() : 0) + 1;
        NavWithAd navWithAd = fragment.getNavWithAd();
        // The page key passed on is one more again. For example, modPageKey 3 gives nextPageKey 4
        // and an argument of 5, and a null key gives 2.
        Bundle bundle = DescFragment.Companion.createArgs(id, nextPageKey + 1);
        // Launched in the lifecycle scope, so the navigation coroutine is cancelled once the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> NavigateWithAdCoroutineKt.navigateWithAdCoroutine(fragment, navWithAd, R.id.action_installation_to_desc, bundle, continuation));
        return Unit.INSTANCE;
    }
}
