/*
 * Builds the content of a lazy row of face filters. When called with a LazyListScope, it adds one
 * item per filter. Each item's content is a FilterItemContentLambda that gets the whole list, the
 * extension flag, the click callback, the coroutine scope and the list state.
 * FilterItemTypeLambda gives each entry its content type.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.ui.model.faceFilter.FilterItem

internal class FilterItemsRowBuilder(
    private val filters: List<FilterItem>,
    private val isEnabledFilterExtension: Boolean,
    private val onFilterItemClick: (FilterItem) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The key is null, so Compose identifies items by their index in filters rather than by a
        // stable identity.
        lazyRow.items(
            count = filters.size,
            key = null,
            contentType = FilterItemTypeLambda(filters),
            itemContent = { index ->
                FilterItemContentLambda(
                    filters,
                    isEnabledFilterExtension,
                    onFilterItemClick,
                    coroutineScope,
                    listState
                )(this, index)
            }
        )
    }
}

/**
 * Adds one item per filter to the lazy row, through FilterItemsRowBuilder.
 */
fun LazyListScope.addFilterItems(
    filterItemList: List<FilterItem>,
    isEnabledFilterExtension: Boolean,
    onFilterItemClicked: (FilterItem) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState
) = FilterItemsRowBuilder(filterItemList, isEnabledFilterExtension, onFilterItemClicked, scope, listState)(this)
