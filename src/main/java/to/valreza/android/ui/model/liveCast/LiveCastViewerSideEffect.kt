/*
 * One-off commands that tell the viewer screen to open a dialog; only the membership dialog
 * carries data, and that data may be null.
 */
package to.valreza.android.ui.model.liveCast

sealed class LiveCastViewerSideEffect {
	object HostMoreBtnDialogShow : LiveCastViewerSideEffect()

	object GiftSendingDialogShow : LiveCastViewerSideEffect()

	object TranslationTutorialDialogShow : LiveCastViewerSideEffect()

	data class MembershipDialogShow(val membership: Membership?) : LiveCastViewerSideEffect()
}
