/*
 * Shows the user's subscriptions in two tabs, not expired and expired, driven by
 * SubscriptionListViewModel through data binding. onCreate reads the starting tab, binds the view
 * model, registers the checkout launcher and sets up observers for tab highlight, refresh spinner,
 * empty text and cached screening info. Subscribe clicks go through the screening check to
 * launchCheckout, and unsubscribe clicks go through a confirm dialog to viewModel.unsubscribe.
 * Both handlers share the view model's processing flag, so a second click is ignored while one is
 * in flight. Pull-to-refresh and a successful checkout both reload the first page and toast the
 * outcome.
 */
package to.valreza.android.ui.subscription

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.SubscriptionListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.ValrezaActivity
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.ScreeningInfo
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.model.SubscriptionListItem
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ListingStatus
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class SubscriptionListActivity : ValrezaActivity() {
  companion object {
    const val EXTRA_TARGET_TAB = "targetTab"

    const val TAG = "SubscriptionList"
  }

  private val viewModel: SubscriptionListViewModel by viewModels()

  private lateinit var checkoutLauncher: ActivityResultLauncher<SubscriptionCheckoutActivityInput>
  private var screeningInfo: ScreeningInfo? = null
  private var initialTabIndex: Int = 0

  private lateinit var binding: SubscriptionListBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // A missing extra gives 0 and so NOT_EXPIRED. Any other value, such as 1 or -1, selects
    // EXPIRED.
    initialTabIndex = intent.getIntExtra(EXTRA_TARGET_TAB, 0)
    val initialTab = if (initialTabIndex == 0) {
      SubscriptionListTab.NOT_EXPIRED
    } else {
      SubscriptionListTab.EXPIRED
    }

    viewModel.setTab(initialTab)

    binding = SubscriptionListBinding.inflate(layoutInflater)
    binding.lifecycleOwner = this
    binding.viewModel = viewModel
    setContentView(binding.root)

    // AndroidX requires registerForActivityResult to be called before the activity is started, so
    // it is done in onCreate. This also initializes checkoutLauncher before launchCheckout can
    // run.
    registerForSubscriptionCheckoutActivityResult()

    setSupportActionBar(binding.toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)

    // Keeps exactly one tab selected, mirroring the view model's current tab.
    viewModel.tab.observe(this) { tab ->
      when (tab) {
        SubscriptionListTab.NOT_EXPIRED -> {
          binding.notExpiredTab.isSelected = true
          binding.expiredTab.isSelected = false
        }
        SubscriptionListTab.EXPIRED -> {
          binding.notExpiredTab.isSelected = false
          binding.expiredTab.isSelected = true
        }
      }
    }

    viewModel.getListingStatus().observe(this) { listingStatus ->
      binding.swipeLayout.isRefreshing = (listingStatus == ListingStatus.LOADING)
    }
    viewModel.getListingStatus().observe(this) { listingStatus ->
      binding.emptyText.visibility = when (listingStatus == ListingStatus.SUCCESS_EMPTY) {
        true -> View.VISIBLE
        false -> View.GONE
      }
    }

    binding.notExpiredTab.setOnClickListener { viewModel.setTab(SubscriptionListTab.NOT_EXPIRED) }
    binding.expiredTab.setOnClickListener { viewModel.setTab(SubscriptionListTab.EXPIRED) }

    // After fetchFirstPage suspends, the resulting listingStatus decides the toast. Only a success
    // state counts, and any other state, including null, shows the failure message.
    binding.swipeLayout.setOnRefreshListener {
      lifecycleScope.valrezaLaunch {
        viewModel.fetchFirstPage()

        withContext(Dispatchers.Main) {
          when (viewModel.getListingStatus().value) {
            ListingStatus.SUCCESS_EMPTY, ListingStatus.SUCCESS_NOT_EMPTY -> Toaster.makeSuccessToastFromRes(R.string.subs_list_refresh_msg).show()
            else -> Toaster.showError(getString(R.string.subs_list_refresh_msg_failed))
          }
        }
      }
    }

    // Screening info is cached so onClickSubscribeHandler can read it synchronously. It stays null
    // until the first emission.
    viewModel.screeningInfo.observe(this) { info ->
      screeningInfo = info
    }
    initAdapter()
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * A null membershipPlanId is passed through unchanged inside the checkout target.
   */
  fun launchCheckout(targetUid: String, membershipPlanId: String? = null) {
    checkoutLauncher.launch(
        SubscriptionCheckoutActivityInput(
            target = SubscriptionCheckoutTarget(
                targetUid = targetUid,
                membershipPlanId = membershipPlanId,
            ),
        ),
    )
  }

  private fun registerForSubscriptionCheckoutActivityResult() {
    checkoutLauncher = registerForActivityResult(SubscriptionCheckoutContract()) { result ->
      Log.verbose(getTag(), "subscriptionCheckoutActivityResult, result: $result")

      // A null result is only logged. A non-null result that is not successful matches no branch
      // and is ignored.
      when {
        result == null -> {
          Log.error(getTag(), "invalid subscriptionCheckoutActivityResult")
        }
        result.isSuccessful -> {
          lifecycleScope.valrezaLaunch(Dispatchers.Main) {
            viewModel.fetchFirstPage()

            withContext(Dispatchers.Main) {
              when (viewModel.getListingStatus().value) {
                ListingStatus.SUCCESS_EMPTY, ListingStatus.SUCCESS_NOT_EMPTY -> Toaster.makeSuccessToastFromRes(R.string.subs_list_refresh_msg).show()
                else -> Toaster.showError(getString(R.string.subs_list_refresh_msg_failed))
              }
            }
          }
        }
      }
    }
  }

  private fun initAdapter() {
    val adapter = SubscriptionListAdapter(this, viewModel, object : SubscriptionListEventListener {
      override fun onItemClick(item: SubscriptionListItem) {
        lifecycleScope.valrezaLaunch { onClickUnsubscribeHandler(item) }
      }

      override fun onSubscribeClick(targetUid: String, membershipPlanId: String) {
        onClickSubscribeHandler(
          MembershipPlanSubscriptionRequiredData.Default(targetUid, membershipPlanId)
        )
      }
    })

    binding.subscriptionList.adapter = adapter

    // Each emitted list replaces the adapter's contents through submitList.
    viewModel.subscriptionList.observe(this) { items ->
      adapter.submitList(items)
    }
  }

  /**
   * fallbackMessage is the error shown when screening says the user is not authentic. With the
   * default null, whatever Toaster.showError does with null applies.
   */
  private fun onClickSubscribeHandler(
    data: MembershipPlanSubscriptionRequiredData,
    fallbackMessage: String? = null,
  ) {
    // block activity until the processing is done
    if (viewModel.isProcessing) {
      Log.verbose(getTag(), "isSubscriptionProcessing, ${viewModel.isProcessing}")
      return
    }
    // The flag is set before the try so the finally always clears it. Every branch is synchronous,
    // so it is cleared right after the checkout launch rather than after checkout finishes.
    viewModel.setProcessing(true)

    try {
      // null means screening info has not arrived yet, true allows checkout, and false shows
      // fallbackMessage.
      when (val isAuthentic = screeningInfo?.isAuthentic) {
        null -> {
          Log.warn(getTag(), "info not loaded, isAuthentic: $isAuthentic")
          Toaster.showError()
        }
        true -> {
          launchCheckout(data.targetUid, data.selectedMembershipPlanId)
        }
        false -> {
          Log.warn(getTag(), "subscription not allowed")
          Toaster.showError(fallbackMessage)
        }
      }
    } catch (e: Exception) {
      Log.errorWithThrowable(getTag(), "onClickSubscribeHandler failed", e)
      ValrezaSentry.capture(e)

      // The exception is swallowed after being reported, and finally still clears the processing
      // flag.
      return
    } finally {
      viewModel.setProcessing(false)
    }
  }

  /**
   * Unlike the subscribe path, the flag is cleared inside the launched coroutine, so it stays set
   * for as long as the confirm dialog is open.
   */
  private fun onClickUnsubscribeHandler(item: SubscriptionListItem) {
    // block activity until the processing is done
    if (viewModel.isProcessing) {
      Log.verbose(getTag(), "isSubscriptionProcessing, ${viewModel.isProcessing}")
      return
    }
    viewModel.setProcessing(true)

    lifecycleScope.valrezaLaunch {
      try {
        val confirm = UnsubscriptionConfirmDialogFragment.showDialog(
          supportFragmentManager,
          item.targetUid,
          item.expiresOn,
        )

        // A null dialog or a false confirmation leaves the subscription untouched.
        when (confirm?.awaitConfirmation()) {
          true -> {
            // Tracking runs before unsubscribe, so the click is recorded even when unsubscribe
            // throws.
            viewModel.trackClickMyMembershipSubsTabCancelSubs(
                item.targetUid,
                item.membershipPlanId,
            )
            viewModel.unsubscribe(item.targetUid)
            Toaster.makeSuccessToastFromRes(R.string.subs_toast_membership_plan_unsubscribed).show()
          }
          else -> {}
        }
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "failed to unsubscribe", e)
        // API errors are shown to the user using the error's desc text.
        Toaster.showError(e.apiError?.desc)
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "failed to unsubscribe", e)
        // Other failures are rethrown to valrezaLaunch once finally has cleared the processing flag.
        throw e
      } finally {
        viewModel.setProcessing(false)
      }
    }
  }
}
