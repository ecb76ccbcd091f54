/*
 * Opens a URL inside the app when IntentUtils can turn it into an intent, and opens it in an
 * external browser otherwise.
 */
package to.valreza.android

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log

class HandleUrlAction(private val activity: MainActivity, private val url: String) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		try {
			val uri = Uri.parse(url)
			val intent = IntentUtils.getInstance().handleIntentUri(activity, uri).first
			activity.startActivity(intent)
		} catch (e: Exception) {
			Log.errorWithThrowable("MainActivity", "handleUrl, no matched uri", e)
			ExternalBrowserHelper.openExternalBrowserUrl(activity, url)
		}
	}
}
