/*
 * Publishes a membership plan: the plan arrives in saved navigation state, and a publish intent
 * sends it to the subscription repository as an enabled plan, then picks a follow-up navigation
 * from the creator settings state. Internal data lives in uiDataFlow and is mapped into the UI
 * state the screen observes. Navigation and error messages are exposed as nullable StateFlows that
 * the screen must reset through the two handled methods after consuming them. Publishing moves the
 * slide control to Loading, then to Unlocked on success or back to Locked on any failure.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.publish

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.membership.mapper.MembershipPlanOptionsMapper
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanMainCurrency
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.ui.component.slideToUnlock.SlideToUnlockState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishUiData
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishUiState
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable

@dagger.hilt.android.lifecycle.HiltViewModel
class MembershipPlanPublishScreenViewModel @javax.inject.Inject constructor(
  app: Application,
  private val savedStateHandle: SavedStateHandle,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val quareLinStateRepo: QuareLinStateSource,
  private val membershipPlanOptionsMapper: MembershipPlanOptionsMapper
) : AndroidViewModel(app), MembershipPlanPublishState {

  /**
   * Created lazily rather than injected, so it is first built on the first publish.
   */
  private val subscriptionRepo by lazy { SubscriptionRepository.getInstance() }

  private val uiDataFlow = MutableStateFlow(MembershipPlanPublishUiData())

  /**
   * Started eagerly so the mapped state tracks uiDataFlow from construction; the default UI state
   * is shown until the first mapped value arrives.
   */
  override val uiState = uiDataFlow.map { it.toUiState(app) }
    .stateIn(viewModelScope, SharingStarted.Eagerly, MembershipPlanPublishUiState())

  /**
   * Holds at most one pending navigation, and null means nothing is pending; a new value
   * overwrites one the screen has not yet consumed.
   */
  private val sideEffectFlow = MutableStateFlow<MembershipPlanPublishSideEffect?>(null)

  override val sideEffect = sideEffectFlow.asStateFlow()

  private val uiMessageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

  override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = uiMessageEventFlow.asStateFlow()

  /**
   * Loading runs once per ViewModel instance, not on every screen recreation.
   */
  init {
    initialize()
  }

  override fun onIntent(intent: MembershipPlanPublishUiIntent) {
    when (intent) {
      is MembershipPlanPublishUiIntent.Publish -> onPublish()
    }
  }

  override fun setSideEffectHandled() {
    sideEffectFlow.value = null
  }

  override fun setUiMessageEventHandled() {
    uiMessageEventFlow.value = null
  }

  private fun initialize() {
    viewModelScope.valrezaLaunch(ioDispatcher) {
      try {
        loadTarget()
      } catch (exception: Exception) {
        // Only API errors carry a description; any other exception still produces an Error event,
        // but with null text.
        uiMessageEventFlow.value = DefaultUiStateMessageEvent.Error((exception as? ValrezaApiErrorException)?.apiError?.desc)
        exception.logThrowable(getTag())
      }
    }
  }

  private suspend fun loadTarget() {
    // The caller's navigation arguments must supply the "target" key; if it is missing, this
    // throws and initialize turns that into an error message.
    val target = savedStateHandle.get<MembershipPlanPublishTarget>("target")
      ?: throw IllegalArgumentException("invalid argument, target")

    uiDataFlow.update {
      it.copy(
        membershipPlan = target.membershipPlan
      )
    }
  }

  private fun onPublish() {
    viewModelScope.valrezaLaunch(ioDispatcher) {
      try {
        // Loading is set before the plan is checked, so every exit path below must leave the
        // slider in Unlocked or Locked.
        uiDataFlow.update {
          it.copy(
            slideToUnlockState = SlideToUnlockState.Loading
          )
        }

        // This is null if loadTarget failed or has not finished yet; the throw reaches the outer
        // catch, which restores Locked.
        val membershipPlan = uiDataFlow.value.membershipPlan
          ?: throw IllegalStateException("invalid membershipPlan")

        // The currency comes from the price's subtype. For example, a Krw value 9900 becomes (KRW,
        // 9900.0), and currency.id is what gets sent.
        val (currency, price) = when (val priceValue = membershipPlan.price) {
          is CurrencyValue.Krw -> MembershipPlanMainCurrency.KRW to priceValue.value.toDouble()
          is CurrencyValue.Usd -> MembershipPlanMainCurrency.USD to priceValue.value.toDouble()
        }

        subscriptionRepo.createMembershipPlan(
          request = CreateMembershipPlanRequest(
            title = membershipPlan.title,
            price = price,
            state = MembershipPlanStateCode.ENABLED,
            description = membershipPlan.description,
            options = membershipPlanOptionsMapper.toPayload(membershipPlan.options),
            mainCurrency = currency.id
          )
        )

        // This is reached only when the create request returned without throwing.
        uiDataFlow.update {
          it.copy(
            slideToUnlockState = SlideToUnlockState.Unlocked
          )
        }

        // The inner catch keeps a failed settings load from reverting an already published plan to
        // Locked; it falls back to Quit instead.
        sideEffectFlow.value = try {
          val state = coroutineScope {
            val stateDeferred = async { quareLinStateRepo.loadQuareLinState() }
            stateDeferred.await()
          }
          when {
            // Example: with the plan created and all settings finished, the result is
            // GoToCompleteAll; with the plan created and other steps still open, it is
            // GoToComplete; if the plan is not reported as created, it is Quit.
            state.isMembershipPlanCreated && state.isAllFinished -> MembershipPlanPublishSideEffect.GoToCompleteAll
            state.isMembershipPlanCreated && !state.isAllFinished -> MembershipPlanPublishSideEffect.GoToComplete
            else -> MembershipPlanPublishSideEffect.Quit
          }
        } catch (exception: Throwable) {
          exception.logThrowable(getTag())
          MembershipPlanPublishSideEffect.Quit
        }
      } catch (exception: Exception) {
        // Resetting to Locked lets the user slide again to retry after a failed publish.
        uiDataFlow.update {
          it.copy(
            slideToUnlockState = SlideToUnlockState.Locked
          )
        }

        uiMessageEventFlow.value = DefaultUiStateMessageEvent.Error((exception as? ValrezaApiErrorException)?.apiError?.desc)
        exception.logThrowable(getTag())
      }
    }
  }
}
