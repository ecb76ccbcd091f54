/*
 * Collects status bar, navigation bar and keyboard (IME) sizes for an activity's view and pushes
 * them to one WindowLayoutListener. start() installs an insets listener on the view and a
 * DisplayFrameObserver on the activity. Both callbacks update the shared nullable fields and then
 * call dispatchLayoutChange, which sends the current values with 0 or false for anything not yet
 * measured. From API 30 the IME values come from the insets, and on earlier versions from the
 * frame callback; stop() undoes start() and drops the listener.
 */
package to.valreza.android.utils

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

@StabilityInferred(parameters = 0)
class WindowLayoutObserver(private val activity: Activity, private val view: View) {

    companion object {
        private const val TAG = "ValrezaWindowLayoutObserver"
    }

    private var layoutListener: WindowLayoutListener? = null

    private var layoutTracker: DisplayFrameObserver? = null

    // statusBarHeight
    private var statusBarHeight: Int? = null

    // navigationBarHeight
    private var navigationBarHeight: Int? = null

    private var imeShowing: Boolean? = null

    private var imeHeight: Int? = null

    private var imeHeightChanged: Boolean? = null

    /**
     * Records bar heights from the insets, optionally pads the view, updates the IME state on API
     * 30+, then dispatches. Returning CONSUMED leaves the view's children no insets to apply.
     */
    private fun onApplyWindowInsets(isKeepLayout: Boolean, view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val stableInsets = insets.getInsets(
            WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout()
        )
        val sysBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        // This is the top of the status bar and display cutout combined, so a cutout taller than
        // the bar sets the height.
        statusBarHeight = stableInsets.top
        navigationBarHeight = sysBars.bottom

        if (isKeepLayout) {
            val sysBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // keep the view's content clear of the system bars
            view.setPadding(sysBarInset.left, sysBarInset.top, sysBarInset.right, sysBarInset.bottom)
        }
        // from API 30 the IME state is taken from the window insets
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            imeShowing = imeInsets.bottom > 0
            val newHeight = imeInsets.bottom
            var imeHeightChanged = false
            // A null imeHeight means there was no earlier measurement, so the first pass always
            // counts as a change; for example, 0 and then 0 again reports changed, then unchanged.
            if (imeHeight == null || newHeight != imeHeight) {
                imeHeight = newHeight
                imeHeightChanged = true
            }

            // The local of the same name shadows the field, which is why this is needed.
            this.imeHeightChanged = imeHeightChanged
        }

        dispatchLayoutChange()
        return WindowInsetsCompat.CONSUMED
    }

    /**
     * isKeepLayout is captured by the insets lambda for as long as this registration lasts.
     */
    fun start(isKeepLayout: Boolean = false) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { quest, insets ->
            onApplyWindowInsets(isKeepLayout, quest, insets)
        }

        val layoutTracker = DisplayFrameObserver(activity)
        layoutTracker.show()
        layoutTracker.setKeyboardListener(object : VisibleFrameListener {
            override fun onVisibleFrameChanged(left: Int, top: Int, right: Int, bottom: Int) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On API 30+ the insets pass owns the IME values, so a frame change only
                    // clears the changed flag and re-sends the last known heights.
                    this@WindowLayoutObserver.imeHeightChanged = false
                } else {
                    // before API 30 the IME height is estimated from the visible frame
                    val imeHeight = (top) - (bottom)
                    this@WindowLayoutObserver.imeShowing =
                        imeHeight > (top - left).toDouble() * 0.15
                    var imeHeightChanged = false
                    if (this@WindowLayoutObserver.imeHeight == null || imeHeight != this@WindowLayoutObserver.imeHeight) {
                        this@WindowLayoutObserver.imeHeight = imeHeight
                        imeHeightChanged = true
                    }

                    this@WindowLayoutObserver.imeHeightChanged = imeHeightChanged
                }

                dispatchLayoutChange()
            }
        })

        this.layoutTracker = layoutTracker
    }

    private fun dispatchLayoutChange() {
        Log.debug(
            getTag(), "onChange"
                    + ", statusBarHeight: " + (statusBarHeight ?: 0)
                    + ", navigationBarHeight: " + (navigationBarHeight ?: 0)
                    + ", isImeShowing: " + (imeShowing ?: false)
                    + ", imeHeight: " + (imeHeight ?: 0)
                    + ", isImeHeightChanged: " + (imeHeightChanged ?: false)
        )

        layoutListener?.onLayoutChanged(
            statusBarHeight ?: 0,
            navigationBarHeight ?: 0,
            imeShowing ?: false,
            imeHeight ?: 0,
            imeHeightChanged ?: false,
        )
    }

    /**
     * Removes the insets listener, releases the frame observer and forgets the listener, so
     * setLayoutListener must be called again after a later start().
     */
    fun stop() {
        ViewCompat.setOnApplyWindowInsetsListener(view, null)

        layoutTracker?.dispose()
        layoutTracker = null

        layoutListener = null
    }

    fun setLayoutListener(listener: WindowLayoutListener) {
        layoutListener = listener
    }

    /**
     * The same listener as a function of the five values, in onLayoutChanged's order.
     */
    fun setLayoutListener(listener: (Int, Int, Boolean, Int, Boolean) -> Unit) {
        setLayoutListener(object : WindowLayoutListener {
            override fun onLayoutChanged(
                statusBarHeight: Int,
                navigationBarHeight: Int,
                isImeShowing: Boolean,
                imeHeight: Int,
                isImeHeightChanged: Boolean
            ) = listener(statusBarHeight, navigationBarHeight, isImeShowing, imeHeight, isImeHeightChanged)
        })
    }
}
