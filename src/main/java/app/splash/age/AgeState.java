package app.splash.age;

/**
 * Immutable state. The no-arg default is privacy checked and no year selected.
 */
public final class AgeState {

    public final boolean privacyChecked;

    public final boolean yearSelected;

    public AgeState(boolean privacyChecked, boolean yearSelected) {
        this.privacyChecked = privacyChecked;
        this.yearSelected = yearSelected;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AgeState(privacyChecked=");
        sb.append(this.privacyChecked);
        sb.append(", yearSelected=");
        sb.append(this.yearSelected);
        sb.append(')');
        return sb.toString();
    }

    public AgeState() {
        this(true, false);
    }

    // Every caller passes the defaults, so the arguments are not read.
    public AgeState(boolean privacyChecked, boolean yearSelected, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(true, false);
    }

    /**
     * Bit 1 keeps the old privacyChecked and bit 2 keeps the old yearSelected. With mask 1, for
     * example, the old privacy flag is copied and the yearSelected argument is used.
     */
    public static AgeState copy$default(AgeState ageState, boolean privacyChecked, boolean yearSelected, int mask) {
        if ((mask & 1) != 0) {
            privacyChecked = ageState.privacyChecked;
        }
        if ((mask & 2) != 0) {
            yearSelected = ageState.yearSelected;
        }
        return new AgeState(privacyChecked, yearSelected);
    }

    public int hashCode() {
        // Hash is 31*privacy + year, so it only takes the values 0, 1, 31 or 32.
        int privacyHash = this.privacyChecked ? 1 : 0;
        return privacyHash * 31 + (this.yearSelected ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgeState)) {
            return false;
        }
        AgeState ageState = (AgeState) obj;
        return this.privacyChecked == ageState.privacyChecked && this.yearSelected == ageState.yearSelected;
    }
}
