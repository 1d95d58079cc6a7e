/*
 * One keyboard page. It reads its CollectionFragmentArguments and builds a grid whose column count
 * comes from them. It then loads the page's collections from StickerLibrary into a
 * CollectionsAdapter. The fragment is the adapter's click listener: sticker picks go to the parent
 * StickerKeyboardFragment, and download requests go to StickerLibrary. The load subscription lives
 * with the view and is cleared in onDestroyView.
 */
package net.elvalia.stickerkeyboardlib.ui.keyboard.collections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.CollectionNotDownloadedItem
import app.resources2.StickerLibrary
import com.elvalia.stickerlibdata.data.Sticker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import net.elvalia.stickerkeyboardlib.StickerKeyboard
import net.elvalia.stickerkeyboardlib.ui.keyboard.StickerKeyboardFragment
import net.elvalia.stickerkeyboardlib.ui.keyboard.collections.model.CollectionFragmentArguments
import net.elvalia.stickerkeyboardlib.util.binding.ImagePreviewSize
import stickerresources.R

/**
 * One category page of the keyboard: the stickers of its collections in a grid. A picked sticker
 * goes to the keyboard, which adds it to the photo; a collection not downloaded offers a download.
 */
class StickerCollectionFragment : Fragment(), CollectionsAdapter.ItemClickListener {

    /**
     * Reused across view recreations; clear in onDestroyView empties it without closing it.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sticker_collection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion throws when the fragment was built without newInstance's
        // arguments.
        val arguments = requireArguments().getParcelable<CollectionFragmentArguments>(KEY_ARGUMENTS)!!
        // Zero or a negative count falls back to four columns. For example, 0 gives 4 and 3 gives
        // 3.
        val spanCount = if (arguments.spanCount > 0) arguments.spanCount else DEFAULT_SPAN_COUNT
        // The preview size is derived from the same column count, so images fit the grid.
        val adapter = CollectionsAdapter(ImagePreviewSize.companion.fromStickerCount(spanCount), this)
        val layoutManager = GridLayoutManager(requireContext(), spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // A download row spans all columns and a sticker takes one. With 4 columns, two
            // stickers followed by a download row leave the download row on a line of its own.
            override fun getSpanSize(position: Int): Int = if (adapter.isFullRow(position)) spanCount else 1
        }
        val recyclerView = view.requireViewById<RecyclerView>(R.id.recyclerViewStickerCollection)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // Results arrive on the main thread. An error is only logged through notifyError, and the
        // grid keeps what it last showed.
        disposables.add(
            StickerLibrary.getInstance(requireContext().applicationContext)
                .getCollections(arguments.collectionMetadataList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items -> adapter.setItems(items) }, { StickerKeyboard.notifyError(it) })
        )
    }

    override fun onDestroyView() {
        // clear rather than dispose, so a new view of the same fragment can add its subscription
        // again.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * A parent that is not the keyboard makes the pick a no-op.
     */
    override fun onStickerClicked(sticker: Sticker) {
        (parentFragment as? StickerKeyboardFragment)?.addSticker(sticker)
    }

    override fun onDownloadClicked(collectionNotDownloadedItem: CollectionNotDownloadedItem) {
        // Nothing here observes the download; the page changes only if getCollections emits again.
        StickerLibrary.getInstance(requireContext().applicationContext).downloadCollection(collectionNotDownloadedItem)
    }

    companion object {
        /**
         * Argument key shared by newInstance and onViewCreated.
         */
        private const val KEY_ARGUMENTS = "KEY_COLLECTION_FRAGMENT_ARGUMENTS"
        /**
         * Column count used when the arguments give zero or less.
         */
        private const val DEFAULT_SPAN_COUNT = 4

        /**
         * The only way to supply the arguments that onViewCreated requires.
         */
        fun newInstance(collectionFragmentArguments: CollectionFragmentArguments) = StickerCollectionFragment().apply {
            arguments = Bundle().apply { putParcelable(KEY_ARGUMENTS, collectionFragmentArguments) }
        }
    }
}
