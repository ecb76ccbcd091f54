/*
 * Builds the list of membership plans shown in a plan-selection dialog for one target profile, and
 * exposes the toolbar title, the user's payment method and per-item translation state as LiveData.
 * At construction, loadData runs two coroutines at once: one fetches, filters and sorts the plans
 * and picks a list shape from the kind of subscriptionRequiredData, and the other fetches the
 * payment method. Selection, expansion and more-button taps then rewrite the posted list through
 * updateItemState, which getSelectedPlanId reads back. Translation state objects are created per
 * id by getTranslationState and must exist before translate can update them.
 */
package to.valreza.android.ui.membership.select_dialog

import android.app.Application
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanSelectListItem
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPlanSubscriptionRequiredData
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.Profile
import to.valreza.android.model.TranslationState
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.SubscriptionRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

/**
 * Holds all dialog state; listType fixes both whose plans are loaded and which of the four list
 * layouts buildList produces.
 */
class MembershipPlanSelectDialogViewModel(
    private val app: Application,
    listType: MembershipPlanSubscriptionRequiredData
) : AndroidViewModel(app) {

    companion object {

        private const val TAG = "MemSelectDialogVM"

    }

    val subscriptionRequiredData = listType

    private val valrezaRepository = ValrezaRepository.getInstance()

    private val profileRepository = valrezaRepository.profileRepository

    private val subscriptionRepository = valrezaRepository.subscriptionRepository

    private val paymentRepository = valrezaRepository.paymentRepository


    private val authUser = valrezaRepository.authUserLiveData

    /**
     * Live profile of the plan owner; it feeds the toolbar title and, through authorProfile, the
     * author's language.
     */
    private val targetProfile = profileRepository.getLiveProfile(listType.targetUid)

    /**
     * Yields an empty string while the profile or its name is null, so the title is never null.
     */
    val toolbarTitleTextBinding: LiveData<String> = targetProfile.map { profile ->
        profile?.name?.let { name ->
            app.applicationContext.getString(R.string.mem_select_dialog_toolbar_title, name)
        } ?: ""
    }

    // Translation
    private val appLanguage = LocaleUtil.defaultLocaleInfo.languageCode

    // Forwards the target profile, skipping null values
    private val authorProfile = MediatorLiveData<Profile>().also { mediator ->
        mediator.addSource(targetProfile) { profile ->
            if (profile != null) {
                mediator.value = profile
            }
        }
    }

    /**
     * Because authorProfile only forwards non-null profiles, this mapping always receives a
     * profile, though its language may still be null.
     */
    private val authorLanguage: LiveData<String?> = authorProfile.map { profile ->
        profile.locale
    }

    /**
     * False when the author's language is unknown or equals the app language, so a description
     * already in the reader's language offers no translation.
     */
    val isTranslatable = authorLanguage.map { authorLanguage ->
        authorLanguage != null && appLanguage != authorLanguage
    }

    // plans list
    private val _itemList = MutableLiveData<List<MembershipPlanSelectListItem>>(emptyList())

    val items: LiveData<List<MembershipPlanSelectListItem>> = _itemList

    /**
     * Stays null until getPaymentMethod posts the repository result.
     */
    private val mutablePaymentMethod = MutableLiveData<PaymentMethod?>(null)

    val paymentMethod: LiveData<PaymentMethod?> = mutablePaymentMethod

    init {
        loadData()
    }

    /**
     * Both loads run concurrently on the IO dispatcher and are awaited together; the init block
     * calls this, and calling it again reloads the list and the payment method.
     */
    fun loadData() {
        try {
            viewModelScope.valrezaLaunch(Dispatchers.IO) {
                listOf(
                    async {
                        buildList()
                    },
                    async {
                        getPaymentMethod()
                    }
                ).awaitAll()
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(getTag(), "failed to loadData", e)
        }
    }
    private suspend fun buildList() {
        withContext(Dispatchers.IO) {

            val targetUid = subscriptionRequiredData.targetUid

            val planList = subscriptionRepository.getMembershipPlans(targetUid)

            // Disabled plans are dropped and the rest are ordered cheapest first, e.g. amounts 30,
            // 10, 20 become 10, 20, 30; the DM and upgrade builders rely on this order.
            val sortedPlanList = planList
                .filter { it.state is MembershipPlanState.Enabled }
                .sortedBy { it.priceInPlanCurrency.amount }

            // A requested plan id that is not among the enabled plans resolves to null, which
            // leaves every plan unselected.
            val viewItems = when (val requiredData = subscriptionRequiredData) {
                is MembershipPlanSubscriptionRequiredData.ChangingPlan -> {
                    val selectedPlan : MembershipPlan? = sortedPlanList.firstOrNull {it.id == subscriptionRequiredData.selectedMembershipPlanId}
                    createPlanItemsWithSelection(sortedPlanList, selectedPlan)
                }
                is MembershipPlanSubscriptionRequiredData.Default -> {
                    val selectedPlan = requiredData.selectedMembershipPlanId
                        ?.let { selectedId ->
                            sortedPlanList.firstOrNull { it.id == selectedId }
                        }
                    createPlanItemsWithSelection(sortedPlanList, selectedPlan)
                }
                is MembershipPlanSubscriptionRequiredData.Messaging -> {
                    buildDmPlanItems(sortedPlanList)
                }
                is MembershipPlanSubscriptionRequiredData.Post -> {
                    val selectedPlan = requiredData.selectedMembershipPlanId
                        ?.let { selectedId ->
                            sortedPlanList.firstOrNull { it.id == selectedId }
                        }
                    buildUpgradePlanItems(sortedPlanList, selectedPlan)
                }
            }
            // postValue is used because this runs off the main thread.
            _itemList.postValue(viewItems)
        }
    }

    /**
     * Produces a header followed by every plan in order; the plan whose id matches preSelectedPlan
     * gets true for both flag arguments, and all others get false.
     */
    private fun createPlanItemsWithSelection(planList: List<MembershipPlan>, preSelectedPlan: MembershipPlan?) : MutableList<MembershipPlanSelectListItem> {
        val items = mutableListOf<MembershipPlanSelectListItem>()

        items.add(MembershipPlanSelectListItem.Header)

        val planItems = planList.map { plan ->
            val isSelected = preSelectedPlan?.id?.let {
                it == plan.id
            } ?: false

            MembershipPlanSelectListItem.Plan(
                plan,
                isSelected,
                isSelected
            )
        }
        items.addAll(planItems)
        return items
    }

    /**
     * With a current plan, the list shows that plan first (selected), then a divider and only the
     * strictly pricier plans. For amounts 10, 20, 30 with 20 selected: header, plan 20, divider,
     * plan 30. Plans of equal price are left out, and with no pricier plan the divider is omitted.
     */
    private fun buildUpgradePlanItems(planList: List<MembershipPlan>, preSelectedPlan: MembershipPlan?) : MutableList<MembershipPlanSelectListItem> {
        // With no current plan there is nothing to upgrade from, so every plan is listed
        // unselected.
        if (preSelectedPlan == null) {
            return createPlanItemsWithSelection(planList, preSelectedPlan)
        }

        val items = mutableListOf<MembershipPlanSelectListItem>()

        items.add(MembershipPlanSelectListItem.Header)

        items.add(
            MembershipPlanSelectListItem.Plan(
                preSelectedPlan,
                true,
                true
            )
        )

        val upgradePlanItems = planList
            .filter {
                it.priceInPlanCurrency.amount > preSelectedPlan.priceInPlanCurrency.amount
            }
            .map { plan ->
                MembershipPlanSelectListItem.Plan(
                    plan,
                    false,
                    false
                )
            }

        if (!upgradePlanItems.isNullOrEmpty()) {
            items.add(MembershipPlanSelectListItem.Divider)
            items.addAll(upgradePlanItems)
        }

        return items
    }

    /**
     * Keeps only plans whose dmCondition is Paid or Free and preselects the first one, which is
     * the cheapest after buildList's sort; an empty result leaves only the header.
     */
    private fun buildDmPlanItems(planList: List<MembershipPlan>) : MutableList<MembershipPlanSelectListItem> {
        val items = mutableListOf<MembershipPlanSelectListItem>()

        items.add(MembershipPlanSelectListItem.Header)

        val planItems = planList
            .filter {
                it.dmCondition is DmCondition.Paid || it.dmCondition is DmCondition.Free
            }
            .mapIndexed { index, plan ->
                val isSelected = index == 0
                MembershipPlanSelectListItem.Plan(
                    plan,
                    isSelected,
                    isSelected
                )
            }
        items.addAll(planItems)
        return items
    }

    private suspend fun getPaymentMethod() {
        val paymentMethod = paymentRepository.getPaymentMethod()
        mutablePaymentMethod.postValue(paymentMethod)
    }

    /**
     * Selecting a plan also deselects every other plan through updateItemState.
     */
    fun selectPlan(membershipPlanId: String) {
        updateItemState(membershipPlanId, isSelected = true)
    }

    /**
     * Expanding hides the more button, since the full content is then visible.
     */
    fun expandPlan(membershipPlanId: String) {
        updateItemState(membershipPlanId, isExpanded = true, isMoreButtonVisible = false)
    }

    fun setMoreButtonVisible(membershipPlanId: String, isVisible: Boolean) {
        updateItemState(membershipPlanId, isMoreButtonVisible = isVisible)
    }

    /**
     * A null argument keeps the item's current value. When isSelected is given, every other plan
     * gets the opposite value, so selecting B in [A selected, B] yields A false, B true. Header
     * and Divider pass through unchanged, and nothing happens while the list value is null.
     */
    private fun updateItemState(membershipPlanId: String, isSelected: Boolean? = null, isExpanded: Boolean? = null, isMoreButtonVisible: Boolean? = null) {
        synchronized(_itemList) {
            _itemList.value?.let { list ->
                val updatedList = list.map { vi ->
                    when (vi) {
                        is MembershipPlanSelectListItem.Plan -> {
                            if (vi.plan.id == membershipPlanId) {
                                vi.copy(
                                    isSelected = isSelected ?: vi.isSelected,
                                    isExpanded = isExpanded ?: vi.isExpanded,
                                    isMoreButtonVisible = isMoreButtonVisible ?: vi.isMoreButtonVisible
                                )
                            } else {
                                // Calls that leave isSelected null, such as expandPlan, do not
                                // touch the selection of the other rows.
                                val invertPlanSelection = isSelected?.let {
                                    !isSelected
                                } ?: vi.isSelected

                                vi.copy(
                                    isSelected = invertPlanSelection
                                )
                            }
                        }
                        is MembershipPlanSelectListItem.Header -> vi
                        is MembershipPlanSelectListItem.Divider -> vi
                    }
                }
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    _itemList.value = updatedList
                } else {
                    _itemList.postValue(updatedList)
                }
            }
        }
    }

    /**
     * Returns the id of the first selected plan in list order, or null when nothing is selected or
     * no list has been set.
     */
    fun getSelectedPlanId() : String? {
        synchronized(_itemList) {
            return _itemList.value?.mapNotNull { viewItem ->
                (viewItem as? MembershipPlanSelectListItem.Plan)?.let {
                    if (it.isSelected) {
                        it.plan.id
                    } else {
                        null
                    }
                }
            }?.firstOrNull()
        }
    }

    // Translation

    private val translationStates: MutableMap<String, MutableLiveData<TranslationState>> = HashMap()

    /**
     * Creates one NotTranslated state per id on first request and returns that same instance
     * afterwards; the second lookup inside the lock keeps two threads from each inserting their
     * own object.
     */
    fun getTranslationState(id: String): LiveData<TranslationState> {
        return translationStates[id] ?: synchronized(translationStates) {
            translationStates[id] ?: MutableLiveData<TranslationState>(TranslationState.NotTranslated).also { mld ->
                translationStates[id] = mld
            }
        }
    }

    /**
     * Only ids previously registered through getTranslationState can be translated; any other id
     * is logged and ignored.
     */
    fun translate(id: String, content: String) {
        val trState = translationStates[id]
        if (trState == null) {
            Log.debug(getTag(), "invalid translationState")
            return
        }

        // Translating is posted before the request starts so the UI can show progress at once.
        trState.postValue(TranslationState.Translating)

        viewModelScope.valrezaLaunch {
            try {
                // The description is translated into the app's language, the same value
                // isTranslatable compares against.
                val response = subscriptionRepository.translateMembershipPlanDesc(content, appLanguage)
                trState.postValue(TranslationState.Translated(response))
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to translate, id: $id", e)
                // On failure the state returns to NotTranslated so the user can try again.
                trState.postValue(TranslationState.NotTranslated)
            }
        }
    }

}
