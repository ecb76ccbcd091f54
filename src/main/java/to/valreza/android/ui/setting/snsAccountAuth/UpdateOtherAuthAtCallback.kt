package to.valreza.android.ui.setting.snsAccountAuth

import kotlin.Pair
import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter

/** callback on update other auth at index.
 *
 * @property otherAuthListAdapter sns account authentication button list adapter to update specified other item's profile*/
class UpdateOtherAuthAtCallback(private val otherAuthListAdapter: SNSAuthOtherButtonAdapter) : (Pair<Int, String>) -> Unit{
    /** function called on callback event.
     *
     * @param indexAndProfile specified index to update newer profile*/
    override fun invoke(indexAndProfile : Pair<Int, String> ) { otherAuthListAdapter.updateProfile(indexAndProfile.first, indexAndProfile.second) }
}
