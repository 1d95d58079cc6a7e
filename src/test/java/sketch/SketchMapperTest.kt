/*
 * Exercises the sketch module's generated data-binding classes at runtime. One test feeds two
 * ColorItemViewStates through an anonymous adapter of SketchBackgroundViewHolder, lays out a
 * detached RecyclerView by hand and clicks row 1. It then checks both the state's own callback and
 * the holder's click callback. The other test inflates layout_sketch_edit through DataBindingUtil,
 * checks the concrete binding classes, and checks the image tints produced by a model of two
 * colour resources.
 */
package sketch

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sketch.binding.OptionsBindingImpl
import app.sketch.binding.SketchEditBinding
import app.sketch.binding.SketchEditBindingImpl
import colors.ColorItemViewState
import com.elvalia.imagesketchlib.R
import com.elvalia.imagesketchlib.editview.SketchEditViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sketch.SketchBackgroundViewHolder

/**
 * The sketch module's own mapper, which the data-binding runtime now uses for the module's layouts: the background
 * cell (its holder hands the clicked row and view state on) and the edit panel (its tints, and the progress
 * controller inside it bound through the same mapper).
 */
@RunWith(RobolectricTestRunner::class)
class SketchMapperTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun backgroundCellHandsOnTheClickedRowAndItsViewState() {
        val picked = mutableListOf<Int>()
        var clicked: ColorItemViewState? = null
        // Each state's callback adds its own index, so a click on row 1 must leave exactly [1].
        val states = List(2) { ColorItemViewState("file:///sketch/background$it.png") { picked += it } }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = object : RecyclerView.Adapter<SketchBackgroundViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    SketchBackgroundViewHolder.create(parent) { clicked = it }

                override fun onBindViewHolder(holder: SketchBackgroundViewHolder, position: Int) = holder.bind(states[position])

                override fun getItemCount() = states.size
            }
            // A RecyclerView outside any window gets no layout pass of its own. Measuring and
            // laying it out here creates the holders that findViewHolderForAdapterPosition needs.
            measure(1000, 200)
            layout(0, 0, 1000, 200)
        }

        val cell = list.findViewHolderForAdapterPosition(1)!!.itemView
        cell.performClick()
        assertEquals(listOf(1), picked)
        // assertSame shows the holder passes on the bound instance itself.
        assertSame(states[1], clicked)
    }

    @Test
    fun editPanelTintsItsColoursFromTheModel() {
        val binding = DataBindingUtil.inflate<SketchEditBinding>(LayoutInflater.from(activity), R.layout.layout_sketch_edit, null, false)
        // Exact class checks on the outer binding and on the nested progress controller's binding
        // show both were built by the module's mapper.
        assertEquals(SketchEditBindingImpl::class.java, binding.javaClass)
        assertEquals(OptionsBindingImpl::class.java, binding.progressController.binding.javaClass)

        binding.setModel(SketchEditViewState(android.R.color.white, android.R.color.black))
        // Without this call the model is applied only on a later frame, and the tints read below
        // would still be unset.
        binding.executePendingBindings()
        assertEquals(Color.WHITE, binding.imgPrimary.imageTintList!!.defaultColor)
        assertEquals(Color.BLACK, binding.imgSecondary.imageTintList!!.defaultColor)
    }
}
