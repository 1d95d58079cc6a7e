package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.permission.getStoragePermissions

/**
 * The storage permissions the home page's gallery strip asks for, and whether they are granted.
 */
object GalleryPermissions {

    fun permissions(): Array<String> = getStoragePermissions()

    fun hasPermissions(fragment: Fragment, vararg permissions: String): Boolean =
        permissions.all {
            // requireContext throws when the fragment is not attached. An empty permission list
            // answers true.
            ContextCompat.checkSelfPermission(fragment.requireContext(), it) == PackageManager.PERMISSION_GRANTED
        }
}
