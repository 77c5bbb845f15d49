package app.mods.data;

import java.util.List;

/**
 * Pairs a batch of mods with the page number they belong to.
 */
public final class ModsPage {
    public final int page;
    public final List<Mod> mods;

    public ModsPage(List<Mod> mods, int page) {
        this.mods = mods;
        this.page = page;
    }
}
