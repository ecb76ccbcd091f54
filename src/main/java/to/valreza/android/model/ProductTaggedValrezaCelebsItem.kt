/*
 * Holds four required strings (uid, profileUrl, displayName, username) for Moshi JSON.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductTaggedValrezaCelebsItem(
  val uid: String,
  val profileUrl: String,
  val displayName: String,
  val username: String
)
