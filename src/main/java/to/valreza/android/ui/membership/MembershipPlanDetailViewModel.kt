/*
 * Loads and holds the state of a membership plan detail screen for one plan id, and can translate
 * the plan's description. All state lives in one private MutableStateFlow that is changed only
 * through update. The public uiState overlays the screening flag from ScreeningRepository on it,
 * and profile and otherMembershipPlans are projections of uiState. Construction starts the load on
 * the IO dispatcher and a currency observer. The nested factory supplies the plan id, which the
 * default factory cannot pass.
 */
package to.valreza.android.ui.membership

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.model.TranslationState
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.ui.model.subscription.membershipDetail.MembershipPlanDetailUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class MembershipPlanDetailViewModel(
    application: Application,
    private val membershipPlanId: String,
): AndroidViewModel(application) {
    companion object {
        private const val TAG = "MembershipPlanDetailVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val subscriptionRepository = SubscriptionRepository.getInstance()
    private val profileRepository = ProfileRepository.getInstance()
    private val paymentRepository = PaymentRepository.getInstance()
    private val screeningRepository = ScreeningRepository.getInstance()

    /**
     * Every write goes through update, an atomic read-modify-write, so the IO load, the currency
     * observer and the UI setters can each change their own fields without overwriting the others.
     */
    private val mutableUiState = MutableStateFlow(MembershipPlanDetailUiState.INIT)

    private val screeningInfoFlow = screeningRepository.getScreeningInfoFlow().map { screeningInfo -> screeningInfo.isAuthentic }
    /**
     * isAuthentic from the screening info always replaces the value held in mutableUiState.
     * combine emits only after both flows have emitted, so collectors see INIT until then.
     * WhileSubscribed() with no timeout stops the upstream once the last collector leaves.
     */
    val uiState: StateFlow<MembershipPlanDetailUiState> = mutableUiState.asStateFlow()
        .combine(screeningInfoFlow) { uiState: MembershipPlanDetailUiState, isScreening: Boolean ->
            uiState.copy(isAuthentic = isScreening)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            MembershipPlanDetailUiState.INIT,
        )
    /**
     * Starts as null and then follows uiState.profile, so collectors can watch the profile without
     * reacting to other field changes.
     */
    val profile = uiState
        .map { it.membershipPlanOwnerProfile }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null,
        )
    val otherMembershipPlans = uiState
        .map { it.otherMembershipPlanUiStateList }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            emptyList(),
        )

    /**
     * The description shown (its translation once there is one) and the flags of its translate
     * and expand buttons, each following uiState.
     */
    val descriptionContent = uiState
        .map { it.translatedDescription ?: it.membershipPlanDescription }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    val isDescriptionTranslatable = uiState
        .map { it.isTranslateButtonVisible }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val isExpandable = uiState
        .map { it.isExpandable == true }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)
    val isExpanded = uiState
        .map { it.isExpanded }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * initialize only launches a coroutine and returns at once, so the currency observer is
     * registered before any data has loaded.
     */
    init {
        initialize()
        initMyCurrencyObserver()
    }

    fun setLoadingFlag() = mutableUiState.update { it.copy(isLoading = true) }
    fun clearSimpleUiStateAlert() = mutableUiState.update { it.copy(alertMessage = null) }
    fun setExpandable(isExpandable: Boolean) = mutableUiState.update { it.copy(isExpandable = isExpandable) }
    fun setExpanded() = mutableUiState.update { it.copy(isExpanded = true) }

    /**
     * Runs for the life of viewModelScope and copies every emitted currency into the state.
     */
    private fun initMyCurrencyObserver() {
        valrezaRepository.currencyFlow
            .onEach { myCurrency ->
                mutableUiState.update { it.copy(myCurrency = myCurrency) }
            }
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * Loads the plan, its owner's profile, the payment method and the current user in sequence.
     * These are published in one update, and the other plans follow in a second. If the plan
     * lookup returns null, the coroutine ends silently and leaves the state without an alert.
     */
    private fun initialize() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // plan
                val plan = subscriptionRepository.getMembershipPlan(
                    membershipPlanId = membershipPlanId,
                ) ?: return@valrezaLaunch
                // model house
                val profile = profileRepository.getProfile(plan.uid)
                // payment method
                val paymentMethod = paymentRepository.getPaymentMethod()
                // user
                val user = valrezaRepository.staticHolder.authUser ?: throw IllegalStateException("invalid user")

                // This runs before the other plans are fetched, so the screen can render the plan
                // first. expirationError is reset here.
                mutableUiState.update { it.copy(user = user, paymentMethod = paymentMethod, membershipPlan = plan, isNotFounded = false, membershipPlanOwnerProfile = profile) }

                // other plans
                val modelHouseMemberships = subscriptionRepository.getMembershipPlans(uid = plan.uid)
                mutableUiState.update { it.copy(otherMembershipPlans = modelHouseMemberships) }
            } catch (tr: CancellationException) {
                // This catch comes before the general Exception catch, so a cancelled load shows
                // no alert and is not reported.
                Log.warn(TAG, "initialize cancelled")
            } catch (tr: ValrezaApiErrorException) {
                // A 404 is shown as an expired plan with no alert, for example code 404 gives
                // expirationError = true and simpleUiStateAlert = null. Any other code shows the
                // API's description and sets expirationError to false.
                val isNotFound = tr.code == 404
                mutableUiState.update {
                    it.copy(
                        alertMessage = if (isNotFound.not()) SimpleUiStateAlert(tr.apiError?.desc) else null,
                        isNotFounded = isNotFound,
                    )
                }
                Log.errorWithThrowable(TAG, "initialize failed, api", tr)
            } catch (tr: Exception) {
                // This also catches the IllegalStateException thrown when no current user is held.
                mutableUiState.update { it.copy(alertMessage = SimpleUiStateAlert()) }
                Log.errorWithThrowable(TAG, "initialize failed", tr)
                ValrezaSentry.capture(tr)
            }
        }
    }

    /**
     * Marks the state as Translating before the checks. It then sends the description and
     * userLanguage, read from uiState.value, to the repository. Only a non-blank description that
     * isTranslatable allows is sent.
     */
    fun translateDescription() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                mutableUiState.update { it.copy(translationData = TranslationState.Translating) }
                val isTranslatable = uiState.value.isTranslatable
                val content = uiState.value.membershipPlan?.description
                val userLanguage = uiState.value.userLanguage
                if (isTranslatable.not()
                    || content == null
                    || content.isBlank()
                ) {
                    Log.debug(TAG, "not translatable, isTranslatable: $isTranslatable, isContentNullOrBlank: ${content.isNullOrBlank()}, userLanguage: $userLanguage")
                    mutableUiState.update { it.copy(translationData = TranslationState.NotTranslated) }
                    return@valrezaLaunch
                }
                val translation = subscriptionRepository.translateMembershipPlanDesc(content = content, targetLanguage = userLanguage)
                mutableUiState.update { it.copy(translationData = TranslationState.Translated(translation)) }
            } catch (tr: CancellationException) {
                // A cancelled translation goes back to NotTranslated, so the UI never stays in
                // Translating.
                mutableUiState.update { it.copy(translationData = TranslationState.NotTranslated) }
                Log.warn(TAG, "translate cancelled")
            } catch (tr: ValrezaApiErrorException) {
                // On an API error the UI shows its description and drops the translation state.
                mutableUiState.update { it.copy(alertMessage = SimpleUiStateAlert(tr.apiError?.desc), translationData = TranslationState.NotTranslated) }
                Log.errorWithThrowable(TAG, "translate failed, api", tr)
            } catch (tr: Exception) {
                mutableUiState.update { it.copy(alertMessage = SimpleUiStateAlert(), translationData = TranslationState.NotTranslated) }
                Log.errorWithThrowable(TAG, "translate failed", tr)
                ValrezaSentry.capture(tr)
            }
        }
    }

    /**
     * Needed because the view model takes a plan id that ViewModelProvider cannot supply by
     * itself.
     */
    class MembershipPlanDetailViewModelFactory(
        private val application: Application,
        private val membershipPlanId: String,
    ): ViewModelProvider.Factory {
        override fun <T: ViewModel> create(modelClass: Class<T>): T {
            // Always builds this view model, whatever modelClass is requested.
            @Suppress("UNCHECKED_CAST")
            return MembershipPlanDetailViewModel(application, membershipPlanId) as T
        }
    }
}
