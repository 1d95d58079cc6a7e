/*
 * Initializes the sticker keyboard with the application, then sets the sticker configuration to a
 * list holding only the PHOTO app type.
 */
package sticker.setup

import android.app.Application

import app.resources2.StickerConfig

import com.elvalia.stickerlibdata.data.AppType

import net.elvalia.stickerkeyboardlib.StickerKeyboard

object StickerSetup {
    @JvmStatic
    fun init(application: Application) {

        StickerKeyboard.initialize(application)


        val list = ArrayList<AppType>()
        list.add(AppType.PHOTO)

        StickerConfig.configuration = StickerConfig.Configuration(list)
    }
}
