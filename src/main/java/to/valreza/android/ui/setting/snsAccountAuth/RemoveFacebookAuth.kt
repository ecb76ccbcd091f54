/*
 * Asks the user in a bottom sheet to confirm facebook removal and, on acceptance, tells the
 * fragment's view model to delete the facebook sns auth.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.R
import to.valreza.android.model.PlatformType
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType

/** confirm and remove facebook auth
 *
 * @receiver sns account auth fragment*/
suspend fun SNSAccountAuthFragment.removeFacebookAuth() {
    val dialog = ConfirmBottomSheetDialogFragment.create(getString(R.string.sns_auth_dialog_facebook_remove_title), getString(R.string.sns_auth_dialog_facebook_remove_body))
    dialog.show(requireActivity().supportFragmentManager, SNSAccountAuthFragment.getTag())
    // awaitResult suspends until the dialog returns a result, and any result other than ACCEPT
    // leaves the auth in place.
    if(dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) SNSAccountAuthFragment.getViewModelOf(this).deleteSnsAuth(PlatformType.FACEBOOK)
}
