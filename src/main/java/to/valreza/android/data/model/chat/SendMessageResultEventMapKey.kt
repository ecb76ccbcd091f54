/*
 * Pairs uid and cid as a map key; data-class equality makes equal pairs match.
 */
package to.valreza.android.data.model.chat

data class SendMessageResultEventMapKey(
    val uid: String,
    val cid: String
)
