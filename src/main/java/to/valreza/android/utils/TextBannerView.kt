/*
 * A warning banner built on SnackbarController from an inflated SnackBarWarningBinding, showing a
 * fixed text.
 */
package to.valreza.android.utils

import android.view.LayoutInflater
import android.view.View
import app.databinding.SnackBarWarningBinding

class TextBannerView(
    container: View,
    val binding: SnackBarWarningBinding,
    val text: String,
) : SnackbarController(container, binding.root) {
    fun bindText() {
        binding.apply {
            content.text = text
        }
    }

    companion object {
        /**
         * Inflates with no parent and without attaching, then binds the text before returning, so
         * callers get a banner with its content already set.
         */
        fun create(container: View, text: String): TextBannerView =
            TextBannerView(
                container = container,
                binding = SnackBarWarningBinding.inflate(
                    LayoutInflater.from(container.context),
                    null,
                    false
                ),
                text = text,
            ).apply {
                bindText()
            }
    }
}
