/*
 * Wraps a single checkbox as a view binding. That checkbox is both the only field and the root
 * returned by getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxBinding implements ViewBinding {
    @NonNull
    public final MaterialCheckBox checkBox;

    public CheckBoxBinding(@NonNull MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return checkBox;
    }
}
