/*
 * DiffUtil item callback for strings that treats two items as the same, and as unchanged, exactly
 * when they are equal.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

public final class ReversedStringDiffCallback extends DiffUtil.ItemCallback {

  public static final ReversedStringDiffCallback INSTANCE = new ReversedStringDiffCallback();

  @Override
  public final boolean areContentsTheSame(Object oldObj, Object newObj) {

    String oldItem = (String) oldObj;
    String newItem = (String) newObj;
    return oldItem.equals(newItem);
  }

  @Override
  public final boolean areItemsTheSame(Object oldObj, Object newObj) {

    String oldItem = (String) oldObj;
    String newItem = (String) newObj;
    // Called on newItem, so only a null new item throws.
    return newItem.equals(oldItem);
  }
}
