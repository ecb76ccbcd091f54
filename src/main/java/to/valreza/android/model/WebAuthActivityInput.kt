/*
 * Parcelable input pairing an OAuth provider with its OAuth URL.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebAuthActivityInput(
    val oauthProvider: OauthProvider,
    val oauthUrl: String
) : Parcelable
