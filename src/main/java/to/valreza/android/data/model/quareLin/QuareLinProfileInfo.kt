/*
 * Pairs a profile-edit completion flag with a default bio text.
 */
package to.valreza.android.data.model.quareLin

data class QuareLinProfileInfo(
    val isProfileEditFinished: Boolean,
    val defaultBioText: String
)
