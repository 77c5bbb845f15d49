package app.mods.coroutines;

import app.mods.data.Mod;

public final class CardClickHandler extends n9.l_2 implements m9.a_2 {
    public final ModsAdapter adapter;
    public final Mod mod;
    public final int position;

    /**
     * Captures the mod and the adapter position at bind time.
     */
    public CardClickHandler(ModsAdapter modsAdapter, Mod mod, int position) {
        super(0);
        this.adapter = modsAdapter;
        this.mod = mod;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // Forwards the mod id and the stored position to the card callback.
        this.adapter.onCardClick.invoke(this.mod.id, Integer.valueOf(this.position));
        return a9.o_2.a;
    }
}
