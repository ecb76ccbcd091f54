/*
 * Draws the payment management top bar, with a back button that calls onNavigateToBack and a
 * trailing heart-count widget that shows uiState.walletHeartCount. Tapping the widget does not
 * open anything itself. It sends OpenChargeDialog through onIntent, so the intent handler decides
 * what happens. invoke only forwards to Content, so it must also be called from a composable
 * context.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import to.valreza.android.R
import to.valreza.android.component.compose.ValrezaToolbar
import to.valreza.android.component.compose.ValrezaToolbarStartButtonType
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiIntent
import to.valreza.android.ui.model.payment.PaymentManagementHomeUiState
import androidx.compose.ui.unit.dp

internal class PaymentManagementHomeToolbarContent(
    private val onNavigateToBack: () -> Unit,
    private val uiState: PaymentManagementHomeUiState,
    private val onIntent: (PaymentManagementHomeUiIntent) -> Unit
) {
    @Composable
    operator fun invoke() = Content()

    @Composable
    fun Content() {
        ValrezaToolbar(
            title = stringResource(R.string.payment_management_title_v3),
            startButtonType = ValrezaToolbarStartButtonType.BACK,
            onClickStartButton = { onNavigateToBack() }
        ) {
            PaymentManagementHomeToolbarHeartCount(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(end = 16.dp),
                heartCount = uiState.walletHeartCount,
                onHeartCountClicked = {
                    onIntent(PaymentManagementHomeUiIntent.OpenChargeDialog)
                }
            )
        }
    }
}

/**
 * The composable form of the top bar, as PaymentManagementHomeScreen calls it.
 */
@Composable
internal fun Content(
    onNavigateToBack: () -> Unit,
    uiState: PaymentManagementHomeUiState,
    onIntent: (PaymentManagementHomeUiIntent) -> Unit,
) = PaymentManagementHomeToolbarContent(onNavigateToBack, uiState, onIntent)()
