/*
 * A closed set of events emitted by the age dialog's flow: opening a URI, filling the year picker,
 * sending the chosen age, skipping and closing. The three events that carry data compare by value,
 * so two events with equal fields are equal and hash alike. SkipEvent and CloseEvent carry no data
 * and expose a shared INSTANCE. They keep Object's identity equality, so a freshly constructed one
 * is not equal to INSTANCE.
 */
package app.splash.age;

import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AgeEvent {

    public static final class NavigateEvent extends AgeEvent {

        public final Uri uri;

        public NavigateEvent(Uri uri) {
            this.uri = uri;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The label printed by toString reads NavigatePolicy rather than the class name.
            sb.append("NavigatePolicy(uri=");
            sb.append(this.uri);
            sb.append(')');
            return sb.toString();
        }

        public int hashCode() {
            // hashCode needs a non-null uri, whereas equals tolerates null through
            // Intrinsics.areEqual.
            return this.uri.hashCode();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateEvent)) {
                return false;
            }
            return Intrinsics.areEqual(this.uri, ((NavigateEvent) obj).uri);
        }
    }

    public static final class SetupYearsEvent extends AgeEvent {

        public final List<String> years;

        /**
         * Position in years to preselect; nothing here checks it against the list size.
         */
        public final int initialIndex;

        public SetupYearsEvent(List<String> years, int initialIndex) {
            this.years = years;
            this.initialIndex = initialIndex;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SetupYearsList(yearsList=");
            sb.append(this.years);
            sb.append(", initialIndex=");
            sb.append(this.initialIndex);
            sb.append(')');
            return sb.toString();
        }

        public int hashCode() {
            // Combined data-class style, as the years hash times 31 plus the index; e.g. a list
            // hash of 10 and index 2 give 312.
            return this.initialIndex + (this.years.hashCode() * 31);
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SetupYearsEvent)) {
                return false;
            }
            SetupYearsEvent setupYearsEvent = (SetupYearsEvent) obj;
            return Intrinsics.areEqual(this.years, setupYearsEvent.years) && this.initialIndex == setupYearsEvent.initialIndex;
        }
    }

    public static final class SendUserAgeEvent extends AgeEvent {

        public final int age;

        public SendUserAgeEvent(int age) {
            this.age = age;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("SendUserAge(age=");
            sb.append(this.age);
            sb.append(')');
            return sb.toString();
        }

        public int hashCode() {
            // The age itself is the hash, so equal ages always hash alike.
            return this.age;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SendUserAgeEvent)) {
                return false;
            }
            return this.age == ((SendUserAgeEvent) obj).age;
        }
    }

    public static final class SkipEvent extends AgeEvent {

        public static final SkipEvent INSTANCE = new SkipEvent();

        public SkipEvent() {
        }
    }

    public static final class CloseEvent extends AgeEvent {

        public static final CloseEvent INSTANCE = new CloseEvent();

        public CloseEvent() {
        }
    }
}
