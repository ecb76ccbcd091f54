package to.valreza.android.model

import com.squareup.moshi.JsonClass

/**
 * Some undefined auth error
 */
@JsonClass(generateAdapter = true)
data class UndefinedAuthError(
    override val code: String,
    override val message: String? = null,
) : AuthError()
