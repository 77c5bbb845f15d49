/*
 * An immutable holder of three nullable values, with equality, hash and a readable toString based
 * on those values.
 */
package app.itemlist;

import kotlin.jvm.internal.Intrinsics;

public final class Triple<T, U, V> {

    public final T first;
    public final U second;
    public final V third;

    @Override
    public final String toString() {
        // For example, Triple(1, null, "a") prints Triple(first=1, second=null, third=a).
        return new StringBuilder("Triple(first=").append(this.first).append(", second=").append(this.second)
                .append(", third=").append(this.third).append(')').toString();
    }

    public Triple(T first, U second, V third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference skips every field check and returns true.
        if (this != other) {
            if (!(other instanceof Triple)) {
                return false;
            }

            Triple triple = (Triple)other;
            // Each field is compared with null-safe equality, so two null fields count as equal.
            if (!Intrinsics.areEqual(this.first, triple.first)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.second, triple.second)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.third, triple.third)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0, and each step multiplies by 31; for example, hashes 1, 2 and 3
        // give (1*31+2)*31+3 = 1026.
        int result = this.first == null ? 0 : this.first.hashCode();
        result = result * 31 + (this.second == null ? 0 : this.second.hashCode());
        result = result * 31 + (this.third == null ? 0 : this.third.hashCode());
        return result;
    }
}
