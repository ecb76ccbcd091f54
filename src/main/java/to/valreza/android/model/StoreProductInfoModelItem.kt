/*
 * Holds a user's uid, profile URL, display name and user name, all required and non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreProductInfoModelItem(
    val uid: String,
    val profileUrl: String,
    val displayName: String,
    val userName: String,
)
