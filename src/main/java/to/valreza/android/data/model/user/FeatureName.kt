/*
 * Enumerates the features AllowedFeatures can check, each paired with a string id.
 */
package to.valreza.android.data.model.user

enum class FeatureName(val id: String) {
    GROUP_MESSAGE_SUBSCRIBER_WILL_BE_EXPIRED("group-message:subscriber-will-be-expired"),
}
