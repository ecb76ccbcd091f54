/*
 * Inflates the empty chat list status layout for the given Context with no parent and without
 * attaching it, so the caller owns placing the returned View.
 */
package to.valreza.android.ui.chat.chatRoomListScreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import to.valreza.android.R

internal object EmptyListSectionViewFactory : (Context) -> View {
    override fun invoke(context: Context): View {
        return LayoutInflater.from(context)
            .inflate(R.layout.item_chat_list_empty_status, null, false)
    }
}
