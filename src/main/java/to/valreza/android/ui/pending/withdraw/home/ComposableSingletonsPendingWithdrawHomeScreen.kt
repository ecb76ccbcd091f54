/*
 * Reusable lazy-list item content for the pending-withdraw home list: a placeholder card shown
 * while loading, a centered empty-state message, and trailing space at the bottom. Keeping them as
 * vals in one object means the same lambda instances are reused on every recomposition.
 */
package to.valreza.android.ui.pending.withdraw.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import to.valreza.android.R
import to.valreza.android.ui.component.itemCard.ItemCardSkeleton

object ComposableSingletonsPendingWithdrawHomeScreen {

    /**
     * The Int index is ignored, so every placeholder row draws the same skeleton card.
     */
    val skeletonItemContent: @Composable LazyItemScope.(Int) -> Unit = {
        ItemCardSkeleton(Modifier)
    }

    /**
     * Full width with 40dp padding on every side, in centered gray text.
     */
    val emptyTextContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.pending_withdraw_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp),
            color = colorResource(R.color.gray60),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The Spacer has no size of its own, so the bottom padding gives it its 16dp of height.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}
