package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter

/** callback on adding other auth list.
 *
 * @property otherAuthListAdapter sns account authentication button list adapter to add other item*/
class AddOtherAuthsCallback(private val otherAuthListAdapter: SNSAuthOtherButtonAdapter) : (List<String>) -> Unit{
    /** function called on callback event.
     *
     * @param p1 other auth profile list to add*/
    override fun invoke(p1 : List<String>) { p1.forEach { otherAuth -> otherAuthListAdapter.addOtherButton(otherAuth) } }
}
