/*
 * The switch-to-celeb SNS step's dialogs and submission. showInputDialog asks for a profile value
 * and hands it to SNSAuthViewModel: a preset platform's value as its auth result, an "other" value
 * as a new item or, with an index, as the new value of that row. updatePresetValue and
 * updateOtherProfile offer edit or delete for a filled row. completeSwitchToCeleb sends the
 * application with the payload and file kept in SwitchToCelebViewModel and the linked accounts.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import androidx.lifecycle.ViewModelProvider
import to.valreza.android.R
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.PlatformType
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogFragment
import to.valreza.android.ui.dialog.EditDeleteBottomSheetDialogType
import to.valreza.android.ui.dialog.EditTextConfirmDialogFragment

internal suspend fun showInputDialog(
    title: String,
    regex: String?,
    wordLimit: Int?,
    hint: String,
    oldValue: String?,
    from: SNSAuthFragment,
    platformType: PlatformType,
    index: Int?,
) {
    val dialog = EditTextConfirmDialogFragment.newInstance(title, hint, regex, wordLimit, oldValue)
    dialog.show(from.requireActivity().supportFragmentManager, SNSAuthFragment.TAG)
    val input = dialog.awaitResult() ?: return
    when {
        platformType != PlatformType.OTHER ->
            from.viewModel.postAuthResult(platformType, SnsAuthInfo.getSnsAuthInfoByType(platformType, input))
        index != null -> from.viewModel.postIndexValue(index, input)
        else -> from.viewModel.postProfile(input)
    }
}

internal suspend fun updatePresetValue(context: SNSAuthFragment, platformType: PlatformType, title: String, hint: String, oldValue: String) {
    when (EditDeleteBottomSheetDialogFragment.show(context.requireActivity().supportFragmentManager)?.awaitResult()) {
        EditDeleteBottomSheetDialogType.EDIT -> {
            // Instagram keeps the rule of a new entry: letters, digits, underscore and dot, at most 30.
            val isInstagram = platformType == PlatformType.INSTAGRAM
            showInputDialog(
                title, if (isInstagram) "^[a-zA-Z0-9_.]*$" else null, if (isInstagram) 30 else null,
                hint, oldValue, context, platformType, null
            )
        }
        EditDeleteBottomSheetDialogType.DELETE -> context.viewModel.postAuthResult(platformType, null)
        else -> {}
    }
}

internal suspend fun updateOtherProfile(context: SNSAuthFragment, oldValue: String?, pos: Int) {
    when (EditDeleteBottomSheetDialogFragment.show(context.requireActivity().supportFragmentManager)?.awaitResult()) {
        EditDeleteBottomSheetDialogType.EDIT -> showInputDialog(
            context.getString(R.string.sns_auth_dialog_profile), null, null,
            context.getString(R.string.sns_auth_dialog_hint_other), oldValue, context, PlatformType.OTHER, pos
        )
        EditDeleteBottomSheetDialogType.DELETE -> context.viewModel.postPosition(pos, oldValue)
        else -> {}
    }
}

internal suspend fun completeSwitchToCeleb(context: SNSAuthFragment, snsAuthInfos: List<SnsAuthInfo>) {
    val sharedVm = ViewModelProvider(context.requireActivity())[SwitchToCelebViewModel::class.java]
    val payload = checkNotNull(sharedVm.getPayload()) { "no switchToCeleb payload" }
    val file = checkNotNull(sharedVm.getFile()) { "no switchToCeleb file" }
    context.viewModel.applyUserTypeSwitch(payload, file, snsAuthInfos)
}
