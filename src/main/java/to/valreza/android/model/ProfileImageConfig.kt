/*
 * Models a profile image source as absent, a remote URL or locally selected media; since the class
 * is sealed, an exhaustive when-expression must handle all three.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import to.valreza.android.ui.model.media.SelectedMedia

sealed class ProfileImageConfig : Parcelable {

    @Parcelize
    object Empty : ProfileImageConfig()

    @Parcelize
    data class Remote(
        val url: String,
    ) : ProfileImageConfig()

    @Parcelize
    data class Local(
        val media: SelectedMedia,
    ) : ProfileImageConfig()
}
