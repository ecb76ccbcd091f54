/*
 * Draws the pending-withdraw detail body from a Compose State holding the screen's UI state, plus
 * a snackbar host. Each recomposition reads the current state. When that state carries uiData, a
 * scrolling column shows the title, the description, the item card, the pending status and one
 * full-width button for each supported button entry. Button clicks go through remembered
 * PrimaryButtonClickAction and WhiteButtonClickAction wrappers, which call the button's own
 * callback. The snackbar host is drawn whether or not uiData is present.
 */
package to.valreza.android.ui.pending.withdraw.detail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonPrimary
import to.valreza.android.ui.component.btns.FilledButtonWhite
import to.valreza.android.ui.component.itemCard.ItemCardSimple
import to.valreza.android.ui.component.snackbar.AppSnackbarHost
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUiDataButtonType
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenUiState

/**
 * Holds the State object rather than its value, so the read happens inside Content and follows
 * later changes. The SnackbarHostState comes from the caller, so snackbars shown on it elsewhere
 * appear in this body's host.
 */
internal class PendingWithdrawDetailBody(
    private val uiStateDelegate: State<PendingWithdrawDetailScreenUiState>,
    private val snackbarState: SnackbarHostState,
) {
    @Composable
    fun Content(paddingValues: PaddingValues) {
        // Reading value inside the composable subscribes this scope to the state, so each new UI
        // state recomposes the body.
        val uiState = uiStateDelegate.value
        
        // While uiData is null only the snackbar host is drawn. Otherwise the caller's
        // PaddingValues are applied first, then 16dp of inner padding, then verticalScroll, so the
        // scrolling region sits inset by 16dp inside the caller's area.
        uiState.uiData?.let { uiData ->
            Column(
                modifier = Modifier
                    .padding(paddingValues = paddingValues)
                    .fillMaxWidth()
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Title
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiData.title,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    color = ColorPalette.indigo,
                )
                // Description
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = 4.dp,
                        ),
                    text = uiData.desc,
                    color = ColorPalette.gray,
                    fontSize = 14.sp,
                )
                // Item
                ItemCardSimple(
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                        )
                        .fillMaxWidth(),
                    topCaption = uiData.displayName,
                    title = uiData.rewardTitle,
                    currency = uiData.rewardCurrency,
                    price = uiData.rewardPrice,
                    thumbnailUrl = uiData.thumbnailUrl,
                    thumbnailWidth = uiData.thumbnailWidth,
                    thumbnailHeight = uiData.thumbnailHeight,
                )
                // Pending status
                PendingStatusLayoutWrapper(
                    modifier = Modifier
                        .padding(
                            top = 40.dp,
                            bottom = 40.dp,
                        )
                        .fillMaxWidth(),
                    orderStatusString = uiData.rewardReceiveStatus.stateText,
                    orderStatusTextColor = uiData.rewardReceiveStatus.stateTextColorResId,
                    shipmentStatusString = uiData.rewardShipmentStatus.stateText,
                    shipmentStatusTextColor = uiData.rewardShipmentStatus.stateTextColorResId,
                    shipmentTrackingNumber = uiData.rewardShipmentInfo,
                )
                // Buttons
                uiData.buttonList.forEach { button ->
                    when (button.buttonType) {
                        // Every rendered button gets 8dp of bottom padding, so two buttons end up
                        // 8dp apart with 8dp below the last. Button types other than
                        // FILLED_PRIMARY and FILLED_WHITE fall to the empty else branch and render
                        // nothing.
                        PendingWithdrawDetailScreenUiDataButtonType.FILLED_PRIMARY -> {
                            // Keyed on button, so the same wrapper instance survives
                            // recompositions. It is rebuilt only when a button that is not equal
                            // to the previous one reaches this position in the list.
                            val primaryButtonClickAction = remember(button) {
                                PrimaryButtonClickAction(
                                    button = button,
                                )
                            }
                            FilledButtonPrimary(
                                text = button.buttonText,
                                modifier = Modifier
                                    .padding(
                                        bottom = 8.dp,
                                    )
                                    .fillMaxWidth(),
                                size = ButtonSize.medium,
                                onClick = primaryButtonClickAction,
                            )
                        }

                        // White buttons use the same padding, width and medium size as primary
                        // buttons; only the button composable differs.
                        PendingWithdrawDetailScreenUiDataButtonType.FILLED_WHITE -> {
                            // Remembered per button for the same reason as the primary wrapper: it
                            // keeps the click callback instance stable across recompositions of
                            // the list.
                            val whiteButtonClickAction = remember(button) {
                                WhiteButtonClickAction(
                                    button = button,
                                )
                            }
                            FilledButtonWhite(
                                text = button.buttonText,
                                modifier = Modifier
                                    .padding(
                                        bottom = 8.dp,
                                    )
                                    .fillMaxWidth(),
                                size = ButtonSize.medium,
                                onClick = whiteButtonClickAction,
                            )
                        }

                        else -> {}
                    }
                }
            }
        }

        // Emitted after the content and regardless of uiData. The box fills the area inside the
        // caller's padding, which gives the snackbar host a bottom edge to align to.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
        ) {
            // Bottom-centre alignment places snackbars shown through snackbarState at the foot of
            // the padded area.
            AppSnackbarHost(
                modifier = Modifier.align(Alignment.BottomCenter),
                state = snackbarState,
            )
        }
    }
}

/**
 * Draws the body from a plain UI-state value: the value is kept in a State that follows each new
 * one, so the body above recomposes on every change.
 */
@Composable
internal fun PendingWithdrawDetailBody(
    uiState: PendingWithdrawDetailScreenUiState,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    val uiStateDelegate = rememberUpdatedState(uiState)
    remember(snackbarHostState) { PendingWithdrawDetailBody(uiStateDelegate, snackbarHostState) }.Content(paddingValues)
}
