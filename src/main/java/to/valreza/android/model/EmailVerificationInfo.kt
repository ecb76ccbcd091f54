/*
 * Bundles the email, an optional new email and password, and the nonce.
 */
package to.valreza.android.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcelable code, and Moshi generates the JSON adapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmailVerificationInfo(
    val email: String = "",
    val newEmail: String? = null,
    val password: String? = null,
    val nonce: String = "",
) : Parcelable
