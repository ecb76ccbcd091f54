/*
 * Auth token models, parcelable for Android, in two shapes: one with a refresh token and one
 * without. Moshi reads the JSON key "accountId" into `oauthAccountId`.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

sealed class Token : Parcelable {

    abstract val uid: String
    abstract val accessToken: String
    abstract val oauthAccountId: String
    abstract val provider: String

    /**
     * Variant that also holds a `refreshToken`.
     */
    @Parcelize
    data class Refreshable(
        override val uid: String,
        override val accessToken: String,
        val refreshToken: String,
        @Json(name = "accountId")
        override val oauthAccountId: String,
        override val provider: String,
    ) : Token()

    /**
     * Same fields as `Refreshable`, minus the refresh token.
     */
    @Parcelize
    data class Legacy(
        override val uid: String,
        override val accessToken: String,
        @Json(name = "accountId")
        override val oauthAccountId: String,
        override val provider: String,
    ) : Token()

    /**
     * True only when `provider` is exactly "email". The comparison is case-sensitive.
     */
    fun isSignedUpWithEmail() = provider == "email"
}
