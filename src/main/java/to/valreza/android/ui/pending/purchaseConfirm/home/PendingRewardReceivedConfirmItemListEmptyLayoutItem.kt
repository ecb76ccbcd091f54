/*
 * Defines a lazy-list item body that calls showEmptyLayout at full width.
 */
package to.valreza.android.ui.pending.purchaseConfirm.home

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The 24 dp top padding separates the empty layout from the content above it.
 */
internal val emptyLayoutItemContent: @Composable LazyItemScope.() -> Unit = {
  EmptyLayout(Modifier.fillMaxWidth().padding(top = 24.dp))
}
