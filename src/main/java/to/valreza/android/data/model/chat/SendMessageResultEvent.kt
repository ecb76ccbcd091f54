/*
 * Wraps a send result with an id, a fresh random UUID unless given.
 */
package to.valreza.android.data.model.chat

import java.util.UUID

data class SendMessageResultEvent(
    val id: String = UUID.randomUUID().toString(),
    val result: SendMessageResult
)
