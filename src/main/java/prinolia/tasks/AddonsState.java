package prinolia.tasks;

import java.util.List;
import java.util.Objects;

import app.mods.data.Mod;

import download.AddonFileState;

import o1.qj;

public final class AddonsState {
    public final Mod mod;
    public final List<AddonFileState> downloadButtonStates;

    /**
     * Default-arguments constructor: ignores all its arguments and always yields a null mod with
     * an empty list.
     */
    public AddonsState(Mod mod2, List list, int i, n9.f_2 marker) {
        b9.s_2 emptyList = b9.s_2.b;
        this.mod = null;
        this.downloadButtonStates = emptyList;
    }

    @Override
    public String toString() {
        StringBuilder builder = androidx.activity.d_2.c("AddonsState(mod=");
        builder.append(this.mod);
        builder.append(", downloadButtonStateList=");
        return androidx.paging.a_2.c(builder, this.downloadButtonStates, ')');
    }

    public AddonsState(Mod mod, List<? extends AddonFileState> downloadButtonStateList) {
        this.mod = mod;
        this.downloadButtonStates = (List<AddonFileState>) downloadButtonStateList;
    }

    /**
     * Keeps the mod and replaces only the list, which must be non-null.
     */
    public static AddonsState copy(AddonsState it, List list) {
        Mod mod2 = it.mod;
        Objects.requireNonNull(it);
        qj.k(list, "downloadButtonStateList");
        return new AddonsState(mod2, list);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddonsState)) {
            return false;
        }
        AddonsState addonsState = (AddonsState) other;
        return qj.e(this.mod, addonsState.mod) && qj.e(this.downloadButtonStates, addonsState.downloadButtonStates);
    }

    @Override
    public int hashCode() {
        Mod mod2 = this.mod;
        // A null mod hashes as 0, so with no mod the result equals the list's own hash.
        return this.downloadButtonStates.hashCode() + ((mod2 == null ? 0 : mod2.hashCode()) * 31);
    }

    public AddonsState() {
        // No-argument form: null mod and empty list.
        this(null, null, 3, null);
    }
}
