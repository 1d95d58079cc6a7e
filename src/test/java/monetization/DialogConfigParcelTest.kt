package monetization

import android.os.Parcel
import android.os.Parcelable
import com.elvalia.dialogslib.basic.BasicActionDialogConfig
import com.elvalia.dialogslib.updateapp.UpdateAppDialogConfig
import com.elvalia.dialogslib.updateapp.UpdateType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dialog configs' parcel order: what one writes, its creator reads back field for field, nulls included
 * (the basic config does not send dismissOnAction, which comes back as its default, true). */
@RunWith(RobolectricTestRunner::class)
class DialogConfigParcelTest {

    private fun <T : Parcelable> roundTrip(config: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        config.writeToParcel(parcel, 0)
        // Rewind before reading: writing leaves the position at the end, so without this the
        // creator would read past the data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun configsComeBackFromAParcelAsTheyWent() {
        // Nulls sit between set values, so a field read out of order or a null written as a value
        // breaks equality.
        val basic = BasicActionDialogConfig(1, null, 2, 3, null, 4, null, 5, null, false, true)
        assertEquals(basic, roundTrip(basic, BasicActionDialogConfig.CREATOR))
        // The last constant, so an enum read back as the wrong constant fails.
        val update = UpdateAppDialogConfig(UpdateType.values().last(), 6, 7, null)
        assertEquals(update, roundTrip(update, UpdateAppDialogConfig.CREATOR))
    }
}
