/*
 * Holds a reply target's message id, optional target id and display texts, and emoticonUrl
 * defaults to null.
 */
package to.valreza.android.ui.model.chat

import kotlinx.coroutines.flow.Flow

data class ReplyTarget(
    val msgId: String,
    val targetId: String?,
    val overLine: String,
    val subText: String,
    val mainText: String,
    val emoticonUrl: Flow<String>? = null,
)
