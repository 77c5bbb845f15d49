package app.mods.data;

import java.util.List;

/**
 * Pairs a batch of mods with the total number of mods that match the request.
 */
public final class ModsPage {
    public final int total;
    public final List<Mod> mods;

    public ModsPage(List<Mod> mods, int total) {
        this.mods = mods;
        this.total = total;
    }
}
