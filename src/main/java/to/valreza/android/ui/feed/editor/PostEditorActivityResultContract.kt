/*
 * Starts the post editor through the Activity Result API. The input's mode goes into an intent
 * built by IntentUtils, and the editor's exit code is reduced to a single success flag.
 */
package to.valreza.android.ui.feed.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import to.valreza.android.model.PostEditorActivityInput
import to.valreza.android.model.PostEditorActivityResult
import to.valreza.android.utils.IntentUtils

class PostEditorActivityResultContract : ActivityResultContract<PostEditorActivityInput, PostEditorActivityResult>() {
    /**
     * Only input.mode goes into the intent, and no other field of PostEditorActivityInput is used.
     */
    override fun createIntent(context: Context, input: PostEditorActivityInput): Intent {
        return IntentUtils.getInstance()
            .getPostEditorIntent(
                context,
                input.mode
            )
    }

    /**
     * Only RESULT_OK gives true, and cancel or any other code gives false. The returned intent is
     * never read, so its extras are dropped.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PostEditorActivityResult {
        return if (resultCode == Activity.RESULT_OK) PostEditorActivityResult(
            true
        ) else PostEditorActivityResult(
            false
        )
    }
}
