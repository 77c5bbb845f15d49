/*
 * Immutable state for the mods screen, holding one list of version strings. Equality and hash
 * depend only on that list's contents, so two states built from equal lists compare equal.
 */
package app.mods.coroutines;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ModsState {
    public final List<String> versions;

    @Override
    public final String toString() {
        return new StringBuilder("ModsState(versions=").append(this.versions).append(')').toString();
    }

    public ModsState(List<String> versions) {
        this.versions = versions;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ModsState)) {
            return false;
        }
        return Intrinsics.areEqual(this.versions, ((ModsState) obj).versions);
    }

    @Override
    public final int hashCode() {
        return this.versions.hashCode();
    }
}
