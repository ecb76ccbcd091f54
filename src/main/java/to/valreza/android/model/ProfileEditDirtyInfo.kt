/*
 * Flags which profile fields were edited, packed as a parcelable value for passing between Android
 * components.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileEditDirtyInfo(
    val isNameDirty: Boolean,
    val isUsernameDirty: Boolean = false,
    val isBioDirty: Boolean,
    val isProfileImageDirty: Boolean,
    val isCoverImageDirty: Boolean? = null,
    val validNickname: Boolean? = null,
) : Parcelable {

    /**
     * A null cover-image flag counts as unedited, because any() only matches entries equal to
     * true.
     */
    fun isDirty(): Boolean = listOf<Boolean?>(
        this.isNameDirty,
        this.isUsernameDirty,
        this.isBioDirty,
        this.isProfileImageDirty,
        this.isCoverImageDirty
    ).any { it == true }
}
