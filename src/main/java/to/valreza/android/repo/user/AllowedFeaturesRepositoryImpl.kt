/*
 * Asks the API on the IO dispatcher which features are allowed, sending the features' ids, and
 * wraps the answer in AllowedFeatures. The single-feature check reuses the list call with a
 * one-element list.
 */
package to.valreza.android.repo.user

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.user.AllowedFeatures
import to.valreza.android.data.model.user.FeatureName

class AllowedFeaturesRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : AllowedFeaturesRepository {
    private val api = ValrezaApi.getInstance()

    override suspend fun checkAllowedFeatures(features: List<FeatureName>) = withContext(ioDispatcher) {
        val response = api.getAllowedFeatures(features.map { it.id })
        // Only groupMessageSubscriberWillBeExpired is copied from the response.
        AllowedFeatures(
            groupMessageSubscriberWillBeExpired = response.groupMessageSubscriberWillBeExpired,
        )
    }

    override suspend fun checkAllowedFeature(feature: FeatureName) = withContext(ioDispatcher) {
        val allowed = checkAllowedFeatures(listOf(feature))
        // A null from checkAllowed throws IllegalStateException rather than being treated as
        // false.
        allowed.checkAllowed(feature) ?: error("invalid allowedFeatures response")
    }
}
