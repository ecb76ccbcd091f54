/*
 * Starts the toolbar profile image collection through valrezaLaunchIn on a caller-supplied scope,
 * which therefore bounds how long it runs.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.utils.valrezaLaunch

private class ToolbarLaunchAction(
    private val fragment: DmChatRoomFragment,
) {
    fun launch(scope: CoroutineScope) {
        scope.valrezaLaunch {
            ProfileImageCollection(fragment).collectProfileImages()
        }
    }
}
