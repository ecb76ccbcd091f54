/*
 * Pairs a welcome-message creation flag with a default message text.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinWelcomeMessageInfo(
    val isWelcomeMessageCreated: Boolean,
    val defaultMessage: String
)
