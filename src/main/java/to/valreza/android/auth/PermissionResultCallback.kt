/*
 * Receives the map of permission names to grant results and deliberately ignores it.
 */
package to.valreza.android.auth

import androidx.activity.result.ActivityResultCallback

object PermissionResultCallback : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // no-op
    }
}
