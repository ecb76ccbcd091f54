/*
 * Holds the editable profile name, username and bio as one parcelable value.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileEditState(
    val name: String,
    val username: String,
    val bio: String,
) : Parcelable
