/*
 * Provides two reusable list-item lambdas for a lazy list: a full-width empty-state layout pushed
 * 24 dp down, and an item-card loading skeleton.
 */
package to.valreza.android.ui.billing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import to.valreza.android.ui.component.itemCard.ItemCardSkeleton

/**
 * As object properties, each lambda is built once at initialization and shared by every reference.
 */
object ComposableSingletonsPaymentManagementHomeHistoryScreenKt {
    // List item shown when the payment history is empty.
    val emptyHistoryItem: @Composable LazyItemScope.() -> Unit = {
        EmptyLayout(Modifier.fillMaxWidth().padding(top = 24.dp))
    }

    // Placeholder list item shown while the payment history is loading.
    val loadingSkeletonItem: @Composable LazyItemScope.() -> Unit = {
        ItemCardSkeleton(Modifier)
    }
}
