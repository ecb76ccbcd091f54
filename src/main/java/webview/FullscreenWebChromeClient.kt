/*
 * Shows WebView custom views, such as fullscreen video, over the activity's decor view. Showing
 * saves the current system UI flags and orientation, then forces landscape and immersive mode.
 * Hiding removes the view, puts the saved values back and notifies WebView through the stored
 * callback. getDeviceHeader drops the activity, after which both show and hide return without
 * doing anything.
 */
package webview

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.webkit.WebChromeClient
import android.widget.FrameLayout

class FullscreenWebChromeClient(activity: Activity): FullscreenChromeClient() {
    /**
     * Nullable so that getDeviceHeader can release it; each callback returns early once it is
     * null.
     */
    private var activity: Activity? = activity
    private var customView: View? = null
    private var systemUiVisibility: Int? = null
    private var requestedOrientation: Int? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    /**
     * Returns a fresh 10 by 10 ARGB bitmap, fully transparent, in place of a default poster.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
    }
    /**
     * Nothing is removed or restored here, so a custom view still shown stays attached and the
     * forced orientation and flags remain.
     */
    override fun getDeviceHeader() {
        activity = null
        customView = null
        systemUiVisibility = null
        requestedOrientation = null
        customViewCallback = null
    }

    override fun onHideCustomView() {
        val activity: Activity = activity ?: return
        (activity.window.decorView as FrameLayout).removeView(customView)
        customView = null
        // Restores only values saved by an earlier show; they stay set after hiding and are
        // overwritten on the next show.
        systemUiVisibility?.let {
            activity.window.decorView.systemUiVisibility = it
        }
        requestedOrientation?.let {
            activity.requestedOrientation = it
        }
        // Tells WebView that the view is gone, then clears the callback so it is not called twice.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        val activity: Activity = activity ?: return
        // A second show while one view is already up hides the current view and does not show the
        // new one.
        if (customView != null) {
            onHideCustomView()
            return
        }

        customView = view
        // Saved before anything changes, so that hiding brings back the page's own state rather
        // than landscape or immersive mode.
        systemUiVisibility = activity.window.decorView.systemUiVisibility
        requestedOrientation = activity.requestedOrientation
        activity.requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        customViewCallback = callback

        (activity.window.decorView as FrameLayout).addView(
            customView,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Hides the status and navigation bars and lets content lay out under them, keeping the
        // layout stable as the bars come and go.
        activity.window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
