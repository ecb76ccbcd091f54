/*
 * Bridges a WebView page's JavaScript to the app under the name returned by getInterfaceName. The
 * page calls setResult with a JSON string, which is parsed into a PostcodeSearchWebInterfaceResult
 * and handed to onResult. A parse failure is logged, reported to ValrezaSentry and shown as an error
 * toast, and onResult then receives null, so every call ends in exactly one onResult call.
 */
package to.valreza.android.ui.common

import android.webkit.JavascriptInterface
import to.valreza.android.model.PostcodeSearchWebInterfaceResult
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import webview.BottomSheetTitle

class PostcodeSearchWebInterface(private val onResult: (PostcodeSearchWebInterfaceResult?) -> Unit) :
    BottomSheetTitle {

    ///////////////////////////////////////////////////////////////////////////
    // properties
    ///////////////////////////////////////////////////////////////////////////

    override fun getInterfaceName(): String = "PostcodeSearchWebInterface"

    ///////////////////////////////////////////////////////////////////////////
    // exposed methods
    ///////////////////////////////////////////////////////////////////////////

    @JavascriptInterface
    fun setResult(resultJsonString: String) {
        // WebView calls @JavascriptInterface methods on a background thread rather than the main
        // thread, so onResult runs on that thread too.
        Log.info(getTag(), "postcode search result, result: $resultJsonString")

        val result = try {
            JsonUtils.fromJson2(
                resultJsonString, PostcodeSearchWebInterfaceResult::class.java
            )
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to parse PostcodeSearchWebInterfaceResult", e)
            ValrezaSentry.capture(e)
            Toaster.showError()
            null
        }

        onResult(result)
    }
}
