package app.mods.coroutines;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

import app.ui.binding.ItemBinding;

import o1.qj;

/**
 * One row showing a version string in the nested versions list.
 */
public final class VersionItem extends s5.a_2 {
    public final int typeId;
    public final String version;

    public VersionItem(String version) {
        qj.k(version, "version");
        this.version = version;
        // A fixed type id, so all version rows share one view type.
        this.typeId = 2131362123;
    }

    @Override
    public final ViewBinding p(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void o(ViewBinding viewBinding, List list) {
        ItemBinding itemBinding = (ItemBinding) viewBinding;
        qj.k(itemBinding, "binding");
        qj.k(list, "payloads");
        // Payloads are ignored, so every update rebinds the full text.
        itemBinding.text.setText(this.version);
    }
}
