/*
 * Hosts the post editor graph (post_editor_nav): the editor home and its post access, text access
 * and reservation screens, which share one activity-scoped editor view model. The launching intent
 * carries the PostEditorMode (create, or edit a post) under "PostEditor.mode"; without it the
 * activity finishes. The editor home sets RESULT_OK after a successful submit before finishing.
 */
package to.valreza.android.ui.feed.editor

import android.os.Bundle
import to.valreza.android.R
import to.valreza.android.ValrezaActivity
import to.valreza.android.model.PostEditorMode
import to.valreza.android.utils.Log

class PostEditorActivity : ValrezaActivity() {
    companion object {
        const val TAG = "PostEditorActivity"
        const val EXTRA_MODE = "PostEditor.mode"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent?.getParcelableExtra<PostEditorMode>(EXTRA_MODE) == null) {
            Log.error(TAG, "invalid postEditorMode")
            finish()
            return
        }
        setContentView(R.layout.activity_post_editor)
    }
}
