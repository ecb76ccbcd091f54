/*
 * Turns a pending open-explore-category action into a category selection and scroll. Non-null
 * creator category lists are combined with the main view model's reserved actions. When the action
 * targets a category in the list, its id and position are applied, and then the action is
 * consumed.
 */
package to.valreza.android.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import to.valreza.android.model.Category.EnabledCategory
import to.valreza.android.model.MainActivityReservedAction.OpenExploreCategory
import to.valreza.android.utils.LambdaObserver

private suspend fun HomeFragment.collectCreatorList() {
    val data: LiveData<List<EnabledCategory>?> = homeViewModel.enabledCategories
    // forwards only non-null values
    val distinctc: LiveData<List<EnabledCategory>> = data.let { MediatorLiveData<List<EnabledCategory>>().apply {
        addSource(data, LambdaObserver { if (it != null) value = it })}
    }

    val categoryNavigation: Flow<Pair<String, Int>?> = distinctc
            .asFlow()
            .combine(mainViewModel.reservedActions) { list, action ->
                if (action is OpenExploreCategory) {
                    // Example: a target id of 7 on the third entry yields the pair 7 to 2. An id
                    // missing from the list yields null, and the collector ignores it.
                    list.firstOrNull {
                        it.id == action.targetCategoryId
                    }?.let {
                        action.targetCategoryId to list.indexOf(it)
                    }
                } else {
                    null
                }
            }

    categoryNavigation.collect {
        if (it != null) {
            homeViewModel.selectCategory(it.first)
            homeViewModel.scrollToCategoryIndex(it.second)

            // consume state
            mainViewModel.emitReservedAction(null)
        }
    }
}
