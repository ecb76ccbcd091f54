/*
 * Shows the confirm sheet that sums up a new post (title, access, text access, heart price,
 * accessible plans, schedule) and suspends until it closes; only an ACCEPT runs onAccepted.
 */
package to.valreza.android.ui.feed.editor

import post.editor.confirm.PostEditorConfirmDialogFragment
import to.valreza.android.R
import to.valreza.android.model.PostEditorConfirmMembershipList
import to.valreza.android.model.PostEditorPostAccessConfig
import to.valreza.android.model.PostReservationConfig
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.DateUtils

internal suspend fun showSubmitConfirmDialogSuspend(
    confirmDialogTitle: String,
    target: PostEditorPostAccessConfig,
    fragment: PostEditorHomeFragment,
    reservationMembership: Int?,
    membershipList: PostEditorConfirmMembershipList?,
    onAccepted: () -> Unit,
) {
    val editorVm = fragment.editorVm
    // The schedule reads as the reservation row does: the reserved time, or the immediate label.
    val schedule = when (val reservation = editorVm.reservationConfigLive.value) {
        is PostReservationConfig.Reserved -> DateUtils.getInstance().getDateTimeFormatter().format(reservation.reservedAt)
        else -> fragment.getString(R.string.post_editor_reservation_config_immediate_post)
    }
    val dialog = PostEditorConfirmDialogFragment.newInstance(
        title = confirmDialogTitle,
        access = target,
        textAccess = editorVm.textAccessConfigLive.value,
        price = reservationMembership,
        membershipList = membershipList,
        schedule = schedule,
    )
    dialog.show(fragment.requireActivity().supportFragmentManager, PostEditorHomeFragment.TAG)
    if (dialog.awaitResult() == ConfirmDialogResultType.ACCEPT) {
        onAccepted()
    }
}
