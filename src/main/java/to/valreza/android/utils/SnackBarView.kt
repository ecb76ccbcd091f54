/*
 * Builds a snackbar from an inflated SnackBarSuccessBinding and passes its root view and optional
 * duration to SnackbarController. Both companion factories inflate a detached binding, construct
 * the view and then call bind(), so the text, action visibility and click handling are set before
 * the caller uses the controller. createFromData copies the text, action label and duration from a
 * SnackBarData, while create passes null for all three.
 */
package to.valreza.android.utils

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import app.databinding.SnackBarSuccessBinding
import androidx.core.text.HtmlCompat

internal class SnackBarView(
    container: View,
    private val binding: SnackBarSuccessBinding,
    private val text: String,
    private val clickText: String?,
    private val onClickListener: (() -> Unit)?,
    duration: SnackBarDuration?
) : SnackbarController(container, binding.root, duration?.duration) {

    /**
     * Runs the caller's listener first and then dismisses, so every click closes the snackbar
     * after the action has run.
     */
    private fun handleClick(v: View?) {
        onClickListener?.invoke()
        dismiss()
    }

    fun bind() {
        with(binding) {
            content.text = text
            // The clickable text view is shown only when clickText is non-null, and its text is set on
            // that same branch.
            clickableText.isVisible = if (clickText != null) {
                clickableText.text = HtmlCompat.fromHtml(clickText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                true
            } else false

            onClickListener?.let {
                // The whole root view becomes clickable, not only the action view, and only when a
                // listener was given.
                root.setOnClickListener(::handleClick)
            }

        }
    }

    companion object {
        fun create(
            container: View,
            text: String
        ): SnackBarView = SnackBarView(
            container,
            binding = SnackBarSuccessBinding.inflate(LayoutInflater.from(container.context), null, false),
            text = text,
            clickText = null,
            onClickListener = null,
            duration = null
        ).apply { bind() }

        fun createFromData(
            container: View,
            data: SnackBarData,
            onClickListener: (() -> Unit)? = null
        ): SnackBarView = SnackBarView(
            container,
            binding = SnackBarSuccessBinding.inflate(LayoutInflater.from(container.context), null, false),
            text = data.content,
            clickText = data.clickableText,
            onClickListener = onClickListener,
            duration = data.duration
        ).apply { bind() }
    }
}
