/*
 * Turns a message's creation time into the paging cursor that the chat message endpoints take:
 * the ISO-8601 text of the instant, the same form as the createdOn strings the server sends.
 */
package to.valreza.android.repo.chat

import org.threeten.bp.Instant

fun toCursor(createdOn: Instant): String = createdOn.toString()
