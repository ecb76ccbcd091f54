/*
 * Translates text by calling the shared ValrezaApi inside withContext on the injected IoDispatcher
 * dispatcher, then returns the API's result unchanged.
 */
package to.valreza.android.repo.chat.translate

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.TextListTranslateRequest

class TranslationRepositoryIml @Inject constructor(
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : TranslationRepository {

    /**
     * Resolved lazily on first translation, so building the repository does not call
     * ValrezaApi.getInstance.
     */
    private val valrezaApi: ValrezaApi by lazy {
        ValrezaApi.getInstance()
    }

    override suspend fun getTranslatedTexts(request: TextListTranslateRequest): List<String> {
        // The switch applies only to the API call itself; the caller resumes on its own dispatcher
        // with the list.
        val response = withContext(ioDispatcher) { valrezaApi.postTranslatedTexts(request) }
        return response.orEmpty()
    }

    override suspend fun getTranslatedText(text: String, target: String): String {
        val response = withContext(ioDispatcher) { valrezaApi.getTranslatedText(text, target) }
        return response.orEmpty()
    }
}
