/*
 * Holds four reassignable composable lambdas, each passing a fixed label to ChipComposable; two supply the
 * sample chips shown first and two the sample end chips.
 */
package to.valreza.android.ui.component.text

import androidx.compose.runtime.Composable

// Shared composable lambdas with sample chips for TextWithChips.
internal object `ComposableSingletons$TextWithChipsKt` {

    var previewChip1: @Composable () -> Unit = { ChipComposable("\ud30c\ub78c2") }

    var previewChip2: @Composable () -> Unit = { ChipComposable("\ud30c\ub78c3") }

    var previewEndChip1: @Composable () -> Unit = { ChipComposable("EndChip1") }

    var previewEndChip2: @Composable () -> Unit = { ChipComposable("EndChip2") }
}
