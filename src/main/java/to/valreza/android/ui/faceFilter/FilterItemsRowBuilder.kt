/*
 * Builds the content of a lazy row of face filters. When called with a LazyListScope, it adds one
 * item per filter. Each item's content is a FilterItemContent that gets the whole list, the
 * extension flag, the click callback, the coroutine scope and the list state.
 * FilterItemContentType gives each entry its content type.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.internal.composableLambdaInstance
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
            contentType = FilterItemContentType(filters),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                FilterItemContent(
                    filters,
                    isEnabledFilterExtension,
                    onFilterItemClick,
                    coroutineScope,
                    listState
                )
            )
        )
    }
}
