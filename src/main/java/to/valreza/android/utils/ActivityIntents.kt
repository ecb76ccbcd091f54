/*
 * Intents that leave the app with a link: the view forms open the URL in whatever app handles it
 * (usually the browser); the share forms offer the URL as plain text through the system share
 * sheet. Each form is one of the names the call sites use.
 */
package to.valreza.android.utils

import android.content.Intent
import android.net.Uri

object ActivityIntents {
    fun viewUrl(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun getUrlIntent(url: String): Intent = viewUrl(url)

    fun getUrlViewIntent(url: String): Intent = viewUrl(url)

    fun createShareIntent(url: String): Intent = Intent.createChooser(
        Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url),
        null
    )

    fun webIntent(url: String): Intent = createShareIntent(url)

    fun urlIntent(url: String): Intent = createShareIntent(url)

    fun intentFor(url: String): Intent = createShareIntent(url)

    fun toIntent(url: String): Intent = createShareIntent(url)
}

/** The story viewer's link launcher: offers the link through the share sheet, as the share forms above. */
fun toIntentWithParams(link: String): Intent = ActivityIntents.createShareIntent(link)
