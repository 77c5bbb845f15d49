/*
 * Inflates and wraps the one-TextView row layout. It does no child lookups, so a root of any other
 * type fails at the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fensalio.furniture.mods.R;

/**
 * A single-text row (layout item); the TextView is the whole binding.
 */
public final class ItemBinding implements ViewBinding {
    @NonNull
    public final TextView text;

    public ItemBinding(@NonNull TextView text) {
        this.text = text;
    }

    /**
     * parent only supplies layout params; the row is not attached to it.
     */
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // parent may be null. Then the inflater cannot resolve the root's layout_ attributes, and
        // the row has no layout params until it is added.
        return new ItemBinding((TextView) inflater.inflate(R.layout.item, parent, false));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return text;
    }
}
