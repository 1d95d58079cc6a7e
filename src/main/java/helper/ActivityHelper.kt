package helper

object ActivityHelper {

    /**
     * Set when the app hands the screen to another app (camera, gallery); cleared by whoever reads it on return.
     */
    @Volatile
    var isExternalActivityLaunched = false

    fun onExternalActivityLaunch() {
        isExternalActivityLaunched = true
    }
}
