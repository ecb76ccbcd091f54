/*
 * Launches WebAuthActivity with a WebAuthActivityInput and turns the returned Intent into a
 * WebAuthActivityResult. The input and result travel as Intent extras under the keys
 * "WebAuth.webAuthInput" and "WebAuth.webAuthResult".
 */
package to.valreza.android.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.model.WebAuthActivityInput
import to.valreza.android.model.WebAuthActivityResult

@StabilityInferred(parameters = 0)
class WebAuthActivityContract: ActivityResultContract<WebAuthActivityInput, WebAuthActivityResult?>() {
    override fun createIntent(context: Context, input: WebAuthActivityInput): Intent {
        return Intent(context, WebAuthActivity::class.java).apply {
            putExtra("WebAuth.webAuthInput", input)
        }
    }

    /**
     * The resultCode is ignored, so a cancelled activity yields a result only if it still sets the
     * extra. A null intent or a missing extra returns null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): WebAuthActivityResult? {
        return intent?.getParcelableExtra("WebAuth.webAuthResult")
    }
}
