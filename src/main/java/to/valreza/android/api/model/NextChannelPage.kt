/*
 * Models a paging response whose cursor may be null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextChannelPage(val cursor: String?)
