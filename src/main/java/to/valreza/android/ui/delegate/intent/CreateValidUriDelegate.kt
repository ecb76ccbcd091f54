/*
 * Converts a URL string to an Android Uri on the injected dispatcher, returning null instead of
 * throwing on failure.
 */
package to.valreza.android.ui.delegate.intent

import android.net.Uri
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import to.valreza.android.utils.getTag
import to.valreza.android.utils.logThrowable
import to.valreza.android.utils.resolveValrezaUri
import app.di.factory.DefaultDispatcher

class CreateValidUriDelegate @Inject constructor(
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) {
    // Returns null (and logs the failure) when the URL cannot be turned into a Uri.
    suspend operator fun invoke(targetUrl: String): Uri? {
        return withContext(defaultDispatcher) {
            runCatching {
                // The !! turns a null result into a NullPointerException, so an unresolvable URL
                // takes the same logged-failure path as a thrown error.
                targetUrl.resolveValrezaUri()!!
            }.onFailure {
                it.logThrowable(getTag(this))
            }.getOrNull()
        }
    }
}
