/*
 * Holds the inputs for creating a livestream; notice and membership plan id default to null.
 */
package to.valreza.android.model

data class LiveCreationParams(
    val title: String,
    val notice: String? = null,
    val membershipPlanId: String? = null,
    val backgroundImage: LiveCastBackgroundImage,
    val target: LiveStreamTarget
)
