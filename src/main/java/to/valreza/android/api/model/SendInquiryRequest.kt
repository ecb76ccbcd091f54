/*
 * Request body whose email, title and content are all required non-null strings.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendInquiryRequest(
    val email: String,
    val title: String,
    val content: String,
)
