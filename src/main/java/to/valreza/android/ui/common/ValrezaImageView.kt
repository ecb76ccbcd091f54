/*
 * Extends BigImageView to remember the last URI given to showImage so reloadImage can show it
 * again. It also calls an optional Refreshable whenever the view's size changes. Each setter
 * replaces the previous value, and clearCallback drops the callback.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import com.github.piasy.biv.view.BigImageView

class ValrezaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BigImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ValrezaImageView"
    }

    private var callback: Refreshable? = null
    private var imageUri: Uri? = null

    fun clearCallback() {
        callback = null
    }

    fun resetScale() {
        // Does nothing while ssiv is null.
        ssiv?.resetScaleAndCenter()
    }

    fun reloadImage() {
        // If no URI was shown, or the last one was null, reloading does nothing.
        imageUri?.let {
            showImage(it)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        callback?.refresh()
    }

    fun setCallback(callback: Refreshable) {
        this.callback = callback
    }

    /** Stops an animated image (a GIF the image view factory shows) while its screen is paused. */
    fun pause() {
        ((mainView as? ImageView)?.drawable as? Animatable)?.stop()
    }

    /** Starts again what pause stopped. */
    fun resume() {
        ((mainView as? ImageView)?.drawable as? Animatable)?.start()
    }

    override fun showImage(uri: Uri?) {
        // Stored before delegating, so passing null also clears what reloadImage would show.
        imageUri = uri
        super.showImage(uri)
    }
}
