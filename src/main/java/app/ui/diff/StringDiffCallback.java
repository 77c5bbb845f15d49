/*
 * DiffUtil item callback for string lists: two items match, and have equal contents, exactly when
 * the strings are equal.
 */
package app.ui.diff;

import androidx.recyclerview.widget.DiffUtil;

public final class StringDiffCallback extends DiffUtil.ItemCallback {

  public static final StringDiffCallback INSTANCE = new StringDiffCallback();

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
    // Because contents are compared only for matching items, no item is reported as changed in
    // place.
    return oldItem.equals(newItem);
  }
}
