/*
 * Flow helpers of the full-screen charge dialog. observe hands each non-null value of a flow to
 * the observer while the owner is started, as LiveData.observe does. The find* streams pick out of
 * the dialog's state what the view model asked the view to do, each only when it changes; payment
 * is available unless the state says it is blocked. rollBanners moves the banner pager one page on
 * every interval until its coroutine is cancelled. The state helpers merge the wallet and screening
 * info into the state, and carry the view model's events into it.
 */
package to.valreza.android.ui.billing.chargeDialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.Wallet
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiEvent
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiState
import to.valreza.android.utils.NavigationAction

internal fun <T : Any> Flow<T?>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    asLiveData().observe(owner) { value -> value?.let(observer) }
}

internal val StateFlow<ChargeDialogUiState>.findBillingItemKey: Flow<BillingItemKey?>
    get() = map { it.billingItemKey }.distinctUntilChanged()

internal val StateFlow<ChargeDialogUiState>.findNavigationActionType: Flow<NavigationAction?>
    get() = map { it.navigationActionType }.distinctUntilChanged()

internal val StateFlow<ChargeDialogUiState>.findOfferwallUserName: Flow<String?>
    get() = map { it.offerwallUserName }.distinctUntilChanged()

internal val StateFlow<ChargeDialogUiState>.isPaymentAvailable: Boolean
    get() = value.isPaymentBlocked != true

internal suspend fun ViewPager2.rollBanners(intervalMillis: Long, owner: LifecycleOwner) {
    while (true) {
        delay(intervalMillis)
        withContext(Dispatchers.Main) {
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) &&
                (adapter?.itemCount ?: 0) > 1
            ) {
                setCurrentItem(currentItem + 1, true)
            }
        }
    }
}

/**
 * Merges the wallet and screening info into the dialog's local state.
 */
internal fun chargeDialogUiStateTransform(
    wallet: Wallet?,
    screeningInfo: ScreeningInfo,
    state: ChargeDialogUiState,
): ChargeDialogUiState = state.copy(wallet = wallet, screeningInfo = screeningInfo)

/**
 * Carries an event's request into the state: a billing launch becomes the in-app product's billing
 * key, a navigation action and an offerwall user are kept as they are; other events change nothing.
 */
internal fun ChargeDialogUiState.withEvent(event: ChargeDialogUiEvent?): ChargeDialogUiState = when (event) {
    is ChargeDialogUiEvent.LaunchBillingFlow ->
        copy(billingItemKey = BillingItemKey.ProductBilling(BillingClient.ProductType.INAPP, event.productId))
    is ChargeDialogUiEvent.HandleIntentActionType -> copy(navigationActionType = event.type)
    is ChargeDialogUiEvent.OpenTnkOfferwall -> copy(offerwallUserName = event.myUid)
    else -> this
}
