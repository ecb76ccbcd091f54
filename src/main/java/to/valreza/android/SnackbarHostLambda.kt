/*
 * Composable snackbar host that keeps snackbars inside the safe drawing area, anchored at the
 * bottom centre.
 */
package to.valreza.android

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import to.valreza.android.ui.component.snackbar.AppSnackbarHost

class SnackbarHostLambda(private val snackbarState: SnackbarHostState) {

    @Composable
    fun renderSnackbarHost() {
        // safeDrawingPadding is applied before fillMaxWidth, so the box fills only the width left
        // after system bar and cutout insets.
        Box(
            modifier = Modifier
                .safeDrawingPadding()
                .fillMaxWidth()
        ) {
            AppSnackbarHost(
                snackbarState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}
