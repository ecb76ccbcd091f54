/*
 * Holds three shared composable lambdas. Each draws one drawable icon with 4 dp of start padding:
 * a creator icon, an AI label and an AI twin. Because they live in an object, each lambda is
 * created once and then reused.
 */
package to.valreza.android.ui.feed.wall.postList

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import to.valreza.android.R

internal object ComposableSingletonsPostListProfileNameKt {
    /**
     * Unlike the two AI icons, this one fills its parent's width and height. A null
     * contentDescription marks it as decorative.
     */
    val creatorIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_creator),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).fillMaxSize()
        )
    }

    /**
     * fillMaxHeight matches the parent's height and leaves the width to the image itself.
     */
    val aiLabelIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_ai_label),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).fillMaxHeight()
        )
    }

    val misaToIcon: @Composable (String) -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_ai_twin),
            contentDescription = null,
            modifier = Modifier.padding(start = 4.dp).fillMaxHeight()
        )
    }
}
