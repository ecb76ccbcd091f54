/*
 * Abstract user profile shape. isCeleb and isFan compare userType with the companion constants, so
 * any other userType string makes both false.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
abstract class User {
    abstract val uid: String
    abstract val userType: String
    abstract val displayName: String
    abstract val profileUrl: String?
    abstract val isDefaultProfile: Boolean
    abstract val name: String
    abstract val username: String
    abstract val description: String

    val isCeleb: Boolean
        get() = userType == TYPE_CELEB
    val isFan: Boolean
        get() = userType == TYPE_FAN

    abstract val locale: String?

    /**
     * Main User Type
     */
    companion object {
        const val TYPE_CELEB = "celebrity"
        const val TYPE_FAN = "fan"
    }
}
