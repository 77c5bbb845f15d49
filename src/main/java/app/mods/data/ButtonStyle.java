package app.mods.data;

/**
 * Each style pairs a background resource id with a color resource id.
 */
public enum ButtonStyle {
    BtnStyle1(2131099648, 2131099649),
    BtnStyle2(2131099650, 2131099651),
    BtnStyle3(2131099652, 2131099653);

    public final int backgroundRes;
    public final int colorRes;

    private ButtonStyle(int backgroundRes, int colorRes) {
        this.backgroundRes = backgroundRes;
        this.colorRes = colorRes;
    }
}
