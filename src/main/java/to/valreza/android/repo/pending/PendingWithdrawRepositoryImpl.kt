/*
 * Connects the pending-withdraw screens to the network API and a key-value store. It loads and
 * maps payment-history items, posts shipping and roulette-reward updates, and fetches a token for
 * an authenticated link. The detail call turns one raw history item into a display model by
 * deriving a shipment status, a confirmation status and an action button from the item's fields.
 * The list call builds a Pager whose sources all share one fetch lambda, and that lambda publishes
 * loading, success and failure into a state flow returned alongside the paging flow.
 */
package to.valreza.android.repo.pending

import android.net.Uri
import androidx.paging.Pager
import androidx.paging.PagingConfig
import keyvalue.KeyValueRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import pendingwithdraw.PendingWithdrawItemMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.FetchBridgeTokenRequest
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequest
import to.valreza.android.api.model.UpdateRouletteRewardShippingInvoiceRequestInvoice
import to.valreza.android.api.model.UpdateRouletteRewardStateRequest
import to.valreza.android.api.model.UpdateStoreProductShippingInvoiceRequest
import to.valreza.android.api.model.UpdateStoreProductShippingInvoiceRequestInvoice
import to.valreza.android.model.PendingWithdrawDetailItem
import to.valreza.android.model.PendingWithdrawDetailItemActionButton
import to.valreza.android.model.PendingWithdrawDetailItemReceivedConfirmStatus
import to.valreza.android.model.PendingWithdrawDetailItemRewardShipmentInfo
import to.valreza.android.model.PendingWithdrawDetailItemShipmentStatus
import to.valreza.android.model.PendingWithdrawEditShippingCarrierInfo
import to.valreza.android.model.PendingWithdrawItem
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.paging.PagingDataLoadingState as LoadState
import to.valreza.android.utils.paging.NetworkOnlyPagingSource
import to.valreza.android.utils.paging.PagingFetchResponse
import to.valreza.android.utils.paging.PagingList
import app.di.factory.IoDispatcher

class PendingWithdrawRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val keyValueRepository: KeyValueRepository,
    private val itemMapper: PendingWithdrawItemMapper
) : PendingWithdrawRepository {
    /**
     * The client is fetched once, when the repository is built, and every method reuses it.
     */
    private val api = ValrezaApi.getInstance()

    companion object {
        // Every Log call in this class uses this as its log tag.
        const val TAG = "pendingWithdrawRepositoryImpl"
    }

    /**
     * Returns one entry per carrier,
     * keeping the carrier's display name and code. The country code is fixed, so only that one
     * list is ever requested.
     */
    override suspend fun getShippingCarriers(): List<PendingWithdrawEditShippingCarrierInfo> {
        return api.getShippingCarrierList(country = "KR").map {
            PendingWithdrawEditShippingCarrierInfo(
                companyName = it.name,
                companyCode = it.code
            )
        }
    }

    /**
     * Store-product path. The carrier goes into logisticsServiceCompanyValue and the tracking
     * number into number, sent with the given delivery status. Nothing is caught here, so API
     * exceptions reach the caller.
     */
    override suspend fun updateDeliveryStatus(
        paidStoreProductId: String,
        deliveryStatus: String,
        carrier: String,
        tracking: String
    ) {
        api.updateStoreProductShippingInvoice(
            paidStoreProductId = paidStoreProductId,
            request = UpdateStoreProductShippingInvoiceRequest(
                realProductShippingInvoice = UpdateStoreProductShippingInvoiceRequestInvoice(
                    deliveryStatus = deliveryStatus,
                    trackingNumber = tracking,
                    carrier = carrier
                )
            )
        )
    }

    /**
     * Roulette-reward counterpart of updateDeliveryStatus. No delivery status is sent, and the
     * carrier goes into the invoice's value field.
     */
    override suspend fun updateShipping(
        rouletteWinHistoryId: String,
        carrier: String,
        tracking: String
    ) {
        api.updateRouletteRewardShippingInvoice(
            rouletteWinHistoryId = rouletteWinHistoryId,
            request = UpdateRouletteRewardShippingInvoiceRequest(
                shippingInvoice = UpdateRouletteRewardShippingInvoiceRequestInvoice(
                    carrier = carrier,
                    trackingNumber = tracking
                )
            )
        )
    }

    /**
     * Reads the flag on the injected IO dispatcher. setShown writes under the same key, so the two
     * key strings must stay identical.
     */
    override suspend fun isAvailable(): Boolean {
        return withContext(ioDispatcher) {
            keyValueRepository.getValue("PendingWithdrawHome.HelpDialog", Boolean::class.java) ?: false
        }
    }

    /**
     * Throws IllegalStateException in three cases: the response has no item, the item has neither
     * a roulette win history id nor a paid store product id, or the action button is missing or
     * has an unknown type.
     */
    override suspend fun getDetailItem(
        type: String,
        id: String
    ): PendingWithdrawDetailItem {
        val item = api.fetchPaymentHistoryItem(type = type, historyId = id).item ?: error("item not found")

        // The roulette id is checked first, so it decides when both ids are present. If sent-state
        // info exists, the item is tracked as sent or not sent. Otherwise the shipped flag is
        // used. Example: a roulette id with null sent info and null shippingInfo gives
        // NOT_SHIPPED.
        val shipmentStatus = if (item.rouletteWinHistoryId != null) {
            val sentInfo = item.rouletteCustomRewardSentStateButtonInfo
            if (sentInfo != null) {
                if (sentInfo.sent) {
                    PendingWithdrawDetailItemShipmentStatus.SENT
                } else {
                    PendingWithdrawDetailItemShipmentStatus.NOT_SENT
                }
            } else {
                // Comparing with true treats a null shippingInfo or a null shipped flag as not
                // shipped.
                if (item.shippingInfo?.shipped == true) {
                    PendingWithdrawDetailItemShipmentStatus.SHIPPED
                } else {
                    PendingWithdrawDetailItemShipmentStatus.NOT_SHIPPED
                }
            }
        } else if (item.paidStoreProductId != null) {
            if (item.shippingInfo?.shipped == true) {
                PendingWithdrawDetailItemShipmentStatus.SHIPPED
            } else {
                PendingWithdrawDetailItemShipmentStatus.NOT_SHIPPED
            }
        } else {
            error("invalid pendingWithdrawDetailItem shipmentStatus")
        }

        // The checks run in order, so confirmed wins over extend and stop. Example: confirmed
        // false, delay true and stop true gives EXTEND_PERIOD. A null purchaseConfirmation gives
        // PENDING.
        val receiveConfirmStatus = when {
            item.purchaseConfirmation?.confirmed == true -> {
                PendingWithdrawDetailItemReceivedConfirmStatus.CONFIRMED
            }

            item.purchaseConfirmation?.delayRequestedAutoConfirmation == true -> {
                PendingWithdrawDetailItemReceivedConfirmStatus.EXTEND_PERIOD
            }

            item.purchaseConfirmation?.stopRequestedAutoConfirmation == true -> {
                PendingWithdrawDetailItemReceivedConfirmStatus.STOP_PERIOD
            }

            else -> PendingWithdrawDetailItemReceivedConfirmStatus.PENDING
        }

        return PendingWithdrawDetailItem(
            id = item.id,
            rouletteId = item.rouletteId,
            rouletteWinHistoryId = item.rouletteWinHistoryId,
            storeProductId = item.paidStoreProductId,
            createdAt = item.createdAt,
            displayName = item.oppositeUserDisplayName,
            rewardTitle = item.title,
            rewardPrice = item.amount.formatNumberAuto(),
            rewardCurrency = item.currency,
            rewardThumbnailUrl = item.thumbnailImage.url,
            rewardThumbnailWidth = item.thumbnailImage.width,
            rewardThumbnailHeight = item.thumbnailImage.height,
            rewardShipmentStatus = shipmentStatus,
            rewardReceivedConfirmStatus = receiveConfirmStatus,
            rewardShipmentInfo = item.shippingInfo?.shippingInvoice?.let {
                // rewardShipmentInfo is null unless the shipping info carries an invoice. The carrier
                // name maps to shipmentCarrier and the invoice number to shipmentTrackingNumber.
                PendingWithdrawDetailItemRewardShipmentInfo(
                    shipmentCarrier = it.logisticsServiceCompanyName,
                    shipmentTrackingNumber = it.numberOfInvoice
                )
            },
            actionButton = when (item.actionButton?.type) {
                "store-product-shipping-invoice" -> {
                    // Every variant passes the button's entityId as entityId. A matched type means
                    // actionButton was non-null when its type was read.
                    PendingWithdrawDetailItemActionButton.UpdateStoreProductShippingInvoice(
                        buttonText = item.actionButton!!.text,
                        entityId = item.actionButton!!.entityId
                    )
                }

                "roulette-sent-state-update" -> {
                    PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardSentStatus(
                        buttonText = item.actionButton!!.text,
                        entityId = item.actionButton!!.entityId
                    )
                }

                "roulette-shipping-invoice" -> {
                    // One server type splits on whether sent-state info exists, following the same
                    // rule as the shipment status. Items with that info get the send-invoice
                    // button, and items without it get the shipping-invoice button.
                    if (item.rouletteCustomRewardSentStateButtonInfo != null) {
                        PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardSendInvoice(
                            buttonText = item.actionButton!!.text,
                            entityId = item.actionButton!!.entityId
                        )
                    } else {
                        PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardShippingInvoice(
                            buttonText = item.actionButton!!.text,
                            entityId = item.actionButton!!.entityId
                        )
                    }
                }

                else -> {
                    // A null actionButton also ends up here, because its type reads as null.
                    error("invalid actionButton type: ${item.actionButton?.type}")
                }
            }
        )
    }

    /**
     * Returns as soon as the coroutine is launched, and results arrive only through the callbacks.
     * onLoading(true) fires on the caller's thread before the launch. onLoading(false) fires in
     * finally inside the coroutine, which is launched with Dispatchers.IO.
     */
    override suspend fun requestAuthBridgedLink(
        defaultScope: CoroutineScope,
        path: String,
        onLoading: ((Boolean) -> Unit)?,
        onSuccess: ((Uri) -> Unit)?,
        onError: ((String?) -> Unit)?
    ) {
        onLoading?.invoke(true)

        defaultScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val authedBridgeUrl = getAuthedBridgeToken(path = path)

                // A null uri becomes an IllegalStateException. The generic catch below handles it,
                // so onError receives null.
                val uri = ValrezaUrl.getInstance().buildAuthBridgeUri(
                    token = authedBridgeUrl,
                ) ?: error("invalid authedBridgeUrl")

                onSuccess?.invoke(uri)
            } catch (e: CancellationException) {
                Log.warn(TAG, "requestAuthBridgedLink cancelled")
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "requestAuthBridgedLink failed, api", e)
                onError?.invoke(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "requestAuthBridgedLink failed", e)
                ValrezaSentry.capture(e = e)
                onError?.invoke(null)
            } finally {
                onLoading?.invoke(false)
            }
        }
    }

    /**
     * Switches to Dispatchers.IO itself, so it can be called from any context. It returns the
     * token field of the bridge response for the target path.
     */
    private suspend fun getAuthedBridgeToken(
        path: String,
    ): String {
        return withContext(Dispatchers.IO) {
            val response = api.fetchBridgeToken(
                FetchBridgeTokenRequest(
                    path = path
                )
            )

            return@withContext response!!.token
        }
    }

    /**
     * Writes under the same key that getPendingWithdrawHelpDialogShown reads.
     */
    override suspend fun setShown(shown: Boolean) {
        keyValueRepository.setTypedValue("PendingWithdrawHome.HelpDialog", shown, Boolean::class.java)
    }

    /**
     * The loading state starts as Idle. Every page load and every paging source created after a
     * refresh share it.
     */
    override fun getPendingItems(defaultScope: CoroutineScope): PagingList<PendingWithdrawItem> {
        val loadingState = MutableStateFlow<LoadState>(LoadState.Idle)

        val fetch: suspend (String?) -> PagingFetchResponse<PendingWithdrawItem> = { cursor ->
            loadingState.value = LoadState.Loading

            try {
                // Always requests unwithdrawn entries of the "gold" type. A null cursor requests
                // the first page.
                val response = api.fetchPaymentHistory(type = "gold", cursor = cursor, includePurchaseConfirmed = false)
                // Items the mapper maps to null are dropped, so a page can hold fewer entries than
                // the server sent.
                val list = response.items.mapNotNull { pendingWithdrawResponseItem ->
                    itemMapper.toPendingWithdrawItem(
                        pendingItem = pendingWithdrawResponseItem
                    )
                }
                // isEmpty is true only for a first page with no mapped items. Example: a first
                // page with three raw items that all map to null gives isEmpty true, while an
                // empty later page does not.
                loadingState.value = LoadState.Success(
                    isEmpty = cursor == null && list.isEmpty()
                )
                PagingFetchResponse(list, response.nextPageCursor)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getPendingWithdrawItemsm, fetch failed", e)
                // Failures become an empty page with a null next cursor, so paging stops and the
                // error shows only through loadingState. Exceptions that are not API errors give a
                // null message.
                loadingState.value = LoadState.Failed(
                    message = (e as? ValrezaApiErrorException)?.apiError?.desc,
                )
                PagingFetchResponse(emptyList(), null)
            }
        }

        // Latest paging source, invalidated on refresh
        var pagingSource: NetworkOnlyPagingSource<PendingWithdrawItem>? = null

        // Each factory call creates a new source and overwrites pagingSource, so refresh
        // invalidates only the newest source. Invalidating a source makes Pager call the factory
        // again.
        val flow = Pager(
            config = PagingConfig(pageSize = 20),
            pagingSourceFactory = {
                NetworkOnlyPagingSource(fetch, ioDispatcher).also { pagingSource = it }
            }
        ).flow

        // Refresh does nothing until the flow has been collected once, because pagingSource stays
        // null until the factory first runs.
        return PagingList(flow, loadingState, { pagingSource?.invalidate() })
    }

    /**
     * Sends the state string unchanged, and exceptions reach the caller.
     */
    override suspend fun updateRouletteState(rouletteWinHistoryId: String, state: String) {
        api.updateRouletteRewardState(
            rouletteWinHistoryId = rouletteWinHistoryId,
            request = UpdateRouletteRewardStateRequest(state = state)
        )
    }
}
