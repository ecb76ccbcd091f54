/*
 * JSON form of a chat media item whose adapter Moshi generates; an omitted price or paid defaults
 * to 0 or null, which makes the item available unless expiresOn is set.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

@JsonClass(generateAdapter = true)
data class ChatMediaItemJson(
    override val cid:String,

    override val msgId:String,

    override val idx:Int,

    override val total:Int?,

    override val type:String,

    override val mediaType:String,

    override val status:String?,

    override val fromCid:String?,

    override val expiresOn:Instant?,

    override val price:Int = 0,

    override val paid:Boolean? = null,

    override val data: RawJson,

    override val fromUid:String,

    override val createdOn:Instant

) : ChatMediaItem()
