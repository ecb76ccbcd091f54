/*
 * Holds the fields Moshi turns into the JSON body of a reply request; authorUid and rootAuthorUid
 * travel under the keys authorUserKey and userKey.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.ReplyType

@JsonClass(generateAdapter = true)
data class WriteReplyRequest(
    val type: ReplyType,

    val rootKey: String,

    val parentKey: String,

    val content: String,

    @Json(name = "authorUserKey")
    val authorUid: String,

    @Json(name = "userKey")
    val rootAuthorUid: String,

    val extra: WriteReplyRequestExtra? = null
)
