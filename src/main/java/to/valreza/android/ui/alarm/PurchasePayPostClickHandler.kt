/*
 * Click action for a paid-post purchase alarm that opens the post's detail screen.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import to.valreza.android.api.model.AlarmPurchasePayPostData

class PurchasePayPostClickHandler(
    private val data: AlarmPurchasePayPostData,
    private val holder: AlarmListViewHolder
) : (Context) -> Unit {
    override operator fun invoke(c: Context) {
        // Does nothing when the post or its id is null.
        data.post?.id?.let { holder.openPostDetail(c, it) }
    }
}
