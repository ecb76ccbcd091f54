/*
 * Re-parents camera views into wrapper layouts, pairing them by index; invoking the object runs
 * the same switch, and with the flag false wrapper 0 receives the last view.
 */
package to.valreza.android.ui.videoCalling

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

internal class CameraViewSwitch(
    private val views: List<FrameLayout>,
    private val wrappers: List<RelativeLayout>,
    private val isMyCameraInBigScreen: Boolean
) : () -> Unit {
    override fun invoke() {
        switchViews()
    }

    fun switchViews() {
        // Android rejects adding a child that still has a parent, so every view is detached first.
        views.forEach {
            (it.parent as? ViewGroup)?.removeView(it)
        }

        // Re-attach the camera views to the wrappers, swapped unless the own camera is in the big screen
        (wrappers zip if (isMyCameraInBigScreen) views else views.reversed())
            .forEach { (wrapper, view) ->
                wrapper.addView(view)
            }
    }
}
