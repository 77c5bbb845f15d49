package app.mods.coroutines;

import androidx.recyclerview.widget.DiffUtil;

import app.mods.data.Mod;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared stateless instance.
 */
public final class ModDiffCallback extends DiffUtil.ItemCallback {
    public static final ModDiffCallback INSTANCE = new ModDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Mod mod = (Mod) oldItem;
        Mod mod2 = (Mod) newItem;
        Intrinsics.checkNotNullParameter(mod, "oldItem");
        Intrinsics.checkNotNullParameter(mod2, "newItem");
        // Full Mod equality, so a change in any field counts as changed content.
        return Intrinsics.areEqual(mod, mod2);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Mod mod = (Mod) oldItem;
        Mod mod2 = (Mod) newItem;
        Intrinsics.checkNotNullParameter(mod, "oldItem");
        Intrinsics.checkNotNullParameter(mod2, "newItem");
        // The same id means the same card, even if other fields differ.
        return Intrinsics.areEqual(mod.id, mod2.id);
    }
}
