/*
 * Runs when the user confirms the age dialog and checks two things in order. Without a valid year
 * it shows the select_birthday toast. With a year but the privacy box unticked, it pulses the hint
 * image. Only when both checks pass does it read the selected year and hand it to the view model.
 */
package app.splash.age;

import android.view.View;
import com.fensalio.furniture.mods.R;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import com.fensalio.furniture.mods.databinding.DialogAgeBinding;

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmAgeAction extends Lambda<Unit> implements Function0<Unit> {
    public final AgeDialog dialog;
    public final DialogAgeBinding binding;

    @Override
    public final Unit invoke() {
        if (!this.dialog.isYearValid()) {
            Context context = this.dialog.requireContext();
            String message = this.dialog.getString(R.string.select_birthday);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else if (!this.binding.checkboxPrivacy.isChecked()) {
            AgeDialog ageDialog = this.dialog;
            AppCompatImageView appCompatImageView = ageDialog.getBinding().imgSelectorPrivacyCheck;
            // Show the hint and grow it to 1.4x; ResetScaleAction then shrinks it
            // back and hides it.
            appCompatImageView.setVisibility(View.VISIBLE);
            ageDialog.animateScale(appCompatImageView, 1.4f, new ResetScaleAction(ageDialog, appCompatImageView));
        } else {
            // The picker's value is an index into its displayed strings, so value 2 with displayed
            // values "2000", "2001", "2002" yields "2002", parsed to 2002. parseInt throws if the
            // text is not a number.
            String yearText = this.binding.yearSelector.getDisplayedValues()[this.binding.yearSelector.getValue()];
            int birthYear = Integer.parseInt(yearText);
            AgeViewModel viewModel = this.dialog.getViewModel();
            viewModel.sendUserAge(birthYear);
        }
        return Unit.INSTANCE;
    }

    public ConfirmAgeAction(AgeDialog dialog, DialogAgeBinding binding) {
        super(0);
        this.dialog = dialog;
        this.binding = binding;
    }
}
