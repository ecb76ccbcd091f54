package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.model.SwitchToCelebButtonItem
import to.valreza.android.ui.common.SNSAuthAddButtonAdapter

/** callback on setting add button enabled.
 *
 * @property addButtonAdapter add button list adapter to enable/disable add button*/
class SetAddButtonEnabledCallback(private val addButtonAdapter: SNSAuthAddButtonAdapter) : (List<SwitchToCelebButtonItem.OtherItem>) -> Unit{
    /** function called on callback event.
     *
     * @param otherItems additional auth list*/
    override fun invoke(otherItems : List<SwitchToCelebButtonItem.OtherItem>){ addButtonAdapter.setPlaceholderVisible(otherItems.size < 3) }
}
