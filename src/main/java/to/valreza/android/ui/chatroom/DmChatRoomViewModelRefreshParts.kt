/*
 * Loads the profile and refreshes the bot concurrently in the caller's scope, then returns both
 * results in that order.
 */
package to.valreza.android.ui.chatroom

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun DmChatRoomViewModel.awaitRefreshParts(scope: CoroutineScope): List<Any> {
    val deferreds = listOf(
        scope.async { getDmChatRoomData() },
        scope.async { forwardRefreshBot() }
    )
    // If either part fails, awaitAll throws rather than returning partial results.
    return deferreds.awaitAll()
}
