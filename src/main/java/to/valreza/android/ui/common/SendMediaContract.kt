/*
 * Adapts the send media screen to the activity result API. IntentUtils builds the launch intent,
 * and the result is read back from a parcelable extra.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityInput
import to.valreza.android.ui.model.sendMediaConfig.SendMediaActivityResult
import to.valreza.android.utils.IntentUtils

class SendMediaContract : ActivityResultContract<SendMediaActivityInput, SendMediaActivityResult>() {

    override fun createIntent(context: Context, input: SendMediaActivityInput): Intent {
        return IntentUtils.getInstance().getSendMediaConfigIntent(context, input)
    }

    /**
     * The result code is ignored. A null intent and a missing extra both map to Canceled.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): SendMediaActivityResult {
        return intent?.getParcelableExtra<SendMediaActivityResult>("SendMediaConfigActivity.result")
            ?: SendMediaActivityResult.Canceled
    }
}
