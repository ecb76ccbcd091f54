/*
 * Declares feature-permission checks: a batch form returning AllowedFeatures and a single-feature
 * form returning a Boolean.
 */
package to.valreza.android.repo.user

import to.valreza.android.data.model.user.AllowedFeatures
import to.valreza.android.data.model.user.FeatureName

interface AllowedFeaturesRepository {
    suspend fun checkAllowedFeatures(features: List<FeatureName>): AllowedFeatures
    suspend fun checkAllowedFeature(feature: FeatureName): Boolean
}
