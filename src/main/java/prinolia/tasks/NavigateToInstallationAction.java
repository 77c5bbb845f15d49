package prinolia.tasks;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.fensalio.furniture.mods.presentation.prinolia.PrinoLiaFragment;

import domain.AddonFile;
import app.mods.data.Mod;

import app.navigation.NavControllerExtensionsKt;

public final class NavigateToInstallationAction extends n9.l_2 implements m9.a_2 {
    public final PrinoLiaFragment fragment;
    public final Mod mod;
    public final AddonFile addon;
    public final String installationPath;

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Mod mod = this.mod;
        AddonFile addon = this.addon;
        String installationPath = this.installationPath;
        t9.l_2<Object>[] propertyReferences = PrinoLiaFragment.propertyReferences;
        // modPageKey is forwarded from this fragment's arguments, defaulting to 0 when absent;
        // requireArguments throws if the fragment has none.
        int modPageKey = fragment.requireArguments().getInt("modPageKey", 0);
        a9.h_2[] pairs = new a9.h_2[4];
        String modId = mod.id;
        pairs[0] = new a9.h_2<>("modId", modId);
        String addonId = addon.id;
        pairs[1] = new a9.h_2<>("addonId", addonId);
        Integer pageKey = modPageKey;
        pairs[2] = new a9.h_2<>("modPageKey", pageKey);
        // These four keys must match what the destination reads; addon_path_key carries the chosen
        // installation path.
        pairs[3] = new a9.h_2<>("addon_path_key", installationPath);
        Bundle bundle = BundleKt.bundleOf(pairs);
        NavControllerExtensionsKt.navigateFromDestination(FragmentKt.findNavController(fragment), 2131361889, 2131361845, bundle);
        return a9.o_2.a;
    }

    public NavigateToInstallationAction(PrinoLiaFragment fragment, Mod mod, AddonFile addon, String installationPath) {
        super(0);
        this.fragment = fragment;
        this.mod = mod;
        this.addon = addon;
        this.installationPath = installationPath;
    }
}
