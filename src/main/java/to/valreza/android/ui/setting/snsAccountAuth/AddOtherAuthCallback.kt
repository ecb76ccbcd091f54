package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter

/** callback on adding other auth.
 *
 * @property otherAuthListAdapter sns account authentication button list adapter to add other item*/

class AddOtherAuthCallback(private val otherAuthListAdapter: SNSAuthOtherButtonAdapter) : (String) -> Unit{
    /** function called on callback event.
     *
     * @param profile other auth user profile*/
    override fun invoke(profile : String) { otherAuthListAdapter.addOtherButton(profile) }
}
