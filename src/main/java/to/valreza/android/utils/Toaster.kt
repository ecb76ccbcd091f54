/*
 * Process-wide singleton that holds one Context, from which the companion builds Toast objects.
 * initialize must run before any builder that reads instance; until then those builders throw
 * IllegalArgumentException, either from requireNotNull or from an explicit throw. The four styled
 * builders inflate a custom layout through a ContextThemeWrapper on R.style.AppTheme, set its
 * content text and attach it as the toast view with LENGTH_SHORT. Builders return the Toast
 * without showing it, except showError, which shows its toast.
 */
package to.valreza.android.utils

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.Toast
import androidx.annotation.StringRes
import app.databinding.ToastCustomBlackNotificationBinding
import app.databinding.ToastCustomErrorNotificationBinding
import app.databinding.ToastCustomNotificationBinding
import app.databinding.ToastGreenNotificationBinding
import to.valreza.android.R

class Toaster private constructor(private val context: Context) {

    companion object {
        @Volatile
        private var instance: Toaster? = null

        fun initialize(applicationContext: Context): Toaster = instance ?: synchronized(this) {
            instance ?: Toaster(applicationContext).also { instance = it }
        }

        /**
         * Each *FromRes variant resolves the string from the stored context and then delegates to
         * the matching text builder.
         */
        fun makeToastFromRes(resId: Int) =
            makeToast(requireNotNull(instance?.context).getString(resId))

        fun makeToast(text: CharSequence): Toast {
            val context = requireNotNull(instance?.context)
            // The wrapper resolves the layout's theme attributes against R.style.AppTheme,
            // whatever theme the stored context carries.
            val binding = ToastCustomBlackNotificationBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(context, R.style.AppTheme)
                )
            )
            binding.content.text = text
            return Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                view = binding.root
            }
        }

        fun makeInfoToastFromRes(resId: Int) =
            makeInfoToast(requireNotNull(instance?.context).getString(resId))

        /**
         * Follows the same steps as makeToast but inflates ToastCustomErrorNotificationBinding;
         * makeSuccessToast and makeWarningToast differ only in the binding they inflate.
         */
        fun makeInfoToast(text: CharSequence): Toast {
            val context = requireNotNull(instance?.context)
            val binding = ToastCustomErrorNotificationBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(context, R.style.AppTheme)
                )
            )
            binding.content.text = text
            return Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                view = binding.root
            }
        }

        fun makeSuccessToastFromRes(resId: Int) =
            makeSuccessToast(requireNotNull(instance?.context).getString(resId))

        fun makeSuccessToast(text: CharSequence): Toast {
            val context = requireNotNull(instance?.context)
            val binding = ToastCustomNotificationBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(context, R.style.AppTheme)
                )
            )
            binding.content.text = text
            return Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                view = binding.root
            }
        }

        fun makeWarningToastFromRes(resId: Int) =
            makeWarningToast(requireNotNull(instance?.context).getString(resId))

        fun makeWarningToast(text: CharSequence): Toast {
            val context = requireNotNull(instance?.context)
            val binding = ToastGreenNotificationBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(context, R.style.AppTheme)
                )
            )
            binding.content.text = text
            return Toast(context).apply {
                duration = Toast.LENGTH_SHORT
                view = binding.root
            }
        }

        /**
         * Plain Toast.makeText on the stored context, with duration defaulting to LENGTH_SHORT;
         * like makeToastWithDuration, it throws "ValrezaToast not initialized" before initialize has
         * run.
         */
        fun makeToastFromResId(
            @StringRes
            messageResId: Int,
            duration: Int = Toast.LENGTH_SHORT
        ): Toast = instance
            ?.let { Toast.makeText(it.context, messageResId, duration) }
            ?: throw IllegalArgumentException("ValrezaToast not initialized")

        /**
         * This builder and makeToastFromContextText use the caller's context, so they work without
         * initialize.
         */
        fun makeToastFromContext(
            context: Context,
            @StringRes messageResId: Int,
            duration: Int
        ): Toast = Toast.makeText(context, messageResId, duration)

        fun makeToastFromContextText(
            context: Context,
            text: CharSequence,
            duration: Int
        ): Toast = Toast.makeText(context, text, duration)

        fun makeToastWithDuration(text: CharSequence, duration: Int): Toast =
            instance
                ?.let { Toast.makeText(it.context, text, duration) }
                ?: throw IllegalArgumentException("ValrezaToast not initialized")

        /**
         * Shows text at once in the makeToast style; a null text shows nothing.
         */
        fun show(text: CharSequence?) {
            text?.let { makeToast(it).show() }
        }

        /**
         * A null message falls back to R.string.default_error_message, and the toast is shown at
         * once for LENGTH_SHORT.
         */
        fun showError(message: String? = null) {
            makeToastWithDuration(
                message ?: requireNotNull(instance?.context).getString(R.string.default_error_message),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
