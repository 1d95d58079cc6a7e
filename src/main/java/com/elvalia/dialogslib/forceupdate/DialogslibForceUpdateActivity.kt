/*
 * Shows a full-screen force-update prompt whose actions either open the Play Store or close the
 * screen. Each user step reports a named analytics event through EventBox: a view event on
 * creation, a button event on update, and a back event on close. Back is the only path here that
 * finishes the activity, returning result code 110012 to the caller.
 */
package com.elvalia.dialogslib.forceupdate

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.elvalia.dialogslib.R
import net.elvalia.analyticslib.eventbox.Event
import net.elvalia.analyticslib.eventbox.EventBox
import savedstate.ConsumeOnceIfNull
import store.openPlayStore

/**
[ACTIVITY PATH] - > com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity

[IN MANIFEST ADD FOLLOWING] ->

 <activity android:name="com.elvalia.dialogslib.forceupdate.DialogslibForceUpdateActivity"/>

[CLOSE] - > setResult(110012)
 */
class DialogslibForceUpdateActivity : AppCompatActivity() {

    /**
     * Builds an event carrying only the given name and hands it to EventBox.
     */
    fun trackEvent(eventName: String) {
        EventBox.sendEventRequest(Event.EventBuilder(eventName).build())
    }

    //region ON BACK-PRESSED -CLOSE DIALOG SCREEN
    override fun onBackPressed() {
        trackEvent("force_update_back")
        // The result is set before finish so the caller receives it with the closing activity.
        setResult(110012)
        finish()
    }
    //endregion

    //region ON CREATE
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialogslib_force_update_activity)

        savedInstanceState.ConsumeOnceIfNull {
            trackEvent("force_update_view")
        }

        findViewById<RelativeLayout>(R.id.btnUpdateNow)!!.setOnClickListener {
            trackEvent("force_update_btn")
            // The activity is not finished here, so returning from the store lands back on this
            // prompt.
            openPlayStore(this)
        }
    }
    //endregion
}
