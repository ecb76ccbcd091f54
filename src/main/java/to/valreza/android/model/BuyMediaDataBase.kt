/*
 * Holds only a non-null type string, which has no default value.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true) public data class BuyMediaDataBase(public val type: String)
