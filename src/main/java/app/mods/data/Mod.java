/*
 * Immutable record of one mod as shown in the list and detail screens: id, texts, poster and
 * screenshot URLs, downloadable files, recipes, instructions, a numeric type and supported
 * versions. equals and hashCode cover all eleven fields, and ModDiffCallback uses them to decide
 * when a card changed, while id alone identifies the item. getFilteredScreens derives the
 * screenshot list without the poster.
 */
package app.mods.data;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Mod {
    public final String id;
    public final String name;
    public final String description;
    public final String shortDesc;
    public final String poster;
    public final List<DownloadFile> files;
    public final List<String> screens;
    public final List<String> recipes;
    public final String instructions;
    /**
     * ModsAdapter reads values 1 to 3 as indexes into its type labels.
     */
    public final int type;
    public final List<String> versions;

    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain in field order; it must cover the same fields as equals,
        // and changing that set or order changes every hash.
        int hash = this.id.hashCode() * 31;
        hash = (this.name.hashCode() + hash) * 31;
        hash = (this.description.hashCode() + hash) * 31;
        hash = (this.shortDesc.hashCode() + hash) * 31;
        hash = (this.poster.hashCode() + hash) * 31;
        hash = (this.files.hashCode() + hash) * 31;
        hash = (this.screens.hashCode() + hash) * 31;
        hash = (this.recipes.hashCode() + hash) * 31;
        hash = (this.instructions.hashCode() + hash) * 31;
        // a type of 0 stands for "no type"
        hash = (hash + this.type) * 31;
        return this.versions.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Mod(id=").append(this.id).append(", name=").append(this.name)
                .append(", description=").append(this.description).append(", shortDesc=").append(this.shortDesc)
                .append(", poster=").append(this.poster).append(", files=").append(this.files)
                .append(", screens=").append(this.screens).append(", recipes=").append(this.recipes)
                .append(", instructions=").append(this.instructions).append(", type=")
                .append(this.type).append(", versions=").append(this.versions).append(')').toString();
    }

    public Mod(String id, String name, String description, String shortDesc, String poster, List<DownloadFile> files, List<String> screens, List<String> recipes, String instructions, int type, List<String> versions) {
        // Only poster is null-checked here; the other values are stored as given.
        Intrinsics.checkNotNullParameter(poster, "poster");
        this.id = id;
        this.name = name;
        this.description = description;
        this.shortDesc = shortDesc;
        this.poster = poster;
        this.files = files;
        this.screens = screens;
        this.recipes = recipes;
        this.instructions = instructions;
        this.type = type;
        this.versions = versions;
    }

    public final List<String> getFilteredScreens() {
        ArrayList filtered = new ArrayList();
        // Drops every screen equal to the poster and keeps the rest in order: screens [a, p, b, p]
        // with poster p give [a, b].
        for (String screen : this.screens) {
            if (!Intrinsics.areEqual(screen, this.poster)) {
                filtered.add(screen);
            }
        }
        return filtered;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Mod)) {
            return false;
        }
        Mod mod = (Mod) obj;
        // Any differing field makes two mods unequal, including type and each list compared by
        // list equality.
        if (!Intrinsics.areEqual(this.id, mod.id) || !Intrinsics.areEqual(this.name, mod.name) || !Intrinsics.areEqual(this.description, mod.description) || !Intrinsics.areEqual(this.shortDesc, mod.shortDesc) || !Intrinsics.areEqual(this.poster, mod.poster) || !Intrinsics.areEqual(this.files, mod.files) || !Intrinsics.areEqual(this.screens, mod.screens) || !Intrinsics.areEqual(this.recipes, mod.recipes) || !Intrinsics.areEqual(this.instructions, mod.instructions) || this.type != mod.type || !Intrinsics.areEqual(this.versions, mod.versions)) {
            return false;
        }
        return true;
    }
}
