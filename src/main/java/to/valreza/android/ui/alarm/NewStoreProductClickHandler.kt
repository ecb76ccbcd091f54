/*
 * Click action for a new-store-product alarm, usable wherever a (Context) -> Unit is expected.
 */
package to.valreza.android.ui.alarm

import android.content.Context
import to.valreza.android.api.model.AlarmNewStoreProductData
import to.valreza.android.model.ScreeningInfo

class NewStoreProductClickHandler(
    private val holder: AlarmListViewHolder,
    private val viewModel: AlarmListViewModel,
    private val screeningInfo: ScreeningInfo,
    private val data: AlarmNewStoreProductData
) : (Context) -> Unit {
    override operator fun invoke(c: Context) {
        // The context is ignored; the authenticity flag and product id go to the holder to update
        // the view model.
        holder.updateViewModel(viewModel, screeningInfo.isAuthentic, data.productId)
    }
}
