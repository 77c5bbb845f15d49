/*
 * Holds one native ad placement's settings as raw strings and flags; adPlace, adStyle and btnStyle
 * look up place, style and btn_style by name through each type's valueOf.
 */
package com.fensalio.furniture.mods.domain

import androidx.annotation.Keep
import app.mods.data.ButtonStyle
import app.mods.data.NativeStyle
import app.mods.data.Screen

@Keep
data class NativeAdConfig(
    val place:String,
    val status:Boolean,
    val positionUpNotDown: Boolean,
    val style: String,
    val btn_text: String,
    val btn_style: String,
){
    fun adPlace(): Screen {
        return Screen.valueOf(place)
    }

    fun adStyle(): NativeStyle {
        return NativeStyle.valueOf(style)
    }

    fun btnStyle(): ButtonStyle {
        return ButtonStyle.valueOf(btn_style)
    }
}
