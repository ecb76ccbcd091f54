/*
 * Parcelable OAuth outcome: success carries the provider and token, cancel carries only the
 * provider, and failure carries nothing.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a when can cover every case without else.
 */
sealed class WebAuthActivityResult : Parcelable {
    /**
     * OAuth 인증이 성공하였을 때.
     */
    @Parcelize
    data class Success(val oauthProvider: OauthProvider, val token: String) : WebAuthActivityResult()

    /**
     * OAuth 인증이 취소되었을 때.
     */
    @Parcelize
    data class Canceled(val oauthProvider: OauthProvider) : WebAuthActivityResult()

    /**
     * OAuth 인증이 실패하였을 때.
     */
    @Parcelize
    object Failed : WebAuthActivityResult()
}
