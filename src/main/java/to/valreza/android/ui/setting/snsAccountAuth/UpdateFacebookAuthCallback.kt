/*
 * Keeps the facebook entry of an auth button adapter in step with a nullable account value: a
 * non-null account adds a labelled button, and null removes one.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.R
import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter
import to.valreza.android.utils.Log

/** callback on update facebook auth button.
 *
 * @property fragment fragment
 * @property facebookAuthAdapter sns account authentication button list adapter to add/remove facebook item*/
class UpdateFacebookAuthCallback(private val fragment: SNSAccountAuthFragment, private val facebookAuthAdapter: SNSAuthOtherButtonAdapter) : (String?) -> Unit{
    /** function called on callback event.
     *
     * @param account facebook account, null when it is removed*/
    override fun invoke(account : String?){
        // The account string is paired with the localized facebook label and the facebook icon to
        // build the button.
        if(account != null) facebookAuthAdapter.addOtherButton(account, fragment.getString(R.string.sns_auth_label_facebook),  R.drawable.com_facebook_favicon_blue)
        else {
            Log.verbose(SNSAccountAuthFragment.getTag(), "remove facebook")
            // Removal always targets index 0, so the facebook button is expected to be the first
            // item of this adapter.
            facebookAuthAdapter.removeItem(0)
        }
    }
}
