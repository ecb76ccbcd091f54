/*
 * A plain 48dp toolbar row for the pending-item screens: the navigation slot sits at its start and
 * the action slots at its end, with the free width between them.
 */
package to.valreza.android.ui.pending.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MyToolbar(
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier.height(48.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        navigationIcon()
        Spacer(modifier = Modifier.weight(1f))
        actions()
    }
}
