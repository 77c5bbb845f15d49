/*
 * List row for the versions strip inside a mod card: it inflates an ItemBinding and writes one
 * version string into its text view.
 */
package app.mods.coroutines;

import com.fensalio.furniture.mods.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import app.ui.binding.ItemBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.ViewBindingAdapter;

public final class VersionItem extends ViewBindingAdapter<ItemBinding> {
    public final int typeId;
    public final String version;

    public VersionItem(String version) {
        Intrinsics.checkNotNullParameter(version, "version");
        this.version = version;
        // Every VersionItem reports the same type ID, so all rows share one view type and can
        // reuse each other's views.
        this.typeId = R.id.item_screenshot;
    }

    @Override
    public final ItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return ItemBinding.inflate(layoutInflater, viewGroup);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final void bind(ItemBinding itemBinding, List list) {
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payloads are ignored, and every bind sets the full text.
        itemBinding.text.setText(this.version);
    }
}
