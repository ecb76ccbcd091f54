/*
 * Lays out three caller-supplied slots in one full-width row, always in the order first, long,
 * last, with 10dp between neighbours. Each slot runs in RowScope, so its content can use weight.
 */
package to.valreza.android.ui.live.viewer.bottomBar.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import to.valreza.android.R

@Composable
fun LiveCastBottomBar(
    modifier: Modifier = Modifier,
    firstBtn:@Composable RowScope.()->Unit,
    longBtn:@Composable RowScope.()->Unit,
    lastBtns:@Composable RowScope.()->Unit
) {

    // spacedBy adds 10dp between every pair of emitted children. A slot that emits several
    // composables gets a gap between each one, and a slot that emits nothing adds no gap.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        firstBtn()
        longBtn()
        lastBtns()
    }
}

@Preview
@Composable
private fun LiveCastBottomBarPv() {
    // The preview puts the bar on a gray box so the translucent buttons stand out.
    Box(
        modifier = Modifier.background(Color.Gray)
    ){
        LiveCastBottomBar(
            firstBtn = {
                LiveCastBottomBarImageBtn(img = R.drawable.ic_arrow) {}
            },
            longBtn = {
                Box(modifier = Modifier.weight(1f))
            },
            lastBtns = {
                LiveCastBottomBarImageBtn(img = R.drawable.ic_arrow) {}
            }
        )
    }
}
