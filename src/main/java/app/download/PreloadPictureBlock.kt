/*
 * Starts a Glide preload of a mod's poster into Glide's cache without a target view.
 */
package app.download

import android.content.Context
import app.mods.data.Mod
import com.bumptech.glide.Glide

class PreloadPictureBlock(
    private val context: Context,
    private val mod: Mod
) {
    operator fun invoke() {
        Glide.with(context)
            .load(mod.poster)
            .preload()
    }
}
