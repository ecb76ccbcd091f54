package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter

/** callback on remove other auth at index.
 *
 * @property otherAuthListAdapter sns account authentication button list adapter to remove specified other item by index*/
class RemoveOtherAuthAtCallback(private val otherAuthListAdapter: SNSAuthOtherButtonAdapter) : (Int) -> Unit{
    /** function called on callback event.
     *
     * @param index other item index to remove*/
    override fun invoke(index : Int) { otherAuthListAdapter.removeItem(index) }
}
