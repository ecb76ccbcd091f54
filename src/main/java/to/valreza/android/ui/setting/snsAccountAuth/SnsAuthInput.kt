/*
 * The settings SNS-account screen's input and edit steps. inputDialogOf asks for a profile value
 * and registers it through SNSAccountAuthViewModel (an index marks an edit of an "other" row).
 * addSnsAuthPair offers edit or delete for a filled platform row, updateFacebookAuth confirms
 * removing the Facebook link, and updateOtherAuth offers edit or delete for an "other" row.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.PlatformType
import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogFragment
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogType
import to.valreza.android.ui.dialog.EditTextConfirmDialogFragment

suspend fun inputDialogOf(
    title: String,
    regex: String?,
    hint: String,
    oldValue: String?,
    fragment: SNSAccountAuthFragment,
    type: PlatformType,
    index: Int?,
) {
    val dialog = EditTextConfirmDialogFragment.newInstance(title, hint, regex = regex, oldValue = oldValue)
    dialog.show(fragment.requireActivity().supportFragmentManager, SNSAccountAuthFragment.getTag())
    val input = dialog.awaitResult() ?: return
    // Only the typed platforms have their own auth info; an "other" profile is a link.
    val authInfo = SnsAuthInfo.getSnsAuthInfoByType(type, input) ?: SnsAuthInfo.Other(input, type)
    SNSAccountAuthFragment.getViewModelOf(fragment).registerByManualInput(type, authInfo, oldValue, index)
}

suspend fun SNSAccountAuthFragment.showAuthEditDialog(
    type: PlatformType,
    title: String,
    hint: String,
    regex: String? = null,
    oldValue: String? = null,
    index: Int? = null,
) = inputDialogOf(title, regex, hint, oldValue, this, type, index)

suspend fun SNSAccountAuthViewModel.addSnsAuthPair(
    fragment: SNSAccountAuthFragment,
    type: PlatformType,
    title: String,
    hint: String,
    oldValue: String,
) {
    when (EditDeleteBottomSheetDialogFragment.show(fragment.requireActivity().supportFragmentManager)?.awaitResult()) {
        EditDeleteBottomSheetDialogType.EDIT -> fragment.showAuthEditDialog(
            type, title, hint, regex = if (type == PlatformType.INSTAGRAM) "^[a-zA-Z0-9_.]*$" else null, oldValue = oldValue
        )
        EditDeleteBottomSheetDialogType.DELETE -> deleteSnsAuth(type)
        else -> {}
    }
}

@Suppress("UnusedReceiverParameter")
suspend fun SNSAccountAuthViewModel.updateFacebookAuth(fragment: SNSAccountAuthFragment) = fragment.removeFacebookAuth()

@Suppress("UnusedReceiverParameter")
suspend fun SNSAccountAuthViewModel.updateOtherAuth(
    fragment: SNSAccountAuthFragment,
    oldValue: String?,
    pos: Int,
    facebookAuthAdapter: SNSAuthOtherButtonAdapter,
) = fragment.editOrDeleteOtherAuth(pos, oldValue.orEmpty(), facebookAuthAdapter)
