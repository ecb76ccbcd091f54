/*
 * Turns Stripe API errors into messages built from the app's string resources. init must be called
 * with the application context before the translator is used, since context is lateinit. Card
 * declines and incorrect numbers get app-specific text. Other Stripe codes keep Stripe's own
 * message. Anything left null falls back to a default message.
 */
package to.valreza.android.utils

import android.content.Context
import com.stripe.android.core.StripeError
import com.stripe.android.view.i18n.ErrorMessageTranslator
import to.valreza.android.R

class StripeErrorMessages {
  companion object {

    private const val LOG_TAG = "AppStripe";

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    fun init(applicationContext: Context) {
      context = applicationContext
    }

    val errorMessageTranslator: ErrorMessageTranslator get() {
      return translator
    }

    private val translator = object: ErrorMessageTranslator {
      override fun translate(
        httpCode: Int,
        errorMessage: String?,
        stripeError: StripeError?
      ): String {
        var msg = errorMessage;
        val code = stripeError?.code

        // This text is appended after both the declined and the incorrect-number messages.
        val cardBrandMsg =
          context.getString(R.string.stripe_error_message_card_brand_restriction)

        if (stripeError != null && code != null) {
          when (code) {

            "card_declined" -> {
              val decline = stripeError.declineCode
              // A card_not_supported decline gets its own text; every other decline gets the
              // generic declined text. Any non-null decline code is then appended on a new line.
              val which = if (decline == "card_not_supported") {
                context.getString(R.string.stripe_error_message_card_not_supported)
              } else {
                context.getString(R.string.stripe_error_message_card_declined)
              }
              msg = "$which $cardBrandMsg"
              if (decline != null) {
                msg += "\n" + context.getString(R.string.stripe_error_message_card_decline_code, decline)
              }
            }

            "incorrect_number" -> {
              msg = "${context.getString(R.string.stripe_error_message_incorrect_number)} $cardBrandMsg"
            }

            else -> {
              // Stripe's message may itself be null, which leads to the default below.
              msg = stripeError.message
            }
          }
        }

        // A message is only guaranteed when the error carries no code, if errorMessage is
        // non-null.
        return msg ?: context.getString(R.string.default_error_message)
      }
    }
  }
}
