package permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionUtils {

    /**
     * What the gallery asks for: the media permissions from Android 13 on (with the user-selected grant from 14 on),
     * storage read and write before.
     */
    val storagePermissions: Array<String>
        get() = when {
            // Android 14 is tested before 13 because both conditions hold on 14.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
            )
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    /**
     * After a refused request: true when none of the permissions is granted and the system would show no rationale
     * for any of them, that is the dialog no longer appears ("don't ask again").
     */
    fun isPermanentlyDenied(fragment: Fragment, vararg permissions: String): Boolean {
        // A fragment without a context answers false, that is, not permanently denied.
        val context = fragment.context ?: return false
        // A permission counts as still askable when it is granted or a rationale would show. With
        // no permissions passed, none answers true.
        return permissions.none {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED ||
                fragment.shouldShowRequestPermissionRationale(it)
        }
    }
}
