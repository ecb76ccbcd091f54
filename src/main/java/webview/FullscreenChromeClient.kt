/*
 * WebChromeClient base that adds one abstract hook every subclass must implement.
 */
package webview

import android.webkit.WebChromeClient

abstract class FullscreenChromeClient : WebChromeClient() {
    // Drops the references held to the activity and the custom view.
    abstract fun getDeviceHeader()
}
