/*
 * Opens URLs in a browser, preferring one that supports custom tabs or Chrome.
 * queryCustomTabBrowsers keeps only browsers that also expose the custom tabs service. The custom
 * tab methods pin the first such package, or leave the intent unpinned when none is found. The
 * external browser methods target Chrome when an activity for it resolves the URI, and otherwise
 * use a plain VIEW intent. The open methods for external browsers catch launch failures, then log
 * and report them.
 */
package to.valreza.android.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object ExternalBrowserHelper {
    const val TAG = "ExternalBrowserHelper"
    const val CHROME_PACKAGE = "com.android.chrome"

    /**
     * The result keeps the order returned by queryIntentActivities and is empty when no browser
     * supports custom tabs.
     */
    fun queryCustomTabBrowsers(context: Context): List<ResolveInfo> {
        val pm = context.packageManager

        // Get all VIEW intent handlers (browsers).
        val activityIntent = Intent()
            .setAction(Intent.ACTION_VIEW)
            .addCategory(Intent.CATEGORY_BROWSABLE)
            .setData(Uri.fromParts("http", "", null))
        val resolveInfoList = pm.queryIntentActivities(activityIntent, 0)

        // Now we select browsers are supporting / providing Android custom tabs
        val serviceIntent = Intent()
            .setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val targets = ArrayList<ResolveInfo>()
        for (info in resolveInfoList) {
            // The one service intent is reused, and its package is replaced for each candidate
            // before it is resolved.
            val serviceInfo =
                pm.resolveService(
                    serviceIntent.setPackage(info.activityInfo.packageName),
                    0
                )
            if (null != serviceInfo) {
                targets.add(info)
            }
        }
        return targets
    }

    fun getCustomTabsIntent(context: Context, uri: Uri): Intent {
        val targets = queryCustomTabBrowsers(context)
        // The first match wins; there is no ranking among several custom tab browsers.
        val selected = targets.firstOrNull()?.activityInfo?.packageName
        Log.debug(TAG, "getCustomTabsIntent, packageName: $selected")
        // Despite its name, this is an already built CustomTabsIntent, and its intent is changed
        // in place.
        val builder = CustomTabsIntent.Builder().build()
        if (selected != null) {
            builder.intent.setPackage(selected)
        }
        // The returned intent carries the custom tab extras; the caller must start it.
        builder.intent.setData(uri)
        return builder.intent
    }

    fun openCustomTab(context: Context, uri: Uri) {
        val targets = queryCustomTabBrowsers(context)
        val selected = targets.firstOrNull()?.activityInfo?.packageName
        Log.debug(TAG, "openCustomTab, packageName: $selected")
        val builder = CustomTabsIntent.Builder().build()
        if (selected != null) {
            builder.intent.setPackage(selected)
        }
        // Unlike openExternalBrowser, nothing here catches a failure to launch, so any exception
        // reaches the caller.
        builder.launchUrl(context, uri)
    }

    /**
     * Only parse failures are turned into null here, because getExternalBrowserIntent already
     * catches its own errors.
     */
    fun getExternalBrowserIntentOrNull(context: Context, url: String): Intent? {
        return try {
            val uri = Uri.parse(url)
            getExternalBrowserIntent(context, uri)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getExternalBrowserIntent failed", e)
            null
        }
    }

    fun getExternalBrowserIntent(context: Context, uri: Uri): Intent {
        return try {
            val pm = context.packageManager
            val intent = Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(CHROME_PACKAGE)
                .setData(uri)
            // The intent is pinned to Chrome, so a non-empty result means Chrome can open this
            // URI.
            val list = pm.queryIntentActivities(intent, 0)
            val isChromeExist = list.isNotEmpty()
            Log.debug(TAG, "getExternalBrowserIntent, isChromeExist: $isChromeExist")
            if (isChromeExist) {
                intent
            } else {
                // With no package set, the system picks the default handler or asks the user.
                Intent(Intent.ACTION_VIEW, uri)
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getExternalBrowserIntent failed", e)
            Intent(Intent.ACTION_VIEW, uri)
        }
    }

    fun openExternalBrowserUrl(context: Context, url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = getExternalBrowserIntent(context, uri)
            // startActivity can throw, e.g. when no activity handles the URI; that is caught
            // below, logged and reported.
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "openExternalBrowser failed", e)
            ValrezaSentry.capture(e)
        }
    }

    fun openExternalBrowser(context: Context, uri: Uri) {
        try {
            val intent = getExternalBrowserIntent(context, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "openExternalBrowser failed", e)
            ValrezaSentry.capture(e)
        }
    }
}
