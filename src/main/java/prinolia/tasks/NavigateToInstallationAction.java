/*
 * Callback that navigates from the addon screen to installation through the files-install action,
 * passing the mod, addon, page key and install path captured at construction.
 */
package prinolia.tasks;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import com.fensalio.furniture.mods.R;
import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;

import app.navigation.NavControllerExtensionsKt;

public final class NavigateToInstallationAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrinoLiaFragment fragment;
    /**
     * Captured values; mod and addon contribute only their id fields to the bundle.
     */
    public final Mod mod;
    public final DownloadFile addon;
    public final String installationPath;

    @Override
    public final Unit invoke() {
        // requireArguments throws if the fragment has no arguments; a missing modPageKey defaults
        // to 0.
        int modPageKey = this.fragment.requireArguments().getInt("modPageKey", 0);
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>("modId", this.mod.id);
        pairs[1] = new Pair<>("addonId", this.addon.id);
        pairs[2] = new Pair<>("modPageKey", modPageKey);
        pairs[3] = new Pair<>("addon_path_key", this.installationPath);
        // The four pairs become Bundle entries under modId, addonId, modPageKey and
        // addon_path_key; renaming any key changes what the destination receives.
        Bundle bundle = BundleKt.bundleOf(pairs);
        NavControllerExtensionsKt.navigateFromDestination(FragmentKt.findNavController(this.fragment), R.id.addonFragment, R.id.action_files_install, bundle);
        return Unit.INSTANCE;
    }

    public NavigateToInstallationAction(PrinoLiaFragment fragment, Mod mod, DownloadFile addon, String installationPath) {
        super(0);
        this.fragment = fragment;
        this.mod = mod;
        this.addon = addon;
        this.installationPath = installationPath;
    }
}
