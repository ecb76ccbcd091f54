/*
 * A single shared callback for post editor results, which writes each result to the log under the
 * "Feed" tag.
 */
package to.valreza.android.ui.feed

import androidx.activity.result.ActivityResultCallback
import to.valreza.android.model.PostEditorActivityResult
import to.valreza.android.utils.Log

internal object PostEditorResultListener
    : ActivityResultCallback<PostEditorActivityResult> {

    override fun onActivityResult(result: PostEditorActivityResult) {
        Log.debug("Feed", "result of PoestEditorActivity, result: $result")
        result.isSuccessful
    }
}
