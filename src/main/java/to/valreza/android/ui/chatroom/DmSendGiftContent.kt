/*
 * Compose layer of the DM gift screen, drawn over the view-based pager: a full-size box that holds
 * the snackbar host at its bottom centre, so the messages the activity's handler shows in the
 * shared SnackbarHostState appear above the gift list.
 */
package to.valreza.android.ui.chatroom

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import to.valreza.android.ui.component.snackbar.AppSnackbarHost

@Composable
fun DmSendGiftContent(snackbarHostState: SnackbarHostState) {
    Box(modifier = Modifier.fillMaxSize()) {
        AppSnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
