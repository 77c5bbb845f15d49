/*
 * Tells the paging adapter how to compare Mod entries: a matching id marks the same item, and full
 * field equality decides whether its card needs rebinding. Example: same id with a new name gives
 * areItemsTheSame true and areContentsTheSame false.
 */
package app.mods.coroutines;

import androidx.recyclerview.widget.DiffUtil;

import app.mods.data.Mod;

import kotlin.jvm.internal.Intrinsics;

public final class ModDiffCallback extends DiffUtil.ItemCallback {
    public static final ModDiffCallback INSTANCE = new ModDiffCallback();

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        Mod oldMod = (Mod) oldItem;
        Mod newMod = (Mod) newItem;
        Intrinsics.checkNotNullParameter(oldMod, "oldItem");
        Intrinsics.checkNotNullParameter(newMod, "newItem");
        return Intrinsics.areEqual(oldMod, newMod);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Mod oldMod = (Mod) oldItem;
        Mod newMod = (Mod) newItem;
        Intrinsics.checkNotNullParameter(oldMod, "oldItem");
        Intrinsics.checkNotNullParameter(newMod, "newItem");
        return Intrinsics.areEqual(oldMod.id, newMod.id);
    }
}
