/*
 * Covers three permission pieces. The first is the storage permission list and the all-of and any
 * checks against Robolectric grants. The second is GalleryPermissionTracker's state across denial,
 * permanent denial and grants, and the third is getStoragePermissionState at an older SDK level.
 * The grant calls change the shared application context, and the SDK change is undone after its
 * test.
 */
package core

import android.Manifest
import android.os.Build
import app.permission.getStoragePermissions
import app.permission.hasAllPermissions
import com.elvalia.gallerylib.ui.GalleryPermissionState
import com.elvalia.gallerylib.ui.common.data.StoragePermissionState
import com.elvalia.gallerylib.ui.common.extensions.getStoragePermissionState
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import permission.GalleryPermissionTracker
import permission.util.hasPermissions

/** Permission checks and the gallery's permission state. */
@RunWith(RobolectricTestRunner::class)
class GalleryPermissionTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storagePermissionsAreCheckedAgainstWhatTheSystemGranted() {
        val storage = getStoragePermissions()
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED), storage)
        // Nothing is granted yet, so the all-of check fails.
        assertFalse(context.hasAllPermissions(*storage))

        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // One of the two is not enough for hasAllPermissions, while hasPermissions asked for only
        // that one passes.
        assertFalse(context.hasAllPermissions(*storage))
        assertTrue(context.hasPermissions(Manifest.permission.READ_MEDIA_IMAGES))

        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        assertTrue(context.hasAllPermissions(*storage))
    }

    @Test
    fun permanentDenialHoldsUntilAGrant() {
        val tracker = GalleryPermissionTracker(context)
        // A fresh tracker reports DENIED before any update.
        assertEquals(GalleryPermissionState.DENIED, tracker.getPermissionState())

        tracker.updatePermission(StoragePermissionState.DENIED, isPermanentlyDenied = true)
        assertEquals(GalleryPermissionState.PERMANENTLY_DENIED, tracker.getPermissionState())
        // A later plain denial is still permanent.
        tracker.updatePermission(StoragePermissionState.DENIED, isPermanentlyDenied = false)
        assertEquals(GalleryPermissionState.PERMANENTLY_DENIED, tracker.getPermissionState())

        tracker.updatePermission(StoragePermissionState.PARTIALLY_GRANTED, isPermanentlyDenied = false)
        // A partial grant maps to PARTIAL_GRANTED.
        assertEquals(GalleryPermissionState.PARTIAL_GRANTED, tracker.getPermissionState())
        // The grant cleared the flag, so a denial is plain again.
        tracker.updatePermission(StoragePermissionState.DENIED, isPermanentlyDenied = false)
        assertEquals(GalleryPermissionState.DENIED, tracker.getPermissionState())
        tracker.updatePermission(StoragePermissionState.FULL_ACCESS, isPermanentlyDenied = false)
        // Full access maps to GRANTED.
        assertEquals(GalleryPermissionState.GRANTED, tracker.getPermissionState())
    }

    @Test
    fun readGrantGivesFullAccessOnAndroid12() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is changed through reflection to Android 12 (S). The finally block restores it
        // so later tests see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.S)
        try {
            shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
            // At that level, the single READ_EXTERNAL_STORAGE grant is enough for full access.
            assertEquals(StoragePermissionState.FULL_ACCESS, context.getStoragePermissionState())
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }
}
