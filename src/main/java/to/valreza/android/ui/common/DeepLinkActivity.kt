/*
 * Routes an incoming deep link. With no link it opens the main screen, and with no signed-in user
 * it hands the original intent to the auth screen. Otherwise it stores the link in the shared
 * repository and then opens the main screen.
 */
package to.valreza.android.ui.common

import android.os.Bundle
import to.valreza.android.ValrezaActivity
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log

class DeepLinkActivity : ValrezaActivity() {
    private val valrezaRepo: ValrezaRepository by lazy {
        ValrezaRepository.getInstance()
    }

    private fun openMainScreen() {
        startActivity(IntentUtils.getInstance().getMainIntent(this))
        finish()
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // Every path ends with finish(), so this activity never stays on the back stack.
        val uri = IntentUtils.getDeepLinkUri(intent) ?: run {
            openMainScreen()
            return
        }

        val authUser = valrezaRepo.staticHolder.authUser

        if (authUser?.uid == null) {
            startActivity(IntentUtils.getInstance().getAuthIntent(this, intent))
            finish()
            return
        }

        valrezaRepo.setUri(uri)
        Log.info(TAG, "set deepLinkUri, uri: $uri")
        openMainScreen()
    }

    companion object {
        private const val TAG = "DeepLinkActivity"
    }
}
