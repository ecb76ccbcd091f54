/*
 * Backs the membership plan management home screen: it loads the creator's paid plans with their
 * subscriber counts, the followers DM condition and the followers count in parallel on the IO
 * dispatcher. Each loader writes its piece into uiDataFlow, and applyUiData turns that data into
 * the list in uiStateFlow only once plans, counts and DM condition are all present. User intents
 * either change uiDataFlow (expanding a plan, hiding the edit tooltip) or post a one-shot side
 * effect that the UI must clear through setSideEffectHandled. Tooltip visibility is read from and
 * saved to a persisted key-value store.
 */
package to.valreza.android.ui.membership.management

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import keyvalue.KeyValueRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import analytics.AnalyticsTracker
import analytics.creator.ChipSource
import analytics.creator.ChipType
import analytics.creator.QuareLinChipTrigger
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.model.DmCondition
import to.valreza.android.model.DmConditionTarget
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanListItem
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeGuideDialogMenu
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeSideEffect
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeState
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeUiData
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeUiIntent
import to.valreza.android.ui.model.membership.management.home.MembershipPlanManagementHomeUiState
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

/**
 * Construction starts the data load and the tooltip observer right away, so the state flows begin
 * filling before the UI collects them.
 */
@HiltViewModel
class MembershipManagementHomeViewModel @Inject constructor(
    app: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val keyValueRepo: KeyValueRepository
) : AndroidViewModel(app), MembershipPlanManagementHomeState {

    companion object {
        const val TAG = "MemMgmtHomeVM"
    }

    /**
     * These repositories come from the shared ValrezaRepository instance, not from injection like
     * ioDispatcher and keyValueRepo.
     */
    private val valrezaRepository = ValrezaRepository.getInstance()
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    private val chatRepository = valrezaRepository.chatRepository
    private val relationshipRepository = valrezaRepository.relationshipRepository

    // Consolidated UI data state - single source of truth for persistent data
    private val uiDataFlow = MutableStateFlow(MembershipPlanManagementHomeUiData())

    // UI State - derived from uiDataFlow, exposed to UI
    private val uiStateFlow = MutableStateFlow(MembershipPlanManagementHomeUiState())
    override val uiState = uiStateFlow.asStateFlow()

    // One-time side effects
    private val sideEffectFlow = MutableStateFlow<MembershipPlanManagementHomeSideEffect?>(null)
    /**
     * Only the latest side effect is held, so a new one overwrites one the UI has not yet handled;
     * the UI resets it to null through setSideEffectHandled.
     */
    override val sideEffect = sideEffectFlow.asStateFlow()

    // User auth state
    val authUserLiveData = valrezaRepository.authUserLiveData

    // Followers count
    private val followersCountMutable = MutableLiveData<Int?>(null)
    val followersCount: LiveData<Int?> = followersCountMutable

    /**
     * Holds the running load job, or null when no load is recorded; loadData sets it and the job
     * clears it when it finishes.
     */
    private var loadDataJob = AtomicReference<Job?>(null)

    init {
        loadData()
        initTooltipVisibilityObserver()
    }

    /**
     * Throws when there is no current uid. The exception is caught and logged in loadData without
     * stopping the other loaders. postValue is used because this runs off the main thread.
     */
    private suspend fun getFollowersCount(): Int = withContext(Dispatchers.IO) {
        val myUid = valrezaRepository.currentUid ?: throw IllegalStateException("invalid myUid")
        return@withContext relationshipRepository.getFollowersCount(myUid).also {
            followersCountMutable.postValue(it)
        }
    }

    private suspend fun getFollowersDmCondition() {
        val condition = chatRepository.getDmCondition(DmConditionTarget.FOLLOWERS)

        // updateAndGet changes only this field atomically, so the loaders running in parallel do
        // not overwrite each other's results, and the returned snapshot includes whatever they
        // have already stored.
        val data = uiDataFlow.updateAndGet { it.copy(followersDmCondition = condition) }
        applyUiData(data)
    }

    override fun onIntent(intent: MembershipPlanManagementHomeUiIntent) {
        when (intent) {
            is MembershipPlanManagementHomeUiIntent.OnClickToolbarGuideButton -> {
                sideEffectFlow.value = MembershipPlanManagementHomeSideEffect.ShowGuideDialog
            }
            is MembershipPlanManagementHomeUiIntent.OnSelectGuideDialogMenu -> {
                handleGuideDialogMenu(intent.selectedMenu)
            }
            is MembershipPlanManagementHomeUiIntent.OnClickItemExpand -> {
                expandItem(intent.membershipPlanId)
            }
            is MembershipPlanManagementHomeUiIntent.OnDismissEditableGuideTooltip -> {
                onDismissEditableGuideTooltip()
            }
        }
    }

    private suspend fun getPaidMembershipPlans() {
        // Suspends until the auth LiveData emits, so the plans are always fetched for the
        // signed-in user's uid.
        val authUser = valrezaRepository.authUserLive.asFlow().first()
        val membershipPlanList = subscriptionRepository.getMembershipPlans(authUser.uid)
        val membershipPlanIdList = membershipPlanList.map { it.id }
        // Counts are keyed by plan id. A plan with no entry in this map is dropped from the list
        // in buildUiState.
        val subscriberCountMap = subscriptionRepository.getMembershipPlansSubscribersCount(
            membershipPlanIdList
        )

        val data = uiDataFlow.updateAndGet {
            it.copy(
                membershipPlanList = membershipPlanList,
                subscriberCountMap = subscriberCountMap
            )
        }
        applyUiData(data)
    }

    private fun initTooltipVisibilityObserver() {
        // Every stored value, including later writes from onDismissEditableGuideTooltip, runs
        // through this chain again and rebuilds the list. flowOn moves the upstream observation to
        // ioDispatcher.
        keyValueRepo.getFlowValueOfType("MembershipPlanManagementHome.isEditGuideTooltipVisible", Boolean::class.java)
            .onEach { isVisible ->
                // an unset value counts as visible
                val data = uiDataFlow.updateAndGet { it.copy(isTooltipVisible = isVisible != false) }
                applyUiData(data)
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    fun loadData() {
        // The job is recorded only when no other job is recorded already.
        val placeholder = Job()
        if (!loadDataJob.compareAndSet(null, placeholder)) return
        loadDataJob.compareAndSet(
            placeholder,
            viewModelScope.valrezaLaunch(ioDispatcher) {
                // Runs the three loaders in parallel. Two of them write into uiDataFlow, so the
                // list first appears when the later of them arrives, whatever the order. The
                // followers count goes only to followersCount.
                try {
                    listOf(
                        async { getPaidMembershipPlans() },
                        async { getFollowersDmCondition() },
                        async {
                            try {
                                getFollowersCount()
                            } catch (e: Exception) {
                                Log.errorWithThrowable(TAG, "failed to getFollowersCount", e)
                            }
                        }
                    ).awaitAll()
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "failed to loadData", e)
                } finally {
                    // Clearing the slot in finally, whether the load succeeded or failed, lets a
                    // later loadData record a new job.
                    loadDataJob.set(null)
                }
            }
        )
    }

    //-------------------------------------------------------------------------
    // one-time side effects
    //-------------------------------------------------------------------------
    override fun setSideEffectHandled() {
        // Called by the UI after it acts on an effect, so the same effect is not handled again.
        sideEffectFlow.value = null
    }

    //-------------------------------------------------------------------------
    // internal
    //-------------------------------------------------------------------------
    /**
     * Builds the UI state list from consolidated UI data.
     * This function assembles all the data components into the final list structure.
     */
    private fun buildUiState(
        membershipPlanList: List<MembershipPlan>,
        followersDmCondition: DmCondition,
        expandedItemMap: Map<String, Boolean>,
        subscriberCountMap: Map<String, Int>,
        isTooltipVisible: Boolean?,
    ) {
        // The free plan always comes first, followed by the paid plans in repository order.
        // Example: plans [A deleted with 0 subscribers, B active with 3, C with no count] produce
        // [Free, B]. The tooltip flag checks the index among the kept plans, so B, the first
        // visible paid plan, shows it.
        val resultList = buildList {
            // 1. free plan
            add(MembershipPlanListItem.FreePlan(dmCondition = followersDmCondition))

            // 2. paid plan list
            addAll(
                membershipPlanList.filter { plan ->
                    subscriberCountMap[plan.id]?.let { !(plan.state is MembershipPlanState.Deleted && it == 0) } == true
                }.mapIndexed { index, membershipPlan ->
                    subscriberCountMap[membershipPlan.id]?.let {
                        // Check if plan is deleted with zero subscribers
                        when {
                            // A deleted plan that still has subscribers stays in the list with its
                            // count.
                            membershipPlan.state is MembershipPlanState.Deleted && it == 0 -> null
                            else -> MembershipPlanListItem.PaidPlan(
                                plan = membershipPlan,
                                subscribersCount = it,
                                isExpanded = expandedItemMap[membershipPlan.id] ?: false,
                                isTooltipVisible = index == 0 && isTooltipVisible == true
                            )
                        }
                    }
                }.filterNotNull()
            )
        }

        // Only the list field is replaced; every other field of the UI state is kept.
        uiStateFlow.update { currentState ->
            currentState.copy(items = resultList)
        }
    }

    /**
     * Applies the consolidated UI data to the UI state.
     * This is the single point where uiDataFlow updates get reflected in uiStateFlow.
     */
    private fun applyUiData(data: MembershipPlanManagementHomeUiData) {
        // Changes made before all three are loaded, such as expansion or tooltip state, stay in
        // uiDataFlow and show up in the first list that is built.
        if (
            data.membershipPlanList == null
            || data.followersDmCondition == null
            || data.subscriberCountMap == null
        ) {
            // 최초 업데이트시 모든 데이터가 준비되었는지 확인
            return
        } else {
            buildUiState(
                membershipPlanList = data.membershipPlanList,
                followersDmCondition = data.followersDmCondition,
                expandedItemMap = data.expandedItemMap,
                subscriberCountMap = data.subscriberCountMap,
                isTooltipVisible = data.isTooltipVisible
            )
        }
    }

    private fun expandItem(membershipPlanId: String) {
        // Update data state
        val data = uiDataFlow.updateAndGet { current ->
            val expandedItemMap = current.expandedItemMap.toMutableMap()
            // Expansion only moves one way: this sets the flag to true and nothing here sets it
            // back to false. Expanding the same id again changes nothing.
            expandedItemMap[membershipPlanId] = true
            current.copy(expandedItemMap = expandedItemMap)
        }

        // Apply changes to UI state
        applyUiData(data)
    }

    private fun onDismissEditableGuideTooltip() {
        // The false value is saved in the background. The in-memory update below hides the tooltip
        // at once, and the observer's later emission of false rebuilds the same result.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            keyValueRepo.setTypedValue("MembershipPlanManagementHome.isEditGuideTooltipVisible", false, Boolean::class.java)
        }
        val data = uiDataFlow.updateAndGet { it.copy(isTooltipVisible = false) }
        applyUiData(data)
    }

    private fun handleGuideDialogMenu(selectedMenu: MembershipPlanManagementHomeGuideDialogMenu) {
        // Each menu choice first sends a QuareLinChipTrigger analytics event with its chip
        // type, then posts the matching side effect.
        when (selectedMenu) {
            is MembershipPlanManagementHomeGuideDialogMenu.PopularCreator -> {
                // Analytics: 인기 크리에이터 선택
                AnalyticsTracker.getInstance().track(
                    QuareLinChipTrigger(
                        from = ChipSource.MembershipManagementHome,
                        chipType = ChipType.PopularCreator
                    ).toEvent()
                )

                sideEffectFlow.value = MembershipPlanManagementHomeSideEffect.GoToPopularCreatorList
            }

            is MembershipPlanManagementHomeGuideDialogMenu.ActivityGuide -> {
                // Analytics: 크리에이터 활동 가이드 선택
                AnalyticsTracker.getInstance().track(
                    QuareLinChipTrigger(
                        from = ChipSource.MembershipManagementHome,
                        chipType = ChipType.ActivityGuide
                    ).toEvent()
                )

                // When the URL cannot be parsed, the method returns after the analytics event is
                // tracked and no side effect is posted.
                val url = ValrezaUrl.getInstance().creatorActivitiesGuide.uri() ?: return

                sideEffectFlow.value = MembershipPlanManagementHomeSideEffect.OpenBrowserCustomTab(
                    uri = url
                )
            }

            is MembershipPlanManagementHomeGuideDialogMenu.ContentGuideline -> {
                // Analytics: 콘텐츠 가이드라인 선택
                AnalyticsTracker.getInstance().track(
                    QuareLinChipTrigger(
                        from = ChipSource.MembershipManagementHome,
                        chipType = ChipType.ContentGuideline
                    ).toEvent()
                )

                // Same as the activity guide: an unparseable URL means the event is tracked but no
                // browser tab is opened.
                val url = ValrezaUrl.getInstance().contentsGuidelinesGuide.uri() ?: return

                sideEffectFlow.value = MembershipPlanManagementHomeSideEffect.OpenBrowserCustomTab(
                    uri = url
                )
            }

            is MembershipPlanManagementHomeGuideDialogMenu.WithdrawGuide -> {
                // Analytics: 출금 가이드 선택
                AnalyticsTracker.getInstance().track(
                    QuareLinChipTrigger(
                        from = ChipSource.MembershipManagementHome,
                        chipType = ChipType.WithdrawGuide
                    ).toEvent()
                )

                // The payout guide follows the same path. A null URI ends handling after the
                // analytics event.
                val url = ValrezaUrl.getInstance().payoutGuide.uri() ?: return

                sideEffectFlow.value = MembershipPlanManagementHomeSideEffect.OpenBrowserCustomTab(
                    uri = url
                )
            }
        }
    }
}
