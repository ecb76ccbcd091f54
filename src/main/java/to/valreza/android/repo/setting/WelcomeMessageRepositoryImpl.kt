/*
 * Loads and saves the user's welcome message. Both operations run on the IO dispatcher, wait for
 * the first value of the signed-in user's LiveData as a flow, and derive a language code from that
 * user's locale. Reading maps the server config with that code and falls back to an empty config.
 * Writing stores the text under the code and reports whether the server returned a config.
 */
package to.valreza.android.repo.setting

import androidx.lifecycle.asFlow
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.UploadedMedia
import to.valreza.android.api.model.setting.UpdateWelcomeMessageRequest
import to.valreza.android.api.model.setting.WelcomeMessageMediaPayload
import to.valreza.android.data.model.setting.welcomeMessage.WelcomeMessageConfig
import to.valreza.android.model.WelcomeMessageMediaConfig
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.LocaleUtil
import welcome.message.WelcomeMessageMapper

class WelcomeMessageRepositoryImpl @javax.inject.Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val welcomeMessageMapper: WelcomeMessageMapper
) : WelcomeMessageRepository {

    private val repository: ValrezaRepository = ValrezaRepository.getInstance()
    private val api: ValrezaApi = ValrezaApi.getInstance()


    override suspend fun getWelcomeMessageConfig(): WelcomeMessageConfig {
        return withContext(ioDispatcher) {

            // first() suspends until the auth-user LiveData emits a value, then stops collecting,
            // so this read waits for a user to be available.
            val user = repository.authUserLiveData.asFlow().first()
            val response = api.fetchUserWelcomeMsg()
            // The language code is null when the user has no locale or parseLocale returns null;
            // the read path tolerates this and hands null to the mapper.
            val languageCode = user?.locale?.let { locale ->
                LocaleUtil.parseLocale(locale)?.languageCode
            }

            // When the response has no config, an empty text, Empty media and a null media payload
            // are returned instead of failing.
            response.config?.let {
                welcomeMessageMapper.toWelcomeMessageConfig(it, languageCode)
            } ?: run {
                WelcomeMessageConfig(
                    messageText = "",
                    media = WelcomeMessageMediaConfig.Empty,
                    mediaPayload = null
                )
            }
        }
    }


    override suspend fun updateWelcomeMessage(
        messageText: String,
        media: WelcomeMessageMediaPayload?,
        upload: UploadedMedia?
    ): Boolean {
        return withContext(ioDispatcher) {
            val user = repository.authUserLiveData.asFlow().first()
            // Unlike the read path, saving requires a language code: checkNotNull throws
            // IllegalStateException, with the uid and locale in its message, before any request is
            // sent.
            val languageCode: String = checkNotNull(user?.locale?.let { locale ->
                LocaleUtil.parseLocale(locale)?.languageCode
            }) {
                "invalid languageCode, uid: ${user?.uid}, locale: ${user?.locale}"
            }

            // The message text is keyed by the user's language code
            val request = UpdateWelcomeMessageRequest(
                texts = mapOf(languageCode to messageText),
                media = media,
                upload = upload
            )

            val response = api.updateUserWelcomeMsg(request)
            // Success means only that the response carries a non-null config; nothing else in it
            // is checked.
            response.config != null
        }
    }
}
