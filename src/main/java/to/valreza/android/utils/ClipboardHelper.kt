/*
 * Copies plain text to the system clipboard and reports the outcome as a Boolean. Any exception is
 * logged under TAG and turned into false rather than thrown to the caller.
 */
package to.valreza.android.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Utility class to copy text to clipboard
 */
object ClipboardHelper {
    private val TAG = "AppClipboard"

    public fun copyPlainText(context: Context, plainText: String): Boolean {
        return try {
            val clipboard = getClipboardManager(context)

            // The clip label is the same fixed string for every text copied.
            clipboard.setPrimaryClip(ClipData.newPlainText("storeProductShareLink", plainText))
            true
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "error on using clipboard", e)
            false
        }
    }

    private fun getClipboardManager(context: Context): ClipboardManager {
        // If the service is missing, this cast throws; copyPlainText catches that and returns
        // false.
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }
}
