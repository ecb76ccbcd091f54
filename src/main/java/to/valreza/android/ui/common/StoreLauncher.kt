/*
 * Opens the app's store listing from an Activity, trying the market scheme first and falling back
 * to the web page when no app can handle it. Both paths start the view intent in a new task and
 * then finish the calling Activity. Other failures are only reported through ValrezaSentry.
 */
package to.valreza.android.ui.common

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import to.valreza.android.utils.ValrezaSentry

fun Activity.openAppStore() {
    runCatching {
        openMarketPage()
    }.onFailure {
        if (it is ActivityNotFoundException) {
            openWebStorePage()
        } else {
            ValrezaSentry.capture(it)
        }
    }
}

fun Activity.openMarketPage() {
    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=to.valreza.android")).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    }.also {
        startActivity(it)
        finish()
    }
}

fun Activity.openWebStorePage() {
    Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=to.valreza.android"),
    ).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }.also {
        startActivity(it)
        finish()
    }
}
