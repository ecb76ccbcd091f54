/*
 * Pairs a welcome message's text and media config with an API media payload, which may be null.
 */
package to.valreza.android.data.model.setting.welcomeMessage

import to.valreza.android.api.model.setting.WelcomeMessageMediaPayload
import to.valreza.android.model.WelcomeMessageMediaConfig

data class WelcomeMessageConfig(
    val messageText: String,
    val media: WelcomeMessageMediaConfig,
    val mediaPayload: WelcomeMessageMediaPayload?
)
