/*
 * Reacts to the privacy checkbox in the age dialog. Each change is forwarded to the dialog's view
 * model, and ticking the box also stops and hides the hint image that prompts for the tick.
 */
package app.splash.age;

import android.view.View;
import android.widget.CompoundButton;

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel;

import com.fensalio.furniture.mods.databinding.DialogAgeBinding;

public final class AgeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final AgeDialog dialog;
    public final DialogAgeBinding binding;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AgeViewModel viewModel = this.dialog.getViewModel();
        viewModel.setPrivacyCheck(isChecked);
        // Unticking does not bring the hint back here; ConfirmAgeAction shows it when the user
        // confirms with the box unticked.
        if (isChecked) {
            this.binding.imgSelectorPrivacyCheck.clearAnimation();
            this.binding.imgSelectorPrivacyCheck.setVisibility(View.GONE);
        }
    }

    public AgeCheckChangeListener(AgeDialog dialog, DialogAgeBinding binding) {
        this.dialog = dialog;
        this.binding = binding;
    }
}
