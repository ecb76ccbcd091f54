/*
 * Suspending contract to read the welcome-message settings and replace them with text plus an
 * optional media payload and optional uploaded media, reporting a Boolean.
 */
package to.valreza.android.repo.setting

import to.valreza.android.api.model.UploadedMedia
import to.valreza.android.api.model.setting.WelcomeMessageMediaPayload
import to.valreza.android.data.model.setting.welcomeMessage.WelcomeMessageConfig

interface WelcomeMessageRepository {
    suspend fun getWelcomeMessageConfig(): WelcomeMessageConfig
    suspend fun updateWelcomeMessage(messageText: String, media: WelcomeMessageMediaPayload?, upload: UploadedMedia?): Boolean
}
