/*
 * A single shared DiffUtil callback for AddonFileState lists. Rows are matched by file id, and a
 * matched row counts as changed whenever the two states are not equal.
 */
package app.download2;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import app.addons.AddonFileState;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {

    public static final ItemDiffCallback INSTANCE;

    @Override
    public final boolean areItemsTheSame(Object oldObject, Object newObject) {
        AddonFileState oldItem = (AddonFileState)oldObject;
        AddonFileState newItem = (AddonFileState)newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Matching by id keeps one row across state changes. For example, a file going from
        // Available to Downloading is reported as a content change, not as a removal plus an
        // insertion.
        return Intrinsics.areEqual(oldItem.getFile().id, newItem.getFile().id);
    }

    @Override
    public final boolean areContentsTheSame(Object oldObject, Object newObject) {
        AddonFileState oldItem = (AddonFileState)oldObject;
        AddonFileState newItem = (AddonFileState)newObject;
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // This comparison relies on AddonFileState's equals, so any change in a state's fields
        // triggers a rebind.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    static {
        INSTANCE = new ItemDiffCallback();
    }
}
