package app.splash.age;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelKt;

import app.ui.binding.AgeBinding;

import com.fensalio.furniture.mods.presentation.splash.dialogs.AgeViewModel;

/**
 * Confirm handler. The checks run in order: year, then privacy box, and only then is the age sent.
 */
public final class ConfirmAgeAction extends n9.l_2 implements m9.a_2 {
    public final AgeDialog dialog;
    public final AgeBinding binding;

    @Override
    public final Object invoke() {
        // A missing year is reported before the privacy hint, so the user fixes the year first.
        if (!this.dialog.isYearValid()) {
            Context requireContext = this.dialog.requireContext();
            // R.string.select_birthday
            String string = this.dialog.getString(2132017564);
            Toast.makeText(requireContext, string, 0).show();
        } else if (!this.binding.privacyCheckBox.isChecked()) {
            AgeDialog ageDialog = this.dialog;
            AppCompatImageView appCompatImageView = ageDialog.getBinding().imgSelectorPrivacyCheck;
            // Show the hint (0 is VISIBLE) and grow it to 1.4x; ResetScaleAction then shrinks it
            // back and hides it.
            appCompatImageView.setVisibility(0);
            AgeDialog.animateScale(ageDialog, appCompatImageView, 1.4f, new ResetScaleAction(ageDialog, appCompatImageView));
        } else {
            // The picker value indexes its displayed strings, so each one must parse as an integer
            // or parseInt throws NumberFormatException.
            String str = this.binding.yearSelector.getDisplayedValues()[this.binding.yearSelector.getValue()];
            int parseInt = Integer.parseInt(str);
            AgeViewModel viewModel = this.dialog.getViewModel();
            dc.e_2.e(ViewModelKt.getViewModelScope(viewModel), dc.p0_2.d, 0, new SendUserAge(viewModel, parseInt, null), 2);
        }
        return a9.o_2.a;
    }

    public ConfirmAgeAction(AgeDialog dialog, AgeBinding binding) {
        super(0);
        this.dialog = dialog;
        this.binding = binding;
    }
}
