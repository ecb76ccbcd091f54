/*
 * Wraps a Snackbar whose default content is swapped for a caller-supplied view as soon as the
 * controller is built, so show and dismiss only toggle that prepared snackbar.
 */
package to.valreza.android.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar
import androidx.core.content.ContextCompat

open class SnackbarController(
    container: View,
    private val snackBarView: View,
    private val durationInMillis : Long? = null
) {

    /**
     * Created with empty text and short length; the text is never shown, and the length is
     * replaced when durationInMillis is given.
     */
    private val snackbar: Snackbar = Snackbar.make(container, "", Snackbar.LENGTH_SHORT)

    init {
        applyLayout()
    }

    fun show(anchorView: View? = null) {
        if (anchorView != null) {
            // The anchor stays set on the snackbar, so later calls without one keep the previous
            // anchor.
            snackbar.setAnchorView(anchorView)
        }
        snackbar.show()
    }

    fun dismiss() {
        snackbar.dismiss()
    }

    // Replaces the snackbar's own content with the custom view on a transparent background.
    fun applyLayout() {
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Clears the built-in text and action views before the custom view is added at index 0.
        snackbarLayout.removeAllViews()
        snackbarLayout.setPadding(0, 0, 0, 0)
        snackbarLayout.setBackgroundColor(
            ContextCompat.getColor(snackbarLayout.context, android.R.color.transparent)
        )
        snackbarLayout.addView(snackBarView, 0)
        durationInMillis?.let {
            snackbar.setDuration(it.toInt())
        }
    }
}

