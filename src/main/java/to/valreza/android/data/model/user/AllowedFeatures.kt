/*
 * Holds feature permission flags; checkAllowed maps each FeatureName to its flag, null when unset.
 */
package to.valreza.android.data.model.user

data class AllowedFeatures(
        val groupMessageSubscriberWillBeExpired: Boolean? = null
) {
    fun checkAllowed(feature: FeatureName): Boolean? = when (feature) {
        FeatureName.GROUP_MESSAGE_SUBSCRIBER_WILL_BE_EXPIRED -> groupMessageSubscriberWillBeExpired
    }
}
