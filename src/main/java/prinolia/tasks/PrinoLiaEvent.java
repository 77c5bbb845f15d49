/*
 * Set of screen events for the addons flow: going back, refreshing, navigating to installation,
 * showing dialogs, downloading, exiting, dismissing and showing a native ad. Events without data
 * are singletons reached through INSTANCE and compare by identity, since they do not override
 * equals. Events with data behave as value types: equals compares every field, hashCode combines
 * field hashes with factor 31, and toString prints each field, so two events built from equal
 * values are interchangeable in sets, maps or duplicate checks.
 */
package prinolia.tasks;

import kotlin.jvm.internal.Intrinsics;

import com.fensalio.furniture.mods.domain.NativeAdConfig;

import app.mods.data.DownloadFile;
import app.mods.data.Mod;


public abstract class PrinoLiaEvent {

    /**
     * Singleton; use INSTANCE, as any second instance would not equal it.
     */
    public static final class Back extends PrinoLiaEvent {
        public static final PrinoLiaEvent.Back INSTANCE = new PrinoLiaEvent.Back();
    }

    /**
     * Singleton refresh event, compared by identity.
     */
    public static final class Refresh extends PrinoLiaEvent {
        public static final PrinoLiaEvent.Refresh INSTANCE = new PrinoLiaEvent.Refresh();
    }

    public static final class NavigateInstallation extends PrinoLiaEvent {
        public final Mod mod;
        public final DownloadFile addon;
        public final String installationPath;

        /**
         * addon and installationPath are checked non-null here; mod is stored unchecked, and
         * hashCode calls mod.hashCode(), so a null mod throws there.
         */
        public NavigateInstallation(Mod mod, DownloadFile addon, String installationPath) {
            Intrinsics.checkNotNullParameter(addon, "addon");
            Intrinsics.checkNotNullParameter(installationPath, "installationPath");
            this.mod = mod;
            this.addon = addon;
            this.installationPath = installationPath;
        }

        @Override
        public final String toString() {
            return "NavigateInstallation(mod=" + this.mod + ", addon=" + this.addon + ", installationPath=" + this.installationPath + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof NavigateInstallation) {
                NavigateInstallation other = (NavigateInstallation) obj;
                // All three fields must match; areEqual treats two nulls as equal.
                if (Intrinsics.areEqual(this.mod, other.mod) && Intrinsics.areEqual(this.addon, other.addon) && Intrinsics.areEqual(this.installationPath, other.installationPath)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Example: field hashes 1, 2 and 3 give (1 * 31 + 2) * 31 + 3 = 1026.
            int result = this.mod.hashCode();
            return (((result * 31) + this.addon.hashCode()) * 31) + this.installationPath.hashCode();
        }
    }

    /**
     * Same fields and value rules as NavigateInstallation but a distinct type, so the two never
     * compare equal even with identical fields.
     */
    public static final class ShowNextDialog extends PrinoLiaEvent {
        public final Mod mod;
        public final DownloadFile addon;
        public final String installationPath;

        /**
         * As in NavigateInstallation, only addon and installationPath are null-checked.
         */
        public ShowNextDialog(Mod mod, DownloadFile addon, String installationPath) {
            Intrinsics.checkNotNullParameter(addon, "addon");
            Intrinsics.checkNotNullParameter(installationPath, "installationPath");
            this.mod = mod;
            this.addon = addon;
            this.installationPath = installationPath;
        }

        @Override
        public final String toString() {
            return "ShowNextDialog(mod=" + this.mod + ", addon=" + this.addon + ", installationPath=" + this.installationPath + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ShowNextDialog) {
                ShowNextDialog other = (ShowNextDialog) obj;
                if (Intrinsics.areEqual(this.mod, other.mod) && Intrinsics.areEqual(this.addon, other.addon) && Intrinsics.areEqual(this.installationPath, other.installationPath)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            int result = this.mod.hashCode();
            return (((result * 31) + this.addon.hashCode()) * 31) + this.installationPath.hashCode();
        }
    }

    /**
     * Carries only the installation path; equality and hash come from that path alone.
     */
    public static final class ShowRewardDialog extends PrinoLiaEvent {
        public final String installationPath;

        public ShowRewardDialog(String installationPath) {
            Intrinsics.checkNotNullParameter(installationPath, "installationPath");
            this.installationPath = installationPath;
        }

        @Override
        public final String toString() {
            return "ShowRewardDialog(installationPath=" + this.installationPath + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof ShowRewardDialog) && Intrinsics.areEqual(this.installationPath, ((ShowRewardDialog) obj).installationPath);
        }

        @Override
        public final int hashCode() {
            // Equal to the path's own hash, so two events with the same path always share a hash.
            return this.installationPath.hashCode();
        }
    }

    /**
     * Same shape as ShowRewardDialog but a separate type, so a download and a reward dialog for
     * one path are never equal.
     */
    public static final class DownloadAddon extends PrinoLiaEvent {
        public final String installationPath;

        public DownloadAddon(String installationPath) {
            Intrinsics.checkNotNullParameter(installationPath, "installationPath");
            this.installationPath = installationPath;
        }

        @Override
        public final String toString() {
            return "DownloadAddon(installationPath=" + this.installationPath + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof DownloadAddon) && Intrinsics.areEqual(this.installationPath, ((DownloadAddon) obj).installationPath);
        }

        @Override
        public final int hashCode() {
            return this.installationPath.hashCode();
        }
    }

    /**
     * Singleton exit event, compared by identity.
     */
    public static final class Exit extends PrinoLiaEvent {
        public static final PrinoLiaEvent.Exit INSTANCE = new PrinoLiaEvent.Exit();
    }

    /**
     * Singleton dismiss event, compared by identity.
     */
    public static final class Dismiss extends PrinoLiaEvent {
        public static final PrinoLiaEvent.Dismiss INSTANCE = new PrinoLiaEvent.Dismiss();
    }

    public static final class ShowNativeAd extends PrinoLiaEvent {
        public final String tag;
        public final NativeAdConfig nativeAdConfig;

        public ShowNativeAd(NativeAdConfig nativeAdConfig) {
            // The tag is fixed, so two ShowNativeAd events differ only by their config.
            this.tag = "FilesScreen";
            this.nativeAdConfig = nativeAdConfig;
        }

        @Override
        public final String toString() {
            return "ShowNativeAd(tag=" + this.tag + ", nativeAdConfig=" + this.nativeAdConfig + ')';
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof ShowNativeAd) {
                ShowNativeAd other = (ShowNativeAd) obj;
                if (Intrinsics.areEqual(this.tag, other.tag) && Intrinsics.areEqual(this.nativeAdConfig, other.nativeAdConfig)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Example: tag hash 5 and config hash 7 give 5 * 31 + 7 = 162; a null config throws
            // here since the constructor does not check it.
            return (this.tag.hashCode() * 31) + this.nativeAdConfig.hashCode();
        }
    }
}
