/*
 * Loads one pending-withdraw reward item from the repository and turns it into a ready-to-render
 * screen model: a title, formatted date, colored status cards and two buttons whose click handlers
 * are built here. The screen reads three separate channels: uiState holds loading and submitting
 * flags plus the model, stateChangeDialogState holds the dialog's two-way selection, and
 * sideEffect holds one pending navigation or dialog command at a time. Every navigation command
 * goes through sideEffect, and the screen must call setSideEffectHandled after acting on it.
 * Submitting a new custom-reward state sends it to the repository, dismisses the dialog and then
 * reloads the item so the cards and selection reflect the result. User-visible errors and success
 * messages go through uiMessageEventState.
 */
package to.valreza.android.ui.pending.withdraw.detail

import android.app.Application
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.PendingWithdrawDetailItemActionButton
import to.valreza.android.model.PendingWithdrawDetailItemReceivedConfirmStatus
import to.valreza.android.model.PendingWithdrawDetailItemShipmentStatus
import to.valreza.android.repo.pending.PendingWithdrawRepository
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawCustomRewardState
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUi
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUiDataButton
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUiDataButtonType
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawDetailScreenUiDataShipmentInfo
import to.valreza.android.ui.model.pending.withdraw.PendingWithdrawItemUiCardState
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenIntent
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenSideEffect
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailScreenUiState
import to.valreza.android.ui.model.pending.withdraw.detail.PendingWithdrawDetailState
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Implements PendingWithdrawDetailState, so the screen can use this view model through that
 * interface and send all user actions through onIntent.
 */
@HiltViewModel
class PendingWithdrawDetailViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    private val pendingWithdrawRepo: PendingWithdrawRepository,
    createDefaultUiMessageEventStateDelegate: DefaultUiMessageEventStateProvider
) : AndroidViewModel(app), PendingWithdrawDetailState {

    /**
     * Read once at construction from the "target" saved-state key; when it is absent,
     * loadPendingWithdrawItem shows nothing and reports no error.
     */
    private val targetId: String? = savedStateHandle.get("target")

    private val mutableUiState =
        MutableStateFlow(
            PendingWithdrawDetailScreenUiState()
        )
    override val uiState: StateFlow<PendingWithdrawDetailScreenUiState> =
        mutableUiState.asStateFlow()

    /**
     * Compose state for the dialog's selection; it stays NOT_SENT until a load maps the item's
     * shipment status onto it.
     */
    private val mutableStateChangeDialogState =
        mutableStateOf(PendingWithdrawCustomRewardState.NOT_SENT)
    override val stateChangeDialogState: State<PendingWithdrawCustomRewardState> =
        mutableStateChangeDialogState

    /**
     * Null means no pending command; each new command overwrites any previous one that was not yet
     * handled.
     */
    private val mutableSideEffect = MutableStateFlow<PendingWithdrawDetailScreenSideEffect?>(null)
    override val sideEffect: StateFlow<PendingWithdrawDetailScreenSideEffect?> =
        mutableSideEffect.asStateFlow()

    /**
     * Built by the injected provider; both loading and submitting send their error and success
     * messages here.
     */
    val uiMessageEventState: DefaultUiMessageEventState =
        createDefaultUiMessageEventStateDelegate.createUiState()

    fun setStateChangeDialogState(state: PendingWithdrawCustomRewardState) {
        mutableStateChangeDialogState.value = state
    }

    /**
     * Sets isLoading, fetches the item, builds every display value and then replaces ui in one
     * update, so the screen never sees a partly built model; the dialog selection is synced
     * afterwards.
     */
    fun loadPendingWithdrawItem() {
        viewModelScope.valrezaLaunchWithStart {
            try {
                mutableUiState.update {
                    it.copy(isLoading = true)
                }
                // Returning here still runs the finally block, so isLoading is reset even when
                // there is no target id.
                val targetId = this@PendingWithdrawDetailViewModel.targetId ?: return@valrezaLaunchWithStart
                val item = pendingWithdrawRepo.getDetailItem("gold", targetId)
                // The when is an expression without else, so it must cover every action-button
                // subtype; adding a subtype requires a new branch here.
                val title = when (item.actionButton) {
                    is PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardSendInvoice,
                    is PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardSentStatus -> {
                        app.getString(R.string.pending_withdraw_detail_title_roulette_custom)
                    }
                    is PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardShippingInvoice -> {
                        app.getString(R.string.pending_withdraw_detail_title_roulette_shipment)
                    }
                    is PendingWithdrawDetailItemActionButton.UpdateStoreProductShippingInvoice -> {
                        app.getString(R.string.pending_withdraw_detail_title_store_product)
                    }
                }
                // acquiredAt is the item's createdAt rendered with the shared date-time formatter.
                val acquiredAt = DateUtils.getInstance()
                    .getDateTimeFormatter()
                    .format(item.createdAt)
                // A null display name falls back to the localized unknown-user text.
                val acquiredUserDisplayName = item.displayName
                    ?: app.getString(R.string.text_unknown_user)
                // Only CONFIRMED shows the blue confirmed card; every other value shows the red
                // pending card.
                val rewardReceivedConfirmStatusText = when(item.rewardReceivedConfirmStatus) {
                    PendingWithdrawDetailItemReceivedConfirmStatus.CONFIRMED -> {
                        PendingWithdrawItemUiCardState(
                            stateText = app.getString(R.string.pending_item_reward_receive_confirmed),
                            stateTextColorResId = R.color.lightBlue
                        )
                    }
                    else -> {
                        PendingWithdrawItemUiCardState(
                            stateText = app.getString(R.string.pending_item_reward_receive_confirm_pending),
                            stateTextColorResId = R.color.lightRed
                        )
                    }
                }
                // The four shipment statuses cover two reward kinds: SENT and NOT_SENT use
                // custom-reward wording, SHIPPED and NOT_SHIPPED use shipping wording, and the
                // done states are blue while the waiting states are red.
                val rewardShipmentStatusText = when(item.rewardShipmentStatus) {
                    PendingWithdrawDetailItemShipmentStatus.SENT -> {
                        PendingWithdrawItemUiCardState(
                            stateText = app.getString(R.string.pending_item_custom_reward_status_sent),
                            stateTextColorResId = R.color.lightBlue
                        )
                    }
                    PendingWithdrawDetailItemShipmentStatus.NOT_SENT -> {
                        PendingWithdrawItemUiCardState(
                            stateText = app.getString(R.string.pending_item_custom_reward_status_not_sent),
                            stateTextColorResId = R.color.lightRed
                        )
                    }
                    PendingWithdrawDetailItemShipmentStatus.SHIPPED -> {
                        PendingWithdrawItemUiCardState(
                            stateText = app.getString(R.string.pending_item_shipping_status_shipped),
                            stateTextColorResId = R.color.lightBlue
                        )
                    }
                    PendingWithdrawDetailItemShipmentStatus.NOT_SHIPPED -> {
                        PendingWithdrawItemUiCardState(
                            stateText = app.getString(R.string.pending_item_shipping_status_not_shipped),
                            stateTextColorResId = R.color.lightRed
                        )
                    }
                }
                // Null when the item has no shipment info, in which case the model carries no
                // carrier or tracking number.
                val shipmentInfo = item.rewardShipmentInfo?.let {
                    PendingWithdrawDetailScreenUiDataShipmentInfo(
                        shipmentCarrier = it.shipmentCarrier,
                        shipmentTrackingNumber = it.shipmentTrackingNumber
                    )
                }
                // The button handlers capture this item, so a click acts on the data from this
                // load until a later load replaces the model.
                mutableUiState.update {
                    it.copy(
                        uiData = PendingWithdrawDetailScreenUi(
                            id = item.id,
                            title = title,
                            desc = acquiredAt,
                            displayName = acquiredUserDisplayName,
                            rewardTitle = item.rewardTitle,
                            rewardPrice = item.rewardPrice,
                            rewardCurrency = item.rewardCurrency,
                            thumbnailUrl = item.rewardThumbnailUrl,
                            thumbnailWidth = item.rewardThumbnailWidth,
                            thumbnailHeight = item.rewardThumbnailHeight,
                            rewardReceiveStatus = rewardReceivedConfirmStatusText,
                            rewardShipmentStatus = rewardShipmentStatusText,
                            rewardShipmentInfo = shipmentInfo,
                            buttonList = listOf(
                                PendingWithdrawDetailScreenUiDataButton(
                                    buttonType = PendingWithdrawDetailScreenUiDataButtonType.FILLED_PRIMARY,
                                    buttonText = item.actionButton.buttonText,
                                    onButtonClicked = {
                                        val actionButton = item.actionButton
                                        when {
                                            // Both roulette invoice variants open the same
                                            // roulette shipping screen, passing the current
                                            // carrier and tracking number, which are null when the
                                            // item has no shipment info.
                                            actionButton is PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardShippingInvoice
                                                    || actionButton is PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardSendInvoice -> {
                                                mutableSideEffect.value = PendingWithdrawDetailScreenSideEffect.GoToUpdateRouletteShippingInfo(
                                                    paymentHistoryId = item.id,
                                                    rouletteHistoryId = item.actionButton.entityId,
                                                    carrier = item.rewardShipmentInfo?.shipmentCarrier,
                                                    trackingNumber = item.rewardShipmentInfo?.shipmentTrackingNumber
                                                )
                                            }
                                            // Store products open their own shipping screen with
                                            // the same arguments.
                                            actionButton is PendingWithdrawDetailItemActionButton.UpdateStoreProductShippingInvoice -> {
                                                mutableSideEffect.value = PendingWithdrawDetailScreenSideEffect.GoToUpdateStoreProductShippingInfo(
                                                    paymentHistoryId = item.id,
                                                    storeProductId = item.actionButton.entityId,
                                                    carrier = item.rewardShipmentInfo?.shipmentCarrier,
                                                    trackingNumber = item.rewardShipmentInfo?.shipmentTrackingNumber
                                                )
                                            }
                                            // The sent-status variant opens the status dialog
                                            // instead of navigating, passing the action button's
                                            // entityId as the roulette id.
                                            actionButton is PendingWithdrawDetailItemActionButton.UpdateRouletteCustomRewardSentStatus -> {
                                                mutableSideEffect.value = PendingWithdrawDetailScreenSideEffect.OpenUpdateShippingStatusDialog(
                                                    id = item.actionButton.entityId
                                                )
                                            }
                                        }
                                    }
                                ),
                                PendingWithdrawDetailScreenUiDataButton(
                                    buttonType = PendingWithdrawDetailScreenUiDataButtonType.FILLED_WHITE,
                                    buttonText = app.getString(R.string.pending_withdraw_detail_button_go_to_studio),
                                    onButtonClicked = {
                                        Log.info(getTag(), "storeProductId: ${item.storeProductId} rouletteId: ${item.rouletteId}")
                                        val storeProductId = item.storeProductId
                                        val path = if (storeProductId != null) {
                                            // storeProductId must have exactly two colon-separated
                                            // parts, and only the second part is used. For
                                            // example, "a:123" yields a path built from "123",
                                            // while "123" or "a:b:c" throws, is logged, and leaves
                                            // the path null.
                                            try {
                                                val splitProductId = storeProductId.split(":")
                                                if (splitProductId.size == 2) {
                                                    ValrezaUrl.getInstance().buildStudioProductPath(splitProductId[1])
                                                } else {
                                                    error("invalid storeProductId")
                                                }
                                            } catch (e: Exception) {
                                                Log.error(getTag(), "invalid storeProductId: ${item.storeProductId}")
                                                null
                                            }
                                        } else {
                                            // The roulette result URL is used only when there is
                                            // no storeProductId; if both ids are null, the path is
                                            // null and no link is requested.
                                            item.rouletteId?.let { rouletteId ->
                                                ValrezaUrl.getInstance().buildRouletteResultUrl(rouletteId)
                                            }
                                        }

                                        path?.let { requestAuthBridgedLink(it) }
                                    }
                                )
                            )
                        )
                    )
                }

                // set state change dialog state
                when(item.rewardShipmentStatus) {
                    // The dialog has only two states, so both waiting statuses map to NOT_SENT and
                    // both done statuses map to SENT, which makes the dialog open on the item's
                    // current state.
                    PendingWithdrawDetailItemShipmentStatus.NOT_SENT,
                    PendingWithdrawDetailItemShipmentStatus.NOT_SHIPPED -> {
                        mutableStateChangeDialogState.value = PendingWithdrawCustomRewardState.NOT_SENT
                    }
                    PendingWithdrawDetailItemShipmentStatus.SENT,
                    PendingWithdrawDetailItemShipmentStatus.SHIPPED -> {
                        mutableStateChangeDialogState.value = PendingWithdrawCustomRewardState.SENT
                    }
                }
            } catch (e: Exception) {
                // Any failure is reported, but only a ValrezaApiErrorException supplies a message
                // (its API error description); other exceptions send an error with a null message.
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(
                        message = (e as? ValrezaApiErrorException)?.apiError?.desc
                    )
                )
            } finally {
                // Runs on success, on failure and on the early return, so the loading flag never
                // stays set.
                mutableUiState.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }

    /**
     * Asks the repository for a link for the given path; on success the returned uri becomes a
     * GoToExternalBrowserStudio side effect, and a failure is only logged, with no message shown
     * to the user.
     */
    fun requestAuthBridgedLink(path: String) {
        viewModelScope.valrezaLaunchWithStart {
            pendingWithdrawRepo.requestAuthBridgedLink(
                defaultScope = viewModelScope,
                path = path,
                onLoading = {

                },
                onSuccess = {
                    Log.info(getTag(), "onSuccess")
                    mutableSideEffect.value = PendingWithdrawDetailScreenSideEffect.GoToExternalBrowserStudio(
                        path = it
                    )
                },
                onError = {
                    Log.error(getTag(), "requestAuthBridgedLink failed: $it")
                }
            )
        }
    }

    /**
     * Sends the chosen state for the given id; the dialog is dismissed and the item reloaded only
     * when the update call returns without throwing.
     */
    fun submitChangedCustomRewardState(id: String, state: PendingWithdrawCustomRewardState) {
        viewModelScope.valrezaLaunchWithStart {
            try {
                mutableUiState.update {
                    it.copy(isChangingStateLoading = true)
                }
                // Maps the two dialog states to the request values "preparingReward" and "sent".
                val newState = when(state) {
                    PendingWithdrawCustomRewardState.NOT_SENT -> {
                        "preparingReward"
                    }
                    PendingWithdrawCustomRewardState.SENT -> {
                        "sent"
                    }
                }
                // If this throws, the dialog stays open, no reload happens, and the error path
                // below shows the API description when one is available.
                pendingWithdrawRepo.updateRouletteState(id, newState)
                mutableSideEffect.value = PendingWithdrawDetailScreenSideEffect.DismissDialog
                // Reloading refreshes the status cards and the dialog selection from the
                // repository after the change.
                loadPendingWithdrawItem()
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Success(
                        message = app.getString(R.string.pending_withdraw_custom_reward_state_dialog_result_succeeded)
                    )
                )
            } catch (e: Exception) {
                uiMessageEventState.sendUiMessageEvent(
                    DefaultUiStateMessageEvent.Error(
                        message = (e as? ValrezaApiErrorException)?.apiError?.desc
                    )
                )
            } finally {
                // Clears isSubmitting whether the update succeeded or failed.
                mutableUiState.update {
                    it.copy(isChangingStateLoading = false)
                }
            }
        }
    }

    /**
     * The single entry point for screen actions, dispatching each intent to the public method that
     * handles it.
     */
    override fun onIntent(intent: PendingWithdrawDetailScreenIntent) {
        when(intent) {
            is PendingWithdrawDetailScreenIntent.OnChangeCustomRewardStateChanged -> {
                // Only changes the local selection; nothing is sent until an
                // OnSubmitChangedCustomRewardState intent arrives.
                setStateChangeDialogState(intent.state)
            }
            is PendingWithdrawDetailScreenIntent.OnSubmitChangedCustomRewardState -> {
                submitChangedCustomRewardState(intent.id, intent.state)
            }
            is PendingWithdrawDetailScreenIntent.LoadPendingWithdrawItem -> {
                loadPendingWithdrawItem()
            }
        }
    }

    /**
     * sideEffect is a StateFlow, which does not re-emit a value equal to its current one, so
     * clearing it to null after handling is what lets the same command, such as DismissDialog, be
     * delivered again later.
     */
    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    companion object {
        /**
         * Tag used for every log line written by this view model.
         */
        private fun getTag() = "PendingWithdrawDetailVM"
    }
}
