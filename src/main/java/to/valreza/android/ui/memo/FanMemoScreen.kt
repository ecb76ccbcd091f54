/*
 * Defines a composable that draws the memo content hint string in the gray50 color at 16 sp.
 */
package to.valreza.android.ui.memo

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import to.valreza.android.R

/**
 * As a top-level value, every caller shares this single lambda instance.
 */
val contentHintComposable: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.memo_content_hint_v2),
        color = colorResource(id = R.color.gray50),
        fontSize = 16.sp
    )
}
