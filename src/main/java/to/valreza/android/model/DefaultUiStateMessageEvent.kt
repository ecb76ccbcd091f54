/*
 * Models one-shot UI messages and maps each to snackbar visuals of a matching type: Success to
 * SUCCESS, Error to ERROR and Info to DEFAULT. Only Error allows a null message; it then falls
 * back to a localized string resource, which is why toSnackbarVisuals takes a Context.
 */
package to.valreza.android.model

import android.content.Context

import to.valreza.android.R
import to.valreza.android.ui.component.snackbar.ValrezaSnackbarVisuals
import to.valreza.android.ui.component.snackbar.SnackbarType

sealed class DefaultUiStateMessageEvent {

	abstract val message: String?

	abstract fun toSnackbarVisuals(context: Context): ValrezaSnackbarVisuals

	data class Success(override val message: String) : DefaultUiStateMessageEvent() {

		override fun toSnackbarVisuals(context: Context): ValrezaSnackbarVisuals {
			return ValrezaSnackbarVisuals(
				message = message,
				snackbarType = SnackbarType.SUCCESS
			)
		}
	}

	data class Error(override val message: String? = null) : DefaultUiStateMessageEvent() {

		override fun toSnackbarVisuals(context: Context): ValrezaSnackbarVisuals {
			// Error() with no argument shows the default_error_message string.
			return ValrezaSnackbarVisuals(
				message = message ?: context.getString(R.string.default_error_message),
				snackbarType = SnackbarType.ERROR
			)
		}
	}

	data class Info(override val message: String) : DefaultUiStateMessageEvent() {

		override fun toSnackbarVisuals(context: Context): ValrezaSnackbarVisuals {
			return ValrezaSnackbarVisuals(
				message = message,
				snackbarType = SnackbarType.DEFAULT
			)
		}
	}
}
