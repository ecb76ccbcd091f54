/*
 * Abstract holder that both media grid cell holders extend, so one adapter can serve them.
 */
package to.valreza.android.ui.chatroom.item.media

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ChatMediaContentBaseViewHolder(
    val view: View
) : RecyclerView.ViewHolder(view)
