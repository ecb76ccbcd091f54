/*
 * Auth error read by Moshi, with a required code and a message that defaults to null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialError(
    override val code: String,
    override val message: String? = null
) : AuthError()
