/*
 * Builds a snackbar from a message, an optional HTML clickable label, an optional click callback
 * and an optional duration. It hands the inflated root view and the duration to
 * SnackbarController. Both factory methods inflate the binding without a parent and call bind
 * before returning, so the views are filled before the snackbar is used.
 */
package to.valreza.android.utils

import android.view.LayoutInflater
import android.view.View
import app.databinding.SnackBarDefaultTextBinding
import androidx.core.text.HtmlCompat
import to.valreza.android.R

class SnackbarMessage(
    container: View,
    private val binding: SnackBarDefaultTextBinding,
    private val message: String,
    private val clickText: String?,
    val onClickListener: (() -> Unit)?,
    duration: SnackBarDuration?
) : SnackbarController(container, binding.root, duration?.duration) {

    companion object {
        fun create(container: View, text: String?): SnackbarMessage {
            val binding =
                SnackBarDefaultTextBinding.inflate(
                    LayoutInflater.from(container.context),
                    null,
                    false
                )
            // A missing text shows the app's default error message.
            val message = text ?: container.context.getString(R.string.default_error_message)
            return SnackbarMessage(container, binding, message, null, null, null).apply {
                bind()
            }
        }

        fun createFromData(
            container: View,
            data: SnackBarData,
            onClickListener: (() -> Unit)? = null
        ): SnackbarMessage {
            val binding =
                SnackBarDefaultTextBinding.inflate(
                    LayoutInflater.from(container.context),
                    null,
                    false
                )

            return SnackbarMessage(
                container,
                binding,
                data.content,
                data.clickableText,
                onClickListener,
                data.duration
            )
                .apply {
                    bind()
                }
        }
    }

    fun bind() {
        binding.apply {
            content.text = message

            clickableText.apply {
                // A null clickText hides the label; otherwise the label shows the text parsed as
                // HTML.
                clickText?.run {
                    visibility = View.VISIBLE
                    text = HtmlCompat.fromHtml(this, 0)
                } ?: run {
                    visibility = View.GONE
                }
            }

            // Without a callback the root gets no click listener, so tapping it does nothing here.
            onClickListener?.run {
                val context = this@SnackbarMessage
                root.setOnClickListener { v -> onClickHandler(context, v) }
            }
        }
    }
}

private fun onClickHandler(
    ctx: SnackbarMessage,
    @Suppress("UNUSED_PARAMETER") v: View
) {
    // The callback runs first and the snackbar is then dismissed, so a tap both notifies the
    // caller and closes the snackbar.
    ctx.onClickListener?.invoke()
    ctx.dismiss()
}
