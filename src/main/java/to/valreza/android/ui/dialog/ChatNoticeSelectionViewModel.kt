/*
 * Holds the state of the chat notice plan selection dialog. setPlanList loads the plans and fills
 * three private stores: plans by id, each plan's accessible flag, and the ids currently selected.
 * togglePlan flips one plan's flag, rebuilds the observable list from those stores and updates the
 * allSelected and noneSelected flags. selectAll marks every plan that has subscribers, and
 * buildSelection turns the current state into a NoticeTargetPlanSelection. setPlanList must run
 * before togglePlan, which rejects any id it did not load.
 */
package to.valreza.android.ui.dialog

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag

class ChatNoticeSelectionViewModel(app: Application) : AndroidViewModel(app) {
    companion object {
        const val TAG = "ChatNoticeSelecDialogVM"
    }

    /**
     * Lookup of the loaded plans, used by togglePlan to validate ids and to copy title, order and
     * subscriber count into rebuilt items.
     */
    private var plansById: Map<String, ChatNoticeSubsPlanSelectionItem> = mapOf()

    private var accessibleById: MutableMap<String, Boolean> = mutableMapOf()

    /**
     * Holds the ids whose flag is true; its ids with subscribers are counted against maxSelectable
     * to drive allSelected, and its size drives noneSelected.
     */
    private var selectedIds: MutableList<String> = mutableListOf()

    private val _plans = MutableLiveData<List<ChatNoticeSubsPlanSelectionItem>>(emptyList())
    val plans: LiveData<List<ChatNoticeSubsPlanSelectionItem>> = _plans

    // number of plans that have at least one subscriber
    private var maxSelectable = 0

    private val _allSelected = MutableLiveData<Boolean>(false)
    val allSelected: LiveData<Boolean> = _allSelected

    private val _noneSelected = MutableLiveData<Boolean>(false)
    val noneSelected: LiveData<Boolean> = _noneSelected

    /**
     * Returns All when allSelected is true; otherwise it collects the ids of the items in plans
     * that are marked accessible into Selected, and it returns null only if plans holds no value.
     */
    fun buildSelection(): NoticeTargetPlanSelection? {
        return if (allSelected.value == true) {
            NoticeTargetPlanSelection.All
        } else {
            plans.value?.filter { it.isAccessible }?.toList()?.map { it.id }?.toSet()?.let(NoticeTargetPlanSelection::Selected)
        }
    }

    fun togglePlan(plan: ChatNoticeSubsPlanSelectionItem) {
        // An id not loaded by setPlanList is rejected with IllegalArgumentException.
        if (plansById[plan.id] == null) throw IllegalArgumentException("invalid plan selected")
        accessibleById[plan.id]?.let {
            accessibleById[plan.id] = !it
            if (!it) {
                selectedIds.add(plan.id)
                if (selectedIds.size >= 1) {
                    _noneSelected.postValue(false)
                }
            } else {
                selectedIds.remove(plan.id)
                if (selectedIds.size == 0) {

                    _noneSelected.postValue(true)
                }
            }
            // The list is rebuilt from accessibleById, which keeps the insertion order of the list
            // given to setPlanList, so rows stay in the same order.
            val updatedState = accessibleById
                .map { (id, accessible) ->
                    val storedPlan = plansById[id]!!
                    ChatNoticeSubsPlanSelectionItem(
                        id = id,
                        title = storedPlan.title,
                        listingOrder = storedPlan.listingOrder,
                        subsCount = storedPlan.subsCount,
                        isAccessible = accessible
                    )
                }
            _plans.postValue(updatedState)
        }
        Log.debug(getTag(), "accessiblePlanlistSize: ${selectedIds.size} maxSelectableSize: ${maxSelectable}")
        // Example: three plans with two that have subscribers give maxSelectable 2, so selecting
        // the second id calls selectAll, while having one selected posts allSelected false.
        val selectedSubscribed = selectedSubscribedCount()
        if (selectedSubscribed == maxSelectable) {
            selectAll()
        } else if (selectedSubscribed < maxSelectable) {
            _allSelected.postValue(false)
        }
    }

    fun setPlanList(list: List<ChatNoticeSubsPlanSelectionItem>) {
        Log.debug(getTag(), "setPlanList called")
        //clear and set new plan list
        _plans.postValue(listOf())
        accessibleById.clear()
        selectedIds.clear()
        _plans.postValue(list)
        plansById = list.associateBy { it.id }
        accessibleById = list.map { it.id to it.isAccessible }.toMap().toMutableMap()
        selectedIds = list.filter { it.isAccessible }.map { it.id }.toMutableList()
        // Plans with zero subscribers are not counted, so they are not needed for the all-selected
        // state.
        maxSelectable = list.filter { it.subsCount > 0 }.size
        // Marks the dialog as all selected when the accessible plans with subscribers match the
        // count of plans with subscribers, and as none selected when no plan is accessible.
        _allSelected.postValue(selectedSubscribedCount() == maxSelectable)
        _noneSelected.postValue(selectedIds.isEmpty())
    }

    private fun selectedSubscribedCount(): Int =
        selectedIds.count { (plansById[it]?.subsCount ?: 0) > 0 }

    fun selectAll() {
        _allSelected.postValue(true)
        accessibleById.entries.forEach { it.setValue((plansById[it.key]?.subsCount ?: 0) > 0) }
        selectedIds = accessibleById.filterValues { it }.keys.toMutableList()
        _plans.value?.map {
            ChatNoticeSubsPlanSelectionItem(
                id = it.id,
                title = it.title,
                listingOrder = it.listingOrder,
                subsCount = it.subsCount,
                isAccessible = it.subsCount > 0
            )
        }?.run {
            _plans.postValue(this)
            _noneSelected.postValue(false)
        }
    }
}
