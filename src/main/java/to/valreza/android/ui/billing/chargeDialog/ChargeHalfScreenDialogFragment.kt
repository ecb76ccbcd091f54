/*
 * Shows a full-window dialog of purchasable items and tells a suspended caller whether a purchase
 * completed. The view model supplies the item list, the bound UI state and one-shot UI events.
 * While the view is started, the fragment collects these and hands events to UiEventCollector,
 * which calls back into launchBillingFlow, showPaymentBlockedAlert or a dismiss that completes
 * purchaseResult. purchaseResult settles once: with the event's purchase flag on a Dismiss event,
 * or with false in onDismiss if nothing completed it first. Stopping the fragment dismisses it, so
 * leaving the screen ends the dialog with false unless a result already arrived.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ChargeHalfScreenDialogBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.collectLatest
import to.valreza.android.R
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.ui.billing.BillingItemAdapter
import to.valreza.android.ui.billing.BillingItemLayoutType
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import androidx.core.content.ContextCompat

class ChargeHalfScreenDialogFragment : DialogFragment() {

    private var _binding: ChargeHalfScreenDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and the !! would throw.
     */
    private val binding get() = _binding!!

    internal val viewModel by viewModels<ChargeHalfScreenDialogViewModel>()

    /**
     * 呼び出し元に購入結果を通知するための Deferred。
     * case:
     *   - [true]: 購入完了
     *   - [false]: 未購入のままダイアログが閉じられた
     */
    internal val purchaseResult = CompletableDeferred<Boolean>()

    /**
     * 呼び出し元に購入結果を通知する。
     * ダイアログが閉じられるか、ユーザーが購入完了・キャンセルを行うまで待つ。
     */
    suspend fun awaitPurchaseResult(): Boolean {
        // Suspends until either a Dismiss event or onDismiss completes the deferred; callers
        // awaiting after that get the stored value at once.
        return purchaseResult.await()
    }

    private fun initAdapter() {
        val billingItemAdapter = BillingItemAdapter(
            BillingItemLayoutType.HALF_SCREEN,
            viewModel
        )
        binding.billingItemList.adapter = billingItemAdapter

        // Collection runs while the view is at least STARTED and restarts when it returns there;
        // collectLatest drops an unfinished handler when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.items.collectLatest { items ->
                    Log.info(TAG, "items collected, skuList: ${items.map { it.skuDetails.productId }}")
                    billingItemAdapter.submitList(items)
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A new collector wrapping this fragment is created on every restart; it asks the
                // view model to clear each event before acting on it.
                viewModel.uiEvent.collect(UiEventCollector(this@ChargeHalfScreenDialogFragment))
            }
        }
    }

    /**
     * 購入ボタンタップ時の処理
     */
    internal fun launchBillingFlow(
        billingClient: DlBillingClient,
        productId: String
    ) {
        // Any exception from starting billing, including requireActivity when the fragment is
        // detached, is logged and reported instead of crashing, and the dialog stays open.
        try {
            billingClient.launchBillingFlow(requireActivity(), productId)
        } catch (e: Exception) {
            Log.debug(TAG, "launchBillingFlow failed")
            ValrezaSentry.capture(e)
        }
    }

    internal fun showPaymentBlockedAlert() {
        // Shows nothing when the fragment no longer has a context.
        val context = context ?: return
        AlertDialogFragment.Factory.createFromStrings(
            title = context.getString(R.string.charge_dialog_payment_blocked_title),
            body = context.getString(R.string.charge_dialog_payment_blocked_description),
        ).show(parentFragmentManager, "paymentBlockedAlert")
    }

    private fun trackEnterHeartCharge() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // With the view lifecycle, CREATED is reached once per view, so the tracking call runs
            // once each time the view is created.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.trackEnterHeartChargeBlock()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ハーフスクリーンダイアログのテーマを設定
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through an AppTheme wrapper resolves the layout's attributes against the app
        // theme, not the fullscreen dialog style set in onCreate; the binding observes uiState
        // only while the view lifecycle is alive and sends user intents to the view model.
        _binding = ChargeHalfScreenDialogBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setUiStateFlow(viewModel.uiState)
            setIntentListener(viewModel)
        }
        val dialog = this.dialog
        // ダイアログの背景を透明にする
        if (dialog != null && dialog.window != null) {
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(requireContext(), R.color.colorTransparent)
                )
            )
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.setWindowAnimations(R.style.FullScreenDialogFragmentSlideAnimation)

        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        trackEnterHeartCharge()
        initAdapter()
        initUiStateObserver()
        initDefaultUiMessageEventHandler(
            uiMessageEventFlow = viewModel.uiMessageEvent,
            setMessageEventHandled = { viewModel.setMessageEventHandled() },
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not retained past the view's
        // life.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // ダイアログが閉じられた場合（キャンセル、back 等）
        // purchaseResult がまだ完了していなければ false で完了させる
        if (!purchaseResult.isCompleted) {
            purchaseResult.complete(false)
        }
    }

    /**
     * Stop タイミングでダイアログを明示的に破棄する
     */
    override fun onStop() {
        super.onStop()
        // The allowing-state-loss variant is used because by onStop the instance state may already
        // be saved, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG = "ChargeHalfDialogFragment"

        fun newInstance(
            myUid: String,
            launchSource: ChargeDialogLaunchSourceType
        ) = ChargeHalfScreenDialogFragment()
    }
}
