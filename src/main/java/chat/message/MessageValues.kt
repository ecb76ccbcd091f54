/*
 * Read-only views of a stored chat message's fields under the ...Value names that the message
 * mappers and chat room delegates read them by.
 */
package chat.message

import org.threeten.bp.Instant
import to.valreza.android.utils.RawJson

val Message2.idValue: String get() = id
val Message2.localIdValue: String? get() = localId
val Message2.cidValue: String get() = cid
val Message2.fromUidValue: String get() = fromUid
val Message2.typeValue: String get() = type
val Message2.textValue: String? get() = text
val Message2.dataValue: RawJson? get() = data
val Message2.uploadValue: RawJson? get() = upload
val Message2.attachmentsValue: RawJson? get() = attachments
val Message2.createdTimeValue: Instant get() = createdTime
val Message2.statusValue: String get() = status
