/*
 * Reply kinds, which Moshi reads and writes as "reply" or "comment".
 */
package to.valreza.android.model

import com.squareup.moshi.Json

enum class ReplyType {
    @Json(name = "reply") REPLY,
    @Json(name = "comment") COMMENT;
}
