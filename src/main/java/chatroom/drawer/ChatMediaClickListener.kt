/*
 * Click callback handed to each drawer media holder, receiving an id and idx.
 */
package chatroom.drawer

interface ChatMediaClickListener {
    fun onMediaClick(id: String, idx: Int)
}
