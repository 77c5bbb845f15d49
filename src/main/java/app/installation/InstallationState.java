package app.installation;

import com.fensalio.furniture.mods.domain.OtherApp;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;

import java.util.List;
import java.util.Objects;

/**
 * Immutable screen state. copy$default builds a changed instance.
 */
public final class InstallationState {

    /**
     * Both visibility flags start true in the initial state.
     */
    public final boolean otherAddonsVisible;
    public final boolean otherAppsVisible;
    public final List<OtherApp> appsList;
    public final List<Mod> modsList;
    /**
     * This is the only field that may be null. The lists and filePath are checked non-null on
     * every construction path.
     */
    public final DownloadFile addon;
    /**
     * Empty in the initial state. OpenDownloadedFile treats it as a path and does nothing when no
     * file exists there.
     */
    public final String filePath;

    public InstallationState(boolean otherAddonsVisible, boolean otherAppsVisible, List<OtherApp> appsList, List<Mod> modsList, DownloadFile addon, String filePath) {
        Intrinsics.checkNotNullParameter(appsList, "appsList");
        Intrinsics.checkNotNullParameter(modsList, "modsList");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        this.otherAddonsVisible = otherAddonsVisible;
        this.otherAppsVisible = otherAppsVisible;
        this.appsList = appsList;
        this.modsList = modsList;
        this.addon = addon;
        this.filePath = filePath;
    }

    public InstallationState() {
        // 63 sets all six mask bits. The chosen constructor ignores its arguments anyway.
        this(false, false, null, null, null, null, 63, null);
    }

    // Default-arguments constructor: always builds the initial state.
    public InstallationState(boolean otherAddonsVisible, boolean otherAppsVisible, List list, List list1, DownloadFile addon, String filePath, int mask, DefaultConstructorMarker marker) {
        this(true, true, EmptyList.INSTANCE, EmptyList.INSTANCE, null, "");
    }

    // Fields whose bit is set in mask keep the value of state.
    public static InstallationState copy$default(InstallationState state, boolean otherAddonsVisible, boolean otherAppsVisible, List list, List list1, DownloadFile addon, String filePath, int mask) {
        boolean newOtherAddonsVisible;
        boolean newOtherAppsVisible;
        List newAppsList;
        List newModsList;
        DownloadFile newAddon;
        String newFilePath;
        // Mask bits: 1 otherAddonsVisible, 2 otherAppsVisible, 4 appsList, 8 modsList, 0x10 addon,
        // 0x20 filePath. For example, mask 0x1F keeps everything but filePath, which takes the
        // passed value.
        if ((mask & 1) != 0) {
            newOtherAddonsVisible = state.otherAddonsVisible;
        } else {
            newOtherAddonsVisible = otherAddonsVisible;
        }
        if ((mask & 2) != 0) {
            newOtherAppsVisible = state.otherAppsVisible;
        } else {
            newOtherAppsVisible = otherAppsVisible;
        }
        if ((mask & 4) != 0) {
            newAppsList = state.appsList;
        } else {
            newAppsList = list;
        }
        if ((mask & 8) != 0) {
            newModsList = state.modsList;
        } else {
            newModsList = list1;
        }
        if ((mask & 0x10) != 0) {
            newAddon = state.addon;
        } else {
            newAddon = addon;
        }
        if ((mask & 0x20) != 0) {
            newFilePath = state.filePath;
        } else {
            newFilePath = filePath;
        }
        Objects.requireNonNull(state);
        // If a bit is cleared and the passed list or path is null, the call fails here.
        Intrinsics.checkNotNullParameter(newAppsList, "appsList");
        Intrinsics.checkNotNullParameter(newModsList, "modsList");
        Intrinsics.checkNotNullParameter(newFilePath, "filePath");
        return new InstallationState(newOtherAddonsVisible, newOtherAppsVisible, newAppsList, newModsList, newAddon, newFilePath);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationState(otherAddonsVisible=");
        sb.append(otherAddonsVisible);
        sb.append(", otherAppsVisible=");
        sb.append(otherAppsVisible);
        sb.append(", appsList=");
        sb.append(appsList);
        sb.append(", modsList=");
        sb.append(modsList);
        sb.append(", addon=");
        sb.append(addon);
        sb.append(", filePath=");
        sb.append(filePath);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier hash. Booleans add 1 or 0, and a null addon adds 0.
        int hashCode = otherAddonsVisible ? 1 : 0;
        int result = hashCode * 31;
        int hashCode2 = otherAppsVisible ? 1 : 0;
        int hashCode3 = (result + hashCode2) * 31;
        int hashCode4 = (appsList.hashCode() + hashCode3) * 31;
        int hashCode5 = (modsList.hashCode() + hashCode4) * 31;
        int hashCode6 = (hashCode5 + (addon == null ? 0 : addon.hashCode())) * 31;
        return filePath.hashCode() + hashCode6;
    }

    /**
     * Compares all six fields, and the lists compare by content through their own equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallationState)) {
            return false;
        }
        InstallationState something = (InstallationState) obj;
        if (otherAddonsVisible != something.otherAddonsVisible) {
            return false;
        }
        if (otherAppsVisible != something.otherAppsVisible) {
            return false;
        }
        if (!Intrinsics.areEqual(appsList, something.appsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(modsList, something.modsList)) {
            return false;
        }
        if (!Intrinsics.areEqual(addon, something.addon)) {
            return false;
        }
        if (!Intrinsics.areEqual(filePath, something.filePath)) {
            return false;
        }
        return true;
    }
}
