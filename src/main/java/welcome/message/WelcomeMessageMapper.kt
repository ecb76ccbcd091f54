/*
 * Turns the server's welcome message config into the app's WelcomeMessageConfig: the text stored
 * under the user's language code (empty when there is none) and the media payload as a remote
 * image or video config, or Empty for no or unknown media. The payload itself is kept as well.
 */
package welcome.message

import javax.inject.Inject
import to.valreza.android.api.model.setting.WelcomeMessageConfigResponse
import to.valreza.android.api.model.setting.WelcomeMessageMediaPayload
import to.valreza.android.data.model.setting.welcomeMessage.WelcomeMessageConfig
import to.valreza.android.model.RemoteVideoStatus
import to.valreza.android.model.WelcomeMessageMediaConfig

class WelcomeMessageMapper @Inject constructor() {

    fun toWelcomeMessageConfig(config: WelcomeMessageConfigResponse, languageCode: String?): WelcomeMessageConfig =
        WelcomeMessageConfig(
            messageText = languageCode?.let { config.texts?.get(it) } ?: "",
            media = config.media?.let { toMediaConfig(it) } ?: WelcomeMessageMediaConfig.Empty,
            mediaPayload = config.media
        )

    // A video without a known status counts as uploaded, i.e. not yet done encoding.
    private fun toMediaConfig(media: WelcomeMessageMediaPayload): WelcomeMessageMediaConfig =
        when (media.type) {
            "image" -> WelcomeMessageMediaConfig.RemoteImage(media.url, media.width, media.height)
            "video" -> WelcomeMessageMediaConfig.RemoteVideo(
                url = media.url,
                width = media.width,
                height = media.height,
                thumbnailUrl = media.thumbnailUrl,
                thumbnailWidth = media.thumbnailWidth,
                thumbnailHeight = media.thumbnailHeight,
                status = media.status?.let { RemoteVideoStatus.of(it) } ?: RemoteVideoStatus.UPLOADED
            )
            else -> WelcomeMessageMediaConfig.Empty
        }
}
