/*
 * A closed set of one-time events the mods screen acts on: going back, showing or hiding progress,
 * retrying, loading a banner, refreshing, opening a mod's description, reporting no connection and
 * showing versions. Most stateless events are shared singletons compared by identity. NavigateDesc
 * carries a mod id and a page and compares by value.
 */
package app.mods.coroutines;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ModsNavEvent {

    /**
     * Has no shared instance, so each new Back is a distinct object and two of them are never
     * equal.
     */
    public static final class Back extends ModsNavEvent {
    }

    public static final class ShowProgress extends ModsNavEvent {
        public static final ShowProgress INSTANCE = new ShowProgress();
    }

    public static final class HideProgress extends ModsNavEvent {
        public static final HideProgress INSTANCE = new HideProgress();
    }

    public static final class Retry extends ModsNavEvent {
        public static final Retry INSTANCE = new Retry();
    }

    public static final class LoadBanner extends ModsNavEvent {
        public static final LoadBanner INSTANCE = new LoadBanner();
    }

    public static final class Refresh extends ModsNavEvent {
        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * Equality uses both id and page, so NavigateDesc("a", 2) equals another NavigateDesc("a", 2)
     * but not NavigateDesc("a", 3).
     */
    public static final class NavigateDesc extends ModsNavEvent {
        public final int currentPage;
        public final String id;

        public NavigateDesc(String id, int currentPage) {
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            this.currentPage = currentPage;
        }

        @Override
        public final String toString() {
            return new StringBuilder("NavigateDesc(id=").append(this.id)
                    .append(", currentPage=").append(this.currentPage).append(')').toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateDesc)) {
                return false;
            }
            NavigateDesc navigateDesc = (NavigateDesc) obj;
            return Intrinsics.areEqual(this.id, navigateDesc.id) && this.currentPage == navigateDesc.currentPage;
        }

        @Override
        public final int hashCode() {
            // Standard 31-multiplier mix: an id whose hash is 10 with page 2 gives 312.
            return this.id.hashCode() * 31 + this.currentPage;
        }
    }

    public static final class NoInternet extends ModsNavEvent {
        public static final NoInternet INSTANCE = new NoInternet();
    }

    /**
     * Opens the versions dialog with these versions preselected.
     */
    public static final class ShowVersions extends ModsNavEvent {
        /**
         * Kept as the list passed in, without copying.
         */
        public final List<String> versions;

        public ShowVersions(List<String> versions) {
            this.versions = versions;
        }
    }
}
