package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter

/** callback on adding other auth list.
 *
 * @property otherAuthListAdapter sns account authentication button list adapter to add other item*/
class AddOtherAuthsCallback(private val otherAuthListAdapter: SNSAuthOtherButtonAdapter) : (List<String>) -> Unit{
    /** function called on callback event.
     *
     * @param profiles other auth profile list to add*/
    override fun invoke(profiles : List<String>) { profiles.forEach { otherAuth -> otherAuthListAdapter.addOtherButton(otherAuth) } }
}
