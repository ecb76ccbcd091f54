/*
 * Shows a full-screen charge dialog with a billing item list and a rotating banner pager, both fed
 * by the view model's LiveData. onCreate reads an optional cart item from the arguments, and
 * onViewCreated wires the banner, list and UI-state observers. When a product billing key arrives
 * while a cart item exists, a coroutine waits on the payment gate. If the gate resolves true, it
 * queries product details and launches the billing flow. Stopping the dialog dismisses it, and
 * dismissal resolves the gate false, so awaitPaymentGate callers always get an answer.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkOfferwall
import app.databinding.DialogFragmentChargeBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import to.valreza.android.R
import to.valreza.android.model.ChargeCartItem
import to.valreza.android.model.initDefaultUiMessageEventHandler
import to.valreza.android.service.billing.DlBillingClient
import to.valreza.android.ui.billing.BillingItemAdapter
import to.valreza.android.ui.billing.BillingItemLayoutType
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiEvent
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.NavigationAction
import to.valreza.android.utils.valrezaLaunch
import java.util.concurrent.atomic.AtomicReference

class ChargeDialogFragment : DialogFragment() {
  /**
   * The factory receives this fragment, and the view model is scoped to the fragment rather than
   * to its view.
   */
  private val viewModel: ChargeDialogViewModel by viewModels {
    ChargeDialogViewModelFactory(this)
  }

  private var binding: DialogFragmentChargeBinding? = null
  /**
   * Valid only between onCreateView and onDestroyView; any access outside that window throws
   * NullPointerException.
   */
  private val getBinding get() = binding!!

  /**
   * Set only from the arguments in onCreate; while it is null, product billing keys are ignored.
   */
  private var cartItem: ChargeCartItem? = null

  /**
   * Mirrors the last banners.canRolling value; page drags and settles touch the rolling job only
   * while this is true.
   */
  private var bannerRollingEnabled = false
  /**
   * Last applied rolling interval; requestBannerRolling does nothing while it is null.
   */
  private var bannerRollingInterval: Long? = null
  private var bannerMediator: TabLayoutMediator? = null

  // Completed with false when the dialog is dismissed without a decision.
  private val paymentGate = CompletableDeferred<Boolean>()
  /**
   * Holds the single active rolling job so that a new job replaces the old one instead of running
   * beside it.
   */
  private val bannerJob = AtomicReference<Job?>(null)

  /**
   * Suspends until the gate is completed; returns false if the dialog was dismissed before a
   * decision.
   */
  suspend fun awaitPaymentGate(): Boolean = paymentGate.await()

  private fun handleIntentActionType(type: NavigationAction) {
    lifecycleScope.valrezaLaunch {
      try {
        // A failed conversion or startActivity is logged by the catch; nothing is rethrown.
        val intent = IntentUtils.getInstance()
          .toIntentWithParams(requireContext(), type)
          .first
        startActivity(intent)
      } catch (exception: Exception) {
        Log.errorWithThrowable(TAG, "handleIntentActionType failed", exception)
      }
    }
  }

  private fun initAdapter() {
    val adapter = BillingItemAdapter(
      BillingItemLayoutType.FULL_SCREEN,
      viewModel
    )

    with(getBinding) {
      billingItemList.adapter = adapter
    }

    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.billingItems.observe(this@ChargeDialogFragment) { billingItems ->
          adapter.submitList(billingItems)
        }
      }
    }
  }

  private fun initBanner() {
    val adapter = ChargeDialogBannersAdapter(
      lifecycleOwner = viewLifecycleOwner,
      intentListener = viewModel
    )
    with(getBinding) {
      bannerPager.adapter = adapter
      // Dragging cancels auto-rolling and settling restarts it with the stored interval, so
      // rolling pauses while the user swipes and resumes after release.
      bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
          when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> if (bannerRollingEnabled) {
              cancelBannerRolling()
            }

            ViewPager2.SCROLL_STATE_SETTLING -> if (bannerRollingEnabled) {
              requestBannerRolling()
            }
          }
          super.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
          super.onPageSelected(position)
          // Keeps the view model's banner position in step with the page the user sees.
          viewModel.setCurrentBannerPosition(position)
        }
      })
    }
    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.banners.observe(this@ChargeDialogFragment) { banners ->
          val indicator = getBinding.bannerIndicator
          val pager = getBinding.bannerPager

          adapter.submitList(banners.displayItems)

          // The mediator is rebuilt on every banner list so the indicator's tab count matches the
          // new item count; the previous mediator is detached first so listeners do not pile up.
          bannerMediator?.detach()
          bannerMediator = TabLayoutMediator(
            indicator,
            pager,
          ) { tab, position ->
            /* do nothing */
          }.apply {
            if (isAttached) detach()
            attach()
          }

          if (banners.canRolling) {
            // Rolling restarts only when the interval changes: a first emission of 3000 against
            // null restarts it, and a repeat of 3000 leaves the running job alone.
            if (banners.rollingInterval != null && banners.rollingInterval != bannerRollingInterval) {
              bannerRollingInterval = banners.rollingInterval
              requestBannerRolling()
            }
            bannerRollingEnabled = true
          } else {
            bannerRollingEnabled = false
            cancelBannerRolling()
          }
        }
      }
    }
  }

  private fun initUiStateObserver() {
    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        with(viewModel.uiState) {
          findBillingItemKey.observe(this@ChargeDialogFragment) {
            // No cart item means the dialog was opened without a purchase target, so billing keys
            // are not acted on.
            if (cartItem == null) {
              return@observe
            }

            Log.debug(TAG, "findBillingItemKey: $it")
            if (it != null && it is BillingItemKey.ProductBilling) {
              if (isPaymentAvailable) {
                // Launched on the fragment's scope rather than the view's, so the wait on the gate
                // follows the fragment lifecycle.
                lifecycleScope.valrezaLaunch {
                  val isConfirmed = paymentGate.await()
                  if (isConfirmed) {
                    val product = it as? BillingItemKey.ProductBilling
                      ?: return@valrezaLaunch
                    // A null result means no billing client with details is available, and the
                    // flow is skipped.
                    val client = viewModel.queryProductDetails(
                      productType = product.type,
                      productId = product.productId
                    )
                      ?: return@valrezaLaunch

                    launchBillingFlow(
                      billingClient = client,
                      productId = product.productId
                    )
                    // Runs after launchBillingFlow returns, including when that call failed and
                    // its exception was captured.
                    viewModel.deRegisterItemByDismiss()
                  }
                }
              } else {
                showPaymentBlockedAlert()
              }
            }
          }

          // A null action is ignored; otherwise it is resolved and started as an intent.
          findNavigationActionType.observe(this@ChargeDialogFragment) { intent ->
            val type = intent ?: return@observe
            handleIntentActionType(type)
          }

          findOfferwallUserName.observe(this@ChargeDialogFragment) {
            showOfferwall(it)
          }
        }
      }
    }
  }

  /**
   * Acts on the view model's one-shot events, each cleared before it is handled: a billing launch
   * opens the Play purchase sheet, a dismiss settles the payment gate with whether hearts were
   * bought, and the others show the payment-blocked alert or open a browser. Navigation and
   * offerwall events reach the view through the state's find* streams instead.
   */
  private fun initUiEventCollector() {
    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.uiEvent.collect { event ->
          event ?: return@collect
          viewModel.clearUiEvent()
          when (event) {
            is ChargeDialogUiEvent.LaunchBillingFlow -> launchBillingFlow(event.billingClient, event.productId)
            is ChargeDialogUiEvent.ShowPaymentBlockedAlertDialog -> showPaymentBlockedAlert()
            is ChargeDialogUiEvent.OpenExternalBrowser -> openUri(event.uri)
            is ChargeDialogUiEvent.OpenExternalBrowserByUrl -> openUrl(event.url)
            is ChargeDialogUiEvent.Dismiss -> {
              if (!paymentGate.isCompleted) paymentGate.complete(event.isPurchased)
              dismissAllowingStateLoss()
            }
            else -> {}
          }
        }
      }
    }
  }

  private fun launchBillingFlow(
    billingClient: DlBillingClient,
    productId: String,
  ) {
    try {
      // Exceptions are captured for reporting and not rethrown, so a failed launch leaves the
      // dialog open.
      billingClient.launchBillingFlow(requireActivity(), productId)
    } catch (exception: Exception) {
      Log.debug(TAG, "launchBillingFlow failed")
      ValrezaSentry.capture(exception)
    }
  }

  private fun openUri(uri: Uri) {
    // Returns silently when the fragment is detached.
    val context = context ?: return
    ExternalBrowserHelper.openExternalBrowser(context, uri)
  }

  private fun openUrl(url: String) {
    val context = context ?: return
    ExternalBrowserHelper.openExternalBrowserUrl(context, url)
  }

  private fun showOfferwall(myUid: String) {
    // Opens the offerwall activity for the given user id, with COPPA mode off.
    val offerwall = TnkOfferwall(requireActivity())
    offerwall.setUserName(myUid)
    offerwall.setCOPPA(false)
    TnkAdConfig.setPointEffectType(1)
    offerwall.startOfferwallActivity(requireActivity())
  }

  private fun requestBannerRolling() {
    bannerRollingInterval?.let { interval ->
      bannerJob.getAndUpdate { job ->
        job?.cancel()
        // Runs on Dispatchers.Default within the view's scope, so rolling stops when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(
          context = Dispatchers.Default
        ) {
          getBinding.bannerPager.rollBanners(interval, this@ChargeDialogFragment)
        }
      }
    }
  }

  private fun showPaymentBlockedAlert() {
    // Returns silently when detached; the alert is shown through the parent fragment manager.
    val context = context ?: return
    AlertDialogFragment
      .createFromStrings(
        title = context.getString(R.string.charge_dialog_payment_blocked_title),
        body = context.getString(R.string.charge_dialog_payment_blocked_description)
      )
      .show(parentFragmentManager, "paymentBlockedAlert")
  }

  private fun cancelBannerRolling() {
    // Cancels the active job and clears the reference so that a later request starts fresh.
    bannerJob.getAndUpdate { job ->
      job?.cancel()
      null
    }
  }

  private fun trackEnterHeartCharge() {
    viewLifecycleOwner.lifecycleScope.valrezaLaunch {
      // The view lifecycle reaches CREATED once per view, so tracking runs once each time the view
      // is created.
      repeatOnLifecycle(Lifecycle.State.CREATED) {
        viewModel.trackEnterHeartCharge()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // With no argument or a null value, cartItem stays null.
    arguments?.getParcelable<ChargeCartItem>(CART_ITEM_KEY)?.also { item ->
      cartItem = item
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return ChargeDialog(requireContext()).apply {
      // Applies the slide animation to the custom dialog's window.
      window?.setWindowAnimations(R.style.FullScreenDialogFragmentSlideAnimation)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflating through an AppTheme wrapper styles the layout independently of the dialog's own
    // theme.
    val contextThemeWrapper = ContextThemeWrapper(context, R.style.AppTheme)
    binding = DialogFragmentChargeBinding.inflate(
      LayoutInflater.from(contextThemeWrapper),
    ).apply {
      // Data binding needs the view lifecycle owner to observe uiState's LiveData.
      lifecycleOwner = viewLifecycleOwner
      uiState = viewModel.uiState
      listener = viewModel
    }
    return getBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()

    // Releases the binding so the fragment does not keep the destroyed view hierarchy.
    binding = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // The guard keeps a decision that was already made from being overwritten with false.
    if (!paymentGate.isCompleted) {
      paymentGate.complete(false)
    }
  }

  override fun onStart() {
    super.onStart()

    // Called after super.onStart, when the dialog window exists; this stretches it to full screen.
    requireDialog().window?.setLayout(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
  }

  override fun onStop() {
    super.onStop()
    // Backgrounding closes the dialog, which completes the gate through onDismiss; the state-loss
    // variant allows dismissal after state has been saved.
    dismissAllowingStateLoss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    trackEnterHeartCharge()
    initBanner()
    initAdapter()
    initUiStateObserver()
    initUiEventCollector()

    // Routes the view model's UI messages to the default handler and marks each one handled.
    initDefaultUiMessageEventHandler(viewModel.uiMessageEvent) {
      viewModel.setMessageEventHandled()
    }
  }

  companion object {
    const val TAG = "BillingDialogFragment"

    const val CART_ITEM_KEY = "ChargeDialog.cartItem"

    /**
     * A null cart item is still stored under the key, so onCreate reads null back.
     */
    fun newInstance(cartItem: ChargeCartItem? = null): ChargeDialogFragment {
      return ChargeDialogFragment().apply {
        arguments = Bundle().apply {
          putParcelable(CART_ITEM_KEY, cartItem)
        }
      }
    }
  }
}
