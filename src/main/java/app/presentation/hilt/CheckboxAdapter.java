/*
 * List row showing one checkbox labelled with a fixed prefix and a code, built on
 * ViewBindingAdapter. createBinding inflates the row and bind copies the public checked flag into
 * the box, so a change to checked shows only after the row is bound again.
 */
package app.presentation.hilt;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.fensalio.furniture.mods.R;

import java.util.List;
import java.util.Objects;

import app.ui.binding.CheckBoxBinding;

import kotlin.jvm.internal.Intrinsics;

import ui.adapter.ViewBindingAdapter;

public final class CheckboxAdapter extends ViewBindingAdapter<CheckBoxBinding> {
    public boolean checked;
    public final String code;
    public final int type;

    public CheckboxAdapter(String code) {
        Intrinsics.checkNotNullParameter(code, "code");
        this.code = code;
        // The view type is a resource id, so every row of this class shares one view type and one
        // holder layout.
        this.type = R.id.vhi_checkbox;
    }

    @Override
    public final void bind(CheckBoxBinding checkBoxBinding, List list) {
        Intrinsics.checkNotNullParameter(checkBoxBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        MaterialCheckBox materialCheckBox = checkBoxBinding.checkBox;
        // For code "2" the label reads "Shaders 2"; payloads are ignored, so each bind redraws the
        // row in full.
        materialCheckBox.setText("Shaders" + ' ' + this.code);
        materialCheckBox.setChecked(this.checked);
        // Checked rows are drawn bold, unchecked ones in the default face, so the two never mix
        // after recycling.
        materialCheckBox.setTypeface(this.checked ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final CheckBoxBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.checkbox_item_ext, viewGroup, false);
        Objects.requireNonNull(root, "rootView");
        // The cast requires the layout's root view to be a MaterialCheckBox.
        return new CheckBoxBinding((MaterialCheckBox) root);
    }
}
