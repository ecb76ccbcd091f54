/*
 * Reports whether sending a chat message succeeded or failed; both cases carry uid and cid so
 * results can be matched.
 */
package to.valreza.android.data.model.chat

sealed class SendMessageResult {

    abstract val uid: String

    abstract val cid: String

    data class Succeeded(
        override val uid: String,
        override val cid: String
    ) : SendMessageResult()

    data class Failed(
        override val uid: String,
        override val cid: String,
        val message: String? = null
    ) : SendMessageResult()
}
