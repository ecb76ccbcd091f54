/*
 * Builds the runtime permission sets the app asks for, picked by the device's API level once when
 * the object is first used, and turns the result map of a multiple-permission request into the
 * next step. When every entry is granted, launchPermissionDialog calls onGranted. Otherwise it
 * shows a dialog naming the denied permissions and, depending on the button pressed, opens this
 * app's system settings page or calls onCancelled.
 */
package to.valreza.android.utils

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.PermissionDialogFragment

object PermissionUtils {
    const val TAG = "PermissionUtils"

    /**
     * CAMERA plus the same storage rules as below; for example, API 28 gives CAMERA,
     * WRITE_EXTERNAL_STORAGE and READ_EXTERNAL_STORAGE, while API 33 gives CAMERA,
     * READ_MEDIA_IMAGES and READ_MEDIA_VIDEO.
     */
    val requiredPermissions = mutableListOf(
        Manifest.permission.CAMERA
    ).apply {
        // Android 9 以下で WRITE_EXTERNAL_STORAGE 対応
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Android 13 以上で READ_MEDIA_IMAGES / READ_MEDIA_VIDEO 対応
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
            add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }.toTypedArray()

    /**
     * The same storage rules without CAMERA; on API 29 to 32 it holds only READ_EXTERNAL_STORAGE.
     */
    val storagePermissions = mutableListOf<String>().apply {
        // Android 9 以下で WRITE_EXTERNAL_STORAGE 対応
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Android 13 以上で READ_MEDIA_IMAGES / READ_MEDIA_VIDEO 対応
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            add(Manifest.permission.READ_MEDIA_IMAGES)
            add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
    }.toTypedArray()

    fun launchPermissionDialog(
        activity: FragmentActivity,
        requestLauncherResult: Map<String, Boolean>,
        onGranted: (() -> Unit)? = null,
        onCancelled: (() -> Unit)? = null,
    ) {
        // An empty result map has no denials, so it goes straight to onGranted.
        val deniedList = requestLauncherResult.filter { !it.value }.toList()

        if (deniedList.isNotEmpty()) {
            val deniedListKey = deniedList.map { it.first }.toList()
            activity.lifecycleScope.valrezaLaunch {
                val dialog = PermissionDialogFragment.newInstance(
                    activity.getString(R.string.permission_dialog_title),
                    null,
                    deniedListKey,
                    activity.getString(R.string.permission_dialog_button_go_to_settings),
                    activity.getString(R.string.button_cancel)
                )

                dialog.show(
                    activity.supportFragmentManager,
                    getTag()
                )

                // Choosing the settings button runs neither onGranted nor onCancelled, so that
                // path ends once the settings screen is started.
                if (dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package URI aims the details screen at this app instead of a general
                        // settings list.
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                    activity.startActivity(intent)
                } else {
                    onCancelled?.invoke()
                }
            }
        } else {
            onGranted?.invoke()
        }
    }

}
