package app.mods.coroutines;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Most events are shared singletons. NavigateDesc compares by value.
 */
public abstract class ModsNavEvent {

    /**
     * Back has no shared instance and no equals override, so each Back instance equals only
     * itself.
     */
    public static final class Back extends ModsNavEvent {
    }

    public static final class Download extends ModsNavEvent {
        public static final Download INSTANCE = new Download();
    }

    public static final class Desc extends ModsNavEvent {
        public static final Desc INSTANCE = new Desc();
    }

    public static final class Files extends ModsNavEvent {
        public static final Files INSTANCE = new Files();
    }

    public static final class Finish extends ModsNavEvent {
        public static final Finish INSTANCE = new Finish();
    }

    public static final class Installation extends ModsNavEvent {
        public static final Installation INSTANCE = new Installation();
    }

    public static final class NavigateDesc extends ModsNavEvent {
        public final int currentPage;
        public final String id;

        /**
         * id is checked on entry. equals and hashCode both use id and currentPage.
         */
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
            // Combines the id hash and the page with multiplier 31.
            return this.id.hashCode() * 31 + this.currentPage;
        }
    }

    public static final class Start extends ModsNavEvent {
        public static final Start INSTANCE = new Start();
    }

    /**
     * Opens the versions dialog with these versions preselected.
     */
    public static final class ShowVersions extends ModsNavEvent {
        public final List<String> versions;

        public ShowVersions(List<String> versions) {
            this.versions = versions;
        }
    }
}
