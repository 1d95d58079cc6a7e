/*
 * Loads a sticker's bitmap off the main thread, picks a static or animated view for it by file
 * type, and adds that view to a given parent. addSticker picks the load source from the sticker's
 * concrete class and subscribes on a new thread. The result is delivered on the main thread, where
 * the view is built and attached. Each subscription goes into one shared CompositeDisposable, so
 * clearDisposables can drop pending loads.
 */
package net.elvalia.stickerkeyboardlib.util

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup

import com.elvalia.canvastext.BaseData
import com.elvalia.canvastext.CanvasTextView
import com.elvalia.canvastext.DecorateView
import com.elvalia.gif.GifImageView
import com.elvalia.sticker.StickerView
import com.elvalia.stickerlibdata.data.AppType
import com.elvalia.stickerlibdata.data.Sticker
import com.elvalia.stickerlibdata.data.asset.model.AssetSticker
import com.elvalia.stickerlibdata.data.db.collection.LocalSticker

import app.resources2.StickerConfig
import disposable.DisposableExtensions
import filetype.GalleryFolderItemAllProvider
import loader.StringResources
import app.resource2.Drawable2

import java.io.File

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.elvalia.stickerkeyboardlib.util.file.FileType

class StickerViewCreator(appContext : Context) {

    private val stickerBitmapLoader = StringResources(appContext)
    private val fileTypeResolver = GalleryFolderItemAllProvider(appContext)

    /**
     * Both control icons are decoded once, when this object is built, and are shared by every
     * sticker view it creates.
     */
    private val removeIcon = BitmapFactory.decodeResource(appContext.resources, Drawable2.sticker_remove_text)
    private val scaleIcon = BitmapFactory.decodeResource(appContext.resources, Drawable2.sticker_scale_text)

    private val disposables = CompositeDisposable()

    fun addSticker(sticker: Sticker, parent: ViewGroup) {

        val stickerSelectedListener = StickerSelectedListener()
        // Only LocalSticker and AssetSticker are accepted, and any other kind throws here on the
        // calling thread before loading starts. A LocalSticker with a null filePath throws a
        // NullPointerException.
        val bitmapRequest = when (sticker) {
            is LocalSticker -> stickerBitmapLoader.loadFromPath(sticker.filePath!!)
            is AssetSticker -> stickerBitmapLoader.loadFromResource(sticker.drawableRes)
            else -> {
                throw IllegalStateException("No sticker type found")
            }
        }

        // The error callback is empty, so a failed load adds nothing and reports nothing.
        val disposable = bitmapRequest
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bitmapResult ->

                val bitmap = bitmapResult.bitmap
                // A missing or already recycled bitmap is skipped without notice, since a recycled
                // bitmap cannot be drawn.
                if (bitmap != null && !bitmap.isRecycled) {

                    // The file type is resolved from the same source the bitmap came from: the
                    // drawable resource for assets, the file path for local stickers.
                    val fileType = when {
                        sticker is AssetSticker -> {
                            fileTypeResolver.resolveAssetFileType(sticker.drawableRes)
                        }
                        sticker is LocalSticker -> {
                            fileTypeResolver.resolveFileType(sticker.filePath!!)
                        }
                        else -> {
                            throw IllegalStateException("Can not handle sticker type: ${sticker.javaClass.canonicalName}")
                        }
                    }

                    val stickerView: StickerView = when (fileType) {
                        FileType.PNG, FileType.WEBP -> {
                            // The view receives either the resource id or the file path, with 0 or
                            // null for the other, depending on the kind of sticker.
                            StickerView(
                                parent.context,
                                bitmap,
                                null,
                                removeIcon,
                                scaleIcon,
                                if (sticker is AssetSticker) sticker.drawableRes else 0,
                                if (sticker is LocalSticker) sticker.filePath else null,
                                false
                            )
                        }
                        FileType.GIF -> {
                            val gifImageView = GifImageView(
                                parent.context,
                                bitmap,
                                null,
                                removeIcon,
                                scaleIcon,
                                if (sticker is AssetSticker) sticker.drawableRes else 0,
                                if (sticker is LocalSticker) sticker.filePath else null
                            )

                            // If we are video editor then set file to view and
                            // show it inside view
                            if (sticker is LocalSticker && StickerConfig.configuration.appTypeList.contains(AppType.VIDEO)) {
                                // This applies only to local GIFs and only when the configured app
                                // types include VIDEO; otherwise the view shows just the decoded
                                // bitmap.
                                gifImageView.setFile(File(sticker.filePath), sticker.filePath)
                            }

                            gifImageView
                        }
                        else -> {
                            // Any type other than PNG, WEBP or GIF throws inside the subscriber.
                            // RxJava sends that to the empty error callback, so the sticker is
                            // simply not added.
                            throw IllegalStateException("Can not handle this sticker type: ${fileType.extensionName}")
                        }
                    }


                    stickerView.setTextAndStickerSelectedListner(stickerSelectedListener)
                    parent.addView(stickerView)
                }

            }, {})

        DisposableExtensions.add(disposables, disposable)
    }

    private class StickerSelectedListener : CanvasTextView.TextAndStickerSelectedListener {
        override fun onBaseDataSelected(data: BaseData) {

        }

        /**
         * Moving the selected view to the top of its parent's z-order keeps the touched sticker
         * above any stickers that overlap it.
         */
        override fun onDecorateViewSelected(decorateView: DecorateView) {
            decorateView.bringToFront()
        }
    }

    fun clearDisposables(){
        DisposableExtensions.clear(disposables)
    }

}
