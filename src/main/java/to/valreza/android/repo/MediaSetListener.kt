/*
 * Callback reporting a changed media-set flag for one message index.
 */
package to.valreza.android.repo

interface MediaSetListener {
    fun onMediaSetChanged(msgId: String, idx: Int, isMediaSet: Boolean)
}
