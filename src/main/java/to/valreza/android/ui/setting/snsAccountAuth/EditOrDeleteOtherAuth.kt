/*
 * Shows an edit/delete bottom sheet for a tapped other-auth button and sends the choice either to
 * an edit dialog or to a delete on the view model.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.R
import to.valreza.android.model.PlatformType
import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogFragment
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogType

/** edit or delete other auth
 *
 * @receiver sns account auth fragment
 * @param pos position of the clicked item in the auth button list
 * @param oldValue old value of another auth button item
 * @param facebookAuthAdapter facebook auth button adapter whose item count precedes the other auth items*/
suspend fun SNSAccountAuthFragment.editOrDeleteOtherAuth(pos: Int, oldValue: String, facebookAuthAdapter: SNSAuthOtherButtonAdapter){
    // If show returns null, the safe call yields null and falls to the empty else branch, which
    // also handles any other result.
    when(EditDeleteBottomSheetDialogFragment.show(requireActivity().supportFragmentManager)?.awaitResult()){
        EditDeleteBottomSheetDialogType.EDIT -> {
            // The list position counts the facebook items placed before the other-auth items, so
            // subtracting their count gives the index within the other-auth list; for example, pos
            // 2 with one facebook item gives index 1.
            showAuthEditDialog(PlatformType.OTHER, getString(R.string.sns_auth_dialog_profile), getString(R.string.sns_auth_dialog_hint_other), oldValue = oldValue, index = pos - facebookAuthAdapter.itemCount)
        }
        EditDeleteBottomSheetDialogType.DELETE -> {
            // Delete uses the same offset index and also passes the old value.
            SNSAccountAuthFragment.getViewModelOf(this).deleteOtherAuth(PlatformType.OTHER, pos - facebookAuthAdapter.itemCount, oldValue)
        }
        else -> {}
    }
}
