/*
 * Turns an inflated age-dialog tree into typed references. bind walks seven required ids under the
 * root and stops at the first one that is absent, throwing an exception that names it. Otherwise
 * it hands the found views and the root to the constructor, which only stores them. getRoot hands
 * back that same root so a caller can attach or show it. No lookup happens after bind returns, so
 * a child that is swapped into the tree later is not seen by an existing instance.
 */
package com.fensalio.furniture.mods.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fensalio.furniture.mods.R;
import com.google.android.material.button.MaterialButton;

/**
 * The age dialog (layout dialog_age): year wheel, privacy box with its linked text, start button and
 * the three hint images.
 */
public final class DialogAgeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final MaterialButton buttonStart;
    @NonNull
    public final CheckBox checkboxPrivacy;
    @NonNull
    public final AppCompatImageView imgScrollHint;
    @NonNull
    public final AppCompatImageView imgSelectorPrivacyCheck;
    @NonNull
    public final AppCompatImageView imgStartTouch;
    @NonNull
    public final TextView textPrivacy;
    @NonNull
    public final NumberPicker yearSelector;

    /**
     * Stores its arguments as they are and does no null check or lookup, so a direct call can pair
     * views from different trees.
     */
    public DialogAgeBinding(@NonNull FrameLayout root, @NonNull MaterialButton buttonStart, @NonNull CheckBox checkboxPrivacy, @NonNull AppCompatImageView imgScrollHint, @NonNull AppCompatImageView imgSelectorPrivacyCheck, @NonNull AppCompatImageView imgStartTouch, @NonNull TextView textPrivacy, @NonNull NumberPicker yearSelector) {
        this.root = root;
        this.buttonStart = buttonStart;
        this.checkboxPrivacy = checkboxPrivacy;
        this.imgScrollHint = imgScrollHint;
        this.imgSelectorPrivacyCheck = imgSelectorPrivacyCheck;
        this.imgStartTouch = imgStartTouch;
        this.textPrivacy = textPrivacy;
        this.yearSelector = yearSelector;
    }

    @NonNull
    public static DialogAgeBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so when the block is left early it still holds the id
        // that failed.
        int id;
        // Each null result breaks out of this labeled block; falling through to the return means
        // all seven views were found.
        missingId: {
            id = R.id.buttonStart;
            MaterialButton buttonStart = ViewBindings.findChildViewById(rootView, id);
            if (buttonStart == null) {
                break missingId;
            }
            id = R.id.checkboxPrivacy;
            CheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (checkboxPrivacy == null) {
                break missingId;
            }
            id = R.id.imgScrollHint;
            AppCompatImageView imgScrollHint = ViewBindings.findChildViewById(rootView, id);
            if (imgScrollHint == null) {
                break missingId;
            }
            id = R.id.imgSelectorPrivacyCheck;
            AppCompatImageView imgSelectorPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectorPrivacyCheck == null) {
                break missingId;
            }
            id = R.id.imgStartTouch;
            AppCompatImageView imgStartTouch = ViewBindings.findChildViewById(rootView, id);
            if (imgStartTouch == null) {
                break missingId;
            }
            id = R.id.textPrivacy;
            TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (textPrivacy == null) {
                break missingId;
            }
            id = R.id.yearSelector;
            NumberPicker yearSelector = ViewBindings.findChildViewById(rootView, id);
            if (yearSelector == null) {
                break missingId;
            }
            // The root cast runs only after every lookup has succeeded, so a missing child is
            // reported before a wrong root type, which would raise ClassCastException.
            return new DialogAgeBinding((FrameLayout) rootView, buttonStart, checkboxPrivacy, imgScrollHint, imgSelectorPrivacyCheck, imgStartTouch, textPrivacy, yearSelector);
        }
        // Only the first missing id in lookup order is named: with checkboxPrivacy and
        // yearSelector both absent, the message names checkboxPrivacy.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
