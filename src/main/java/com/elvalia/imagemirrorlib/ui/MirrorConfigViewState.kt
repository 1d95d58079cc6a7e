/*
 * Gives views the colors of a MirrorConfigData; getAccentColor turns the accent resource id into a
 * color int for the given context, while the other getters return raw resource ids.
 */
package com.elvalia.imagemirrorlib.ui

import android.content.Context
import androidx.core.content.ContextCompat

data class MirrorConfigViewState(val mirrorConfigData: MirrorConfigData) {

    fun getAccentColor(context: Context): Int {
        return ContextCompat.getColor(context, mirrorConfigData.accentColorRes)
    }


    fun getAccentColorRes(): Int {
        return mirrorConfigData.accentColorRes
    }


    fun getIconFilterColorRes(): Int {
        return mirrorConfigData.iconFilterColorRes
    }
}
