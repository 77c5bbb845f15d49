package app.mods.data;

import com.fensalio.furniture.mods.R;

/**
 * Three button styles, each pairing a background color resource with a text color resource from
 * the app's resources.
 */
public enum ButtonStyle {
    BtnStyle1(R.color.btn_style1_background, R.color.btn_style1_text),
    BtnStyle2(R.color.btn_style2_background, R.color.btn_style2_text),
    BtnStyle3(R.color.btn_style3_background, R.color.btn_style3_text);

    public final int backgroundRes;
    public final int colorRes;

    private ButtonStyle(int backgroundRes, int colorRes) {
        this.backgroundRes = backgroundRes;
        this.colorRes = colorRes;
    }
}
