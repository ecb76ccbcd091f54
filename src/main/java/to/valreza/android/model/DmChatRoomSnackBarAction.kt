/*
 * Defines the snack-bar actions of a DM chat room: undoing a block of the user with a given uid,
 * and opening a settings screen for a given target.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import to.valreza.android.utils.SnackBarAction

/**
 * Snack bar actions of the DM chat room.
 */
@StabilityInferred(parameters = 0)
sealed class DmChatRoomSnackBarAction: SnackBarAction {
    data class UndoBlockAction(val targetUid: String) : SnackBarAction
    data class GoToSettigActivity(val target: SettingActivityTarget) : SnackBarAction
}
