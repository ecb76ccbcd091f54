/*
 * Holds the state of a list of membership plans for a live cast and what the cast is aimed at,
 * which decides whether confirming is allowed. Picking a plan, via onSelected, checks that plan
 * and every plan priced at or above it. The checked list feeds selectionEmpty, which is combined
 * with target into isConfirmButtonEnabled. The init block makes an initial pick, so the property
 * initializers above it must already have run.
 */
package to.valreza.android.ui.live

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import to.valreza.android.model.LiveCastConfiguringTarget
import to.valreza.android.model.LiveCastMembershipConfigListItem
import to.valreza.android.model.LiveConfigMembershipPlanData
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.utils.valrezaLaunch

class LiveCastMembershipConfigViewModel(
    private val app: Application,
    membershipPlanData: List<LiveConfigMembershipPlanData>,
    initialSelectedMembershipPlanId: String? = null,
) :
    AndroidViewModel(app) {

    /**
     * Every plan starts unchecked, and checks are only set by onSelected.
     */
    private val _memberships = MutableStateFlow<List<LiveCastMembershipConfigListItem>>(membershipPlanData.map { LiveCastMembershipConfigListItem(it, false) })
    val memberships: StateFlow<List<LiveCastMembershipConfigListItem>> = _memberships.asStateFlow()

    private val _target: MutableStateFlow<LiveCastConfiguringTarget> = MutableStateFlow(LiveCastConfiguringTarget.Public)
    val target: StateFlow<LiveCastConfiguringTarget> = _target.asStateFlow()

    /**
     * Set even when the id matches no plan, in which case it becomes null and the list is left
     * alone.
     */
    var selectedItem: LiveCastMembershipConfigListItem? = null
        private set

    private suspend fun updateSelectionState(selectedMemberships: List<LiveCastMembershipConfigListItem>) {
        // Emits true when no plan is both checked and in the Enabled state, so checked plans in
        // any other state do not count as a selection.
        _selectionEmpty.emit(selectedMemberships.none { it.isChecked && it.membershipPlanData.membershipPlan.state is MembershipPlanState.Enabled })
    }

    /**
     * Each onSelected call reads, maps and writes _memberships in one step under this lock, so
     * concurrent picks cannot interleave and drop an update.
     */
    private val mutux: Mutex = Mutex()

    fun onSelected(selectedMembershipPlanId: String) {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            mutux.withLock {
                val selected = _memberships.value.find { it.membershipPlanData.membershipPlan.id == selectedMembershipPlanId }
                selectedItem = selected
                selected?.let { selectedItem ->
                    val checkFrom = selectedItem.membershipPlanData.membershipPlan.priceInPlanCurrency.amount
                    // Checks by price threshold, not by id. With prices 5, 10 and 20, picking the
                    // 10 plan checks 10 and 20 and unchecks 5.
                    val newList = _memberships.value.map { plan -> plan.copy(isChecked = plan.membershipPlanData.membershipPlan.priceInPlanCurrency.amount >= checkFrom) }
                    _memberships.value = newList
                    updateSelectionState(newList)
                }
            }
        }
    }

    fun setTarget(target: LiveCastConfiguringTarget) {
        _target.value = target
    }

    /**
     * Stays null until the first selection finishes, and stays null for good when the plan list is
     * empty.
     */
    private val _selectionEmpty: MutableStateFlow<Boolean?> =
        MutableStateFlow(null)
    val selectionEmpty: StateFlow<Boolean?> = _selectionEmpty.asStateFlow()

    /**
     * A null selectionEmpty counts as not selected, so a Membership target is disabled until a
     * pick with an enabled plan completes.
     */
    @get:JvmName("getConfirmButtonEnabled")
    val isConfirmButtonEnabled: StateFlow<Boolean> = combine(selectionEmpty, target) { selectionEmpty, target ->
        target is LiveCastConfiguringTarget.Public || selectionEmpty == false
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    init {
        val selected = membershipPlanData.find { it.membershipPlan.id == initialSelectedMembershipPlanId }?.membershipPlan
        // A matching initial id picks that plan and switches the target to Membership.
        if (initialSelectedMembershipPlanId != null && selected != null){
            onSelected(initialSelectedMembershipPlanId)
            setTarget(LiveCastConfiguringTarget.Membership(selected))
        } else {
            // Otherwise the cheapest-first assumption is not made: the first listed plan is picked
            // and the target stays Public.
            _memberships.value.firstOrNull()?.let { onSelected(it.membershipPlanData.membershipPlan.id) }
        }
    }

    /**
     * While collected, keeps the dialog's selector on the item of the current target, so an
     * initial Membership target shows as membership.
     */
    suspend fun collectSelectionState(fragment: LiveCastMembershipConfigDialogFragment) {
        target.collect { fragment.showTarget(it) }
    }

    companion object {
        const val TAG = "LiveCastMemConfigVM"
    }
}
