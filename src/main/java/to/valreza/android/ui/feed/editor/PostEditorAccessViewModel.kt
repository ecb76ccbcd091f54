/*
 * Application-scoped view model for post access settings that holds no state and has no methods.
 */
package to.valreza.android.ui.feed.editor

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class PostEditorAccessViewModel(app: Application) :
    AndroidViewModel(app) {

    companion object {
        private const val logTag = "PostEditorAccessVM"
    }
}
