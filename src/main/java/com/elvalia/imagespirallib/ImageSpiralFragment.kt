/*
 * Shows a spiral overlay on a bitmap that the caller supplies, lets the user pick spiral shapes
 * and tune their colour, and saves the combined image. Before the fragment attaches, the caller
 * hands in the bitmap and optional callbacks through the public setters. onCreateView inflates the
 * data binding. onViewCreated wires the clicks and the seekbar. onActivityCreated then creates the
 * view model, the saver and the LiveData observers, and finally passes the bitmap to the view
 * model. Every step shares the binding field, and analytics events go out through EventBox each
 * time a state is shown and each time a save is pressed.
 */
package com.elvalia.imagespirallib

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import net.elvalia.analyticslib.eventbox.EventBox

import com.elvalia.imagespirallib.databinding.FragmentSpiralBinding
import com.elvalia.imagespirallib.event.SpiralEvents
import media.scan.MediaScanner
import com.elvalia.imagespirallib.permission.PermissionHelper
import com.elvalia.imagespirallib.saver.BitmapSaver
import com.elvalia.imagespirallib.saver.SaveResult
import com.elvalia.imagespirallib.state.ColorViewState
import com.elvalia.imagespirallib.state.ShapeChangeViewState
import com.elvalia.imagespirallib.state.SpiralViewState
import com.elvalia.imagespirallib.util.listener.SimpleSeekBarChangeListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * setBitmap and the callback setters must run before the view is created, because onViewCreated
 * and onActivityCreated read the bitmap and the callbacks are looked up only when events happen.
 */
class ImageSpiralFragment : Fragment() {

    private lateinit var binding: FragmentSpiralBinding

    private lateinit var spiralViewModel: SpiralViewModel

    /**
     * This bitmap is the caller's source image. If it is null or recycled when onActivityCreated
     * runs, onError is called instead of building spirals.
     */
    private var bitmap: Bitmap? = null

    /**
     * Each callback is optional, and a null callback means that event is dropped without notice.
     */
    private var onFilePathReady: ((String) -> Unit)? = null
    private var onActionClick: (() -> Unit)? = null
    private var onError: ((Throwable) -> Unit)? = null

    /**
     * This holds the save subscription that is still running, so that pressing save again cancels
     * the earlier one first.
     */
    private var saveDisposable: Disposable? = null
    private var bitmapSaver: BitmapSaver? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //init view model
        activity?.let {
            // The view model is scoped to this fragment and built by AndroidViewModelFactory with
            // the application. Every later line in this method reads spiralViewModel, so it has to
            // be assigned here.
            spiralViewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(it.application)
            ).get(SpiralViewModel::class.java)
        }

        //give item view configuration to selection view
        binding.spiralSelectionView.setItemViewConfiguration(spiralViewModel.getItemViewConfiguration())

        //init bitmap saver
        activity?.let {
            bitmapSaver = BitmapSaver(it.applicationContext)
        }

        //request runtime permission needed for saving
        activity?.let {
            // The same request code is matched in onRequestPermissionsResult, where a denial
            // leaves the screen.
            PermissionHelper.requestStoragePermission(it, StorageRequestCode)
        }

        //observe item list state to get new list of item view states
        spiralViewModel.getItemListViewStateLiveData().observe(viewLifecycleOwner, object : Observer<ItemListViewState> {
            // The observers use viewLifecycleOwner, so they stop delivering once the view is
            // destroyed and are re-registered for each new view.
            override fun onChanged(itemListViewState: ItemListViewState) {
                binding.spiralSelectionView.setCategoryViewState(itemListViewState)
            }
        })

        //observe cell list state to get new list of cell view states
        spiralViewModel.getCellListViewStateLiveData().observe(viewLifecycleOwner, object : Observer<CellListViewState> {
            override fun onChanged(cellListViewState: CellListViewState) {
                binding.spiralSelectionView.setCellListViewState(cellListViewState)
            }
        })

        //observe spiral state to get new state
        spiralViewModel.getSpiralViewStateLiveData().observe(viewLifecycleOwner, object : Observer<SpiralViewState> {
            override fun onChanged(spiralState: SpiralViewState) {
                //set data to data binding
                binding.viewState = spiralState
                // executePendingBindings applies viewState right away rather than on the next
                // frame, so the layout matches the state before the checks below run.
                binding.executePendingBindings()

                //if loading don't do anything
                if (!spiralState.isLoading()) {

                    //first log state
                    logSpiralState(spiralState)

                    //set new state to selection recycler view
                    binding.spiralSelectionView.setSpiralViewState(spiralState)
                }
            }
        })

        //observe shape changes to reset the color seekbar and update the spiral
        spiralViewModel.getShapeChangeViewStateLiveData().observe(viewLifecycleOwner, object : Observer<ShapeChangeViewState> {
            // Setting the progress from code calls the seekbar listener with fromUser false, so
            // this reset to 0 is not sent back to the view model as a colour change.
            override fun onChanged(shapeChangeViewState: ShapeChangeViewState) {
                //reset seekbar
                binding.seekBarColorEditing.progress = 0

                //update spiral on top of shape
                binding.spiralView.setShapeLoadResult(shapeChangeViewState.shapeItem.shapeLoadResult)
            }
        })

        //observe color state to set spiral color filter
        spiralViewModel.getColorViewStateLiveData().observe(viewLifecycleOwner, object : Observer<ColorViewState> {
            override fun onChanged(spiralColorState: ColorViewState) {
                //last state set color filter of spiral color
                binding.spiralView.setShapeColorFilter(spiralColorState.colorFilter)
            }
        })

        //if bitmap is given by caller
        if (bitmap != null && !bitmap!!.isRecycled) {
            //create spiral and cell images using bitmap
            spiralViewModel.setBitmap(bitmap!!)
        } else {
            //trigger error
            onError?.invoke(IllegalArgumentException("Given bitmap is null!!"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_spiral, container, false)
        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            StorageRequestCode -> {
                // An empty grantResults array comes back when the request is interrupted, and it
                // counts as a denial. Only the first result is checked, because one storage
                // permission is requested.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    //means permission is not given
                    activity?.onBackPressed()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //set initial state
        binding.saveViewState = SaveViewState(null)

        //set save button click listener
        binding.buttonSave.setOnClickListener {
            // The analytics event is sent before saving starts, so it is logged whether or not the
            // save succeeds.
            logSelectedSpiral()
            saveBitmap()
        }

        //set action button click listener
        binding.buttonAction.setOnClickListener {
            //return with trigger
            onActionClick?.invoke()
        }

        //set created bitmap to image view
        binding.spiralView.setBitmap(bitmap)

        //set spiral selection item click listener
        binding.spiralSelectionView.addItemClickedListener { adapterPosition, itemViewState ->
            //inform viewModel
            spiralViewModel.selectItem(adapterPosition, itemViewState)
        }

        //set color seekbar changed listener
        binding.seekBarColorEditing.setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //only if user changes
                if (fromUser) {
                    // The fromUser check keeps programmatic progress changes, such as the reset on
                    // a shape change, from reaching the view model.
                    spiralViewModel.setColorProgress(progress)
                }
            }
        })
    }

    //region Fragment public method
    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
    }

    fun setOnError(onError: ((Throwable) -> Unit)?) {
        this.onError = onError
    }

    fun setOnFilePathReady(onFilePathReady: ((String) -> Unit)?) {
        this.onFilePathReady = onFilePathReady
    }

    fun setOnActionClick(onActionClick: (() -> Unit)?) {
        this.onActionClick = onActionClick
    }
    //endregion

    //region Private utility methods
    private fun saveBitmap() {
        // Only the latest save may update saveViewState, so any previous subscription that has not
        // finished is disposed first.
        saveDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        // The saver works on the io scheduler and results are delivered on the main thread,
        // because they touch the binding. If bitmapSaver was never created because there was no
        // activity in onActivityCreated, the run branch reports an error instead.
        bitmapSaver?.let { saver ->
            //trigger loading
            saveDisposable = saver.saveBitmap(binding.spiralView.resultBitmap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Consumer<Resource<SaveResult>> {
                        override fun accept(saveResultViewState: Resource<SaveResult>) {
                            //set new result
                            binding.saveViewState = SaveViewState(saveResultViewState)
                            // Every emission, including loading, success and error, replaces
                            // saveViewState and is bound right away, so the save button's layout
                            // follows the whole save process.
                            binding.executePendingBindings()

                            //on result is given
                            when {
                                // On success the file is handed to MediaScanner so that it appears
                                // in the gallery, and then the caller gets the path, or an empty
                                // string if the path is missing.
                                saveResultViewState.isSuccess() -> {
                                    //add image to gallery
                                    activity?.let { activity ->
                                        val applicationContext = activity.applicationContext
                                        // The success branch expects both data and filePath to be
                                        // present, and the double-bang operators throw if either
                                        // is null.
                                        val file = File(saveResultViewState.data!!.filePath!!)
                                        MediaScanner(applicationContext, file)
                                    }

                                    //inform caller with file path
                                    onFilePathReady?.invoke(saveResultViewState.data?.filePath ?: "")
                                }
                                // Results that are neither success nor error, such as loading,
                                // fall through the when without a callback.
                                saveResultViewState.isError() -> {
                                    //inform error
                                    onError?.invoke(saveResultViewState.error)
                                }
                            }
                        }
                    })
        } ?: run {
            onError?.invoke(RuntimeException("Bitmap saver can not be initialized"))
        }
    }

    /**
     * Resolves the shape id by using selectedPosition as an index into the current item list.
     * getOrNull returns null when the index is out of range, for example position 5 in a 3-item
     * list, and the event then carries "Unknown Spiral Id".
     */
    private fun logSelectedSpiral() {
        val selectedSpiralId: String? =
            binding.viewState?.selectedPosition
                ?.let {
                    binding.viewState?.itemListViewState?.itemViewStateList?.getOrNull(it)?.shapeDataModel
                        ?.let { shapeViewState ->
                            shapeViewState.shape?.shapeId
                        }
                }

        selectedSpiralId?.let {
            EventBox.sendEventRequest(SpiralEvents.savedSpiralEvent(it))
        } ?: EventBox.sendEventRequest(SpiralEvents.savedSpiralEvent("Unknown Spiral Id"))
    }

    private fun logSpiralState(spiralState: SpiralViewState) {
        // This follows the same lookup as logSelectedSpiral, but it runs for each non-loading
        // state that is observed and sends the selection event instead of the save event.
        spiralState.itemListViewState?.itemViewStateList?.getOrNull(spiralState.selectedPosition)
            ?.shapeDataModel?.shape?.shapeId?.let {
                EventBox.sendEventRequest(SpiralEvents.selectedSpiralEvent(it))
            } ?: EventBox.sendEventRequest(SpiralEvents.selectedSpiralEvent("Unknown Spiral Id"))
    }
    //endregion

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * This identifies the storage permission request both where it is made and where its
         * result is handled.
         */
        private const val StorageRequestCode = 32

        /**
         * It takes no arguments, and the bitmap and callbacks are given afterwards through the
         * public setters.
         */
        fun newInstance() = ImageSpiralFragment()
    }
}
