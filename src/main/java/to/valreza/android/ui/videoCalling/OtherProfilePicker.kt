/*
 * Returns the avatar uid when isFan is true and the fan uid otherwise, giving the other party's
 * uid.
 */
package to.valreza.android.ui.videoCalling

class OtherProfilePicker {
    suspend fun pickOtherProfile(
        avatarProfileUid: String,
        fanProfileUid: String,
        isFan: Boolean
    ): String {
        return if (isFan){
            avatarProfileUid
        } else {
            fanProfileUid
        }
    }
}
