/*
 * Shows a Material bottom sheet whose visibility follows the caller's isVisible flag, while user
 * dismissal is only requested through onDismissRequest. One remembered sheet state is shared by
 * the show/hide effect, the visibility callback, the back handler and the layout. The sheet skips
 * the half-expanded stop and has rounded top corners.
 */
package to.valreza.android.ui.component.modalBottomSheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ValrezaModalBottomSheet(
	isVisible: Boolean,
	onDismissRequest: () -> Unit,
	scrimColor: Color? = null,
	dismissOnUserInteraction: Boolean = true,
	onStateChanged: ((Boolean) -> Unit)? = null,
	bottomSheetMargin: Dp = 16.dp,
	skipPartiallyExpanded: Boolean = true,
	topCornerRadius: Dp = 32.dp,
	tonalElevation: Dp = ModalBottomSheetDefaults.Elevation,
	dragHandle: Boolean = false,
	bodyPadding: Dp = 0.dp,
	sheetContent: @Composable ColumnScope.() -> Unit,
) {
	MaterialTheme {
		// Remembered without keys; the veto lambda reads dismissOnUserInteraction and
		// onDismissRequest through updated states, so it always uses the latest values.
		val density = LocalDensity.current
		val currentDismissOnUserInteraction by rememberUpdatedState(dismissOnUserInteraction)
		val currentOnDismissRequest by rememberUpdatedState(onDismissRequest)
		val modalBottomSheetState = remember {
			ModalBottomSheetState(
				initialValue = ModalBottomSheetValue.Hidden,
				density = density,
				confirmValueChange = { sheetValue ->
					if (sheetValue == ModalBottomSheetValue.Hidden) {
						// Returning false rejects the move to Hidden, so a swipe or scrim tap
						// leaves the sheet shown.
						if (currentDismissOnUserInteraction) {
							currentOnDismissRequest()
						}
						// not dismissible -> do nothing, return to shown state
						currentDismissOnUserInteraction
					} else {
						// allow any other state changes
						true
					}
				},
				isSkipHalfExpanded = skipPartiallyExpanded,
			)
		}

		// Restarts whenever isVisible changes, which cancels any running show or hide animation.
		LaunchedEffect(isVisible) {
			if (isVisible) {
				modalBottomSheetState.show()
			} else {
				modalBottomSheetState.hide()
			}
		}

		// Reports the sheet's own visibility, so changes from swipes are reported too.
		LaunchedEffect(modalBottomSheetState.isVisible) {
			onStateChanged?.invoke(modalBottomSheetState.isVisible)
		}

		// Back only asks the caller to dismiss. The sheet hides once the caller sets isVisible to
		// false.
		BackHandler(
			enabled = modalBottomSheetState.isVisible,
			onBack = { onDismissRequest() },
		)

		val modifier = Modifier.fillMaxSize()
		val sheetShape = RoundedCornerShape(
			topStart = topCornerRadius,
			topEnd = topCornerRadius,
		)

		// The empty trailing lambda means the layout hosts only the sheet overlay.
		ModalBottomSheetLayout(
			sheetContent = {
				Column(
					modifier = Modifier
						.navigationBarsPadding()
						.fillMaxWidth()
						.padding(bottom = bottomSheetMargin)
						.padding(bodyPadding),
				) {
					// A small grey bar centred at the top of the sheet when dragHandle is set.
					if (dragHandle) {
						Box(
							modifier = Modifier
								.align(Alignment.CenterHorizontally)
								.padding(vertical = 12.dp)
								.size(width = 32.dp, height = 4.dp)
								.background(Color.LightGray, RoundedCornerShape(2.dp)),
						)
					}
					sheetContent()
				}
			},
			modifier = modifier,
			sheetState = modalBottomSheetState,
			sheetShape = sheetShape,
			sheetElevation = tonalElevation,
			scrimColor = scrimColor ?: ModalBottomSheetDefaults.scrimColor
		) {
		}
	}
}
