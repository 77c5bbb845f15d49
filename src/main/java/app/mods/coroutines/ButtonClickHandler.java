/*
 * A no-argument Kotlin callback for one card's Open button that captures the adapter, the mod and
 * its bound position, and on invoke passes the mod id and position to the adapter's onButtonClick.
 */
package app.mods.coroutines;

import app.mods.data.Mod;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickHandler extends Lambda<Unit> implements Function0<Unit> {
    public final ModsAdapter adapter;
    public final Mod mod;
    public final int position;

    public ButtonClickHandler(ModsAdapter adapter, Mod mod, int position) {
        // Arity 0, matching Function0.
        super(0);
        this.adapter = adapter;
        this.mod = mod;
        this.position = position;
    }

    @Override
    public final Unit invoke() {
        this.adapter.onButtonClick.invoke(this.mod.id, Integer.valueOf(this.position));
        return Unit.INSTANCE;
    }
}
