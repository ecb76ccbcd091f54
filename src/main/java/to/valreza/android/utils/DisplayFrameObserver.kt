/*
 * Tracks how much of the activity's window is visible, such as when the soft keyboard opens. It
 * places an invisible popup over the activity, zero pixels wide and full height, and listens to
 * that popup's layout passes. The popup uses adjust-resize input mode, so its content view is laid
 * out again whenever the visible frame changes. On each global layout pass, it reports the decor
 * view's top and bottom and the visible frame's top and bottom to the registered
 * VisibleFrameListener. Callers set a listener, call show, and call dispose when finished; dispose
 * detaches the layout listener and dismisses the popup.
 */
package to.valreza.android.utils

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.widget.PopupWindow

internal class DisplayFrameObserver(private val activity: Activity): PopupWindow(activity.baseContext) {
    private val contentView: View = View(activity.baseContext)
    private var keyboardListener: VisibleFrameListener? = null
    private var layoutListener: OnGlobalLayoutListener? = null

    companion object {
        const val TAG = "DisplayFrameObserver"
        private fun dispatchFrameChange(observer: DisplayFrameObserver) {
            if(observer.keyboardListener == null) return
            val decorView = observer.activity.window.decorView
            val regionOfInterest = Rect()
            observer.contentView.getWindowVisibleDisplayFrame( regionOfInterest)
            // A frame less than 100 pixels tall is dropped with no callback. For example, top 0
            // and bottom 60 give a height of 60, and nothing is reported.
            if(( regionOfInterest.bottom - regionOfInterest.top ) < (100)) return
            observer.keyboardListener?.onVisibleFrameChanged(decorView.top, decorView.bottom, regionOfInterest.top, regionOfInterest.bottom)
        }
    } // end companion object

    fun dispose() {
        if(keyboardListener != null) keyboardListener = null

        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
        }

        dismiss()
    }

    fun setKeyboardListener(listener: VisibleFrameListener) {
        this.keyboardListener = listener
    }

    fun show() {
        // This guard stops repeated calls from showing the popup twice.
        if(isShowing) return
        val decorView = activity.window.decorView
        if(decorView.isAttachedToWindow) {
            showAtLocation(decorView,Gravity.NO_GRAVITY, 0, 0)
        } else {
            // showAtLocation needs the decor view to be attached to a window, so showing is put
            // off until the view attaches. The listener removes itself first, so it acts only
            // once.
            decorView.addOnAttachStateChangeListener(
                object: View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        v.removeOnAttachStateChangeListener(this)
                        showAtLocation(decorView,Gravity.NO_GRAVITY, 0, 0)
                    }
                    override fun onViewDetachedFromWindow(v: View) {}
                }
            )
        }
    }

    init {
        contentView.let {
            setContentView(it);
            setBackgroundDrawable(ColorDrawable(0));
            width = 0; height = MATCH_PARENT
            softInputMode =
                SOFT_INPUT_ADJUST_RESIZE or
                SOFT_INPUT_STATE_ALWAYS_VISIBLE
            inputMethodMode = INPUT_METHOD_NEEDED
            val listener = OnGlobalLayoutListener { dispatchFrameChange(this) }
            layoutListener = listener
            it.viewTreeObserver.addOnGlobalLayoutListener( listener );
        }
    }
}
