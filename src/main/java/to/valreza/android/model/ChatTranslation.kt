/*
 * Room entity caching translations; each row is unique by cid, locale and id together, and
 * translation may be null.
 */
package to.valreza.android.model

import androidx.room.Entity

@Entity(
    tableName = "chat_translations",
    primaryKeys = ["cid", "locale", "id"]
)
data class ChatTranslation(
    val cid: String,
    val id: String,
    val locale: String,
    val translation: String?,
)
