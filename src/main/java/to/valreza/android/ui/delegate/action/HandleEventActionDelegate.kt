/*
 * Turns an EventAction into an Intent for the caller to launch, or null. Outlinks go straight to a
 * Custom Tabs intent. Inlinks run on the IO dispatcher: an unresolvable link yields null, a
 * resolved one is first offered to in-app deeplink handling, then falls back to a browser intent.
 */
package to.valreza.android.ui.delegate.action

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.AuthRequest
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import dagger.hilt.android.qualifiers.ApplicationContext
import to.valreza.android.data.model.action.EventAction
import to.valreza.android.repo.authBridge.AuthBridgeRepository
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.parseUri
import to.valreza.android.utils.resolveValrezaUri

/**
 * Handle EventAction e.g. open link or deeplink into stuff
 */
@StabilityInferred(parameters = 0)
class HandleEventActionDelegate @Inject constructor(
  @ApplicationContext private val context: Context,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val authBridgeRepo: AuthBridgeRepository,
) {

  suspend fun handleEvent(action: EventAction): Intent? {
    Log.debug(getTag(this), "handleEventAction, action: $action")

    return when (action) {
      is EventAction.Outlink -> {
        // A URL that fails to parse yields null instead of an intent.
        action.url.parseUri()?.let {
          ExternalBrowserHelper.getCustomTabsIntent(context, it)
        }
      }
      is EventAction.Inlink -> withContext(ioDispatcher) {
        // Check if it is an deeplink, if yes, use deeplink navigation
        val deeplink = action.url.resolveValrezaUri() ?: return@withContext null
        // When handling succeeds, its intent is returned. Any exception falls through to the
        // browser fallback.
        try {
          val result = IntentUtils.getInstance()
            .handleIntentUri(context, deeplink)
          return@withContext result.first
        }
        catch (_: Exception) {
          // Suppress
        }

        // Auth-required links pass the raw action URL, not the resolved deeplink, to the auth
        // bridge to get the URL opened.
        val url = if (action.isAuthRequired) {
          authBridgeRepo.requestAuthBridgedLink(AuthRequest(action.url))
        }
        else {
          deeplink
        }

        ExternalBrowserHelper.getCustomTabsIntent(context, url)
      }
    }
  }
}
