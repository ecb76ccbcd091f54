/*
 * Draws one mood filter tile inside the item's ConstraintLayout: the filter's image filling the
 * tile, a dark layer with a white check icon near the top when the item is selected, the filter's
 * caption on a dark strip along the bottom (scrolling when it is wider than the tile), and a grey
 * layer over everything while the filter extension is disabled.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import to.valreza.android.R
import to.valreza.android.ui.model.faceFilter.FilterItem

/**
 * Children are drawn in order, so the check, the caption and the disabled layer lie over the image.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ConstraintLayoutScope.MoodFilterContent(item: FilterItem, enabled: Boolean) {
    val (imageRef, descriptionRef, checkRef) = createRefs()
    Image(
        painter = painterResource(item.filterType.image),
        contentDescription = null,
        modifier = Modifier
            .fillMaxSize()
            .constrainAs(imageRef, FilterItemConstrainNone),
    )
    if (item.isSelected) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.gray100tr80)),
        )
        Icon(
            painter = painterResource(R.drawable.ic_filter_item_check),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 20.dp)
                .size(24.dp)
                .constrainAs(checkRef, FilterItemConstrainEdges),
            tint = colorResource(R.color.white),
        )
    }
    Text(
        text = stringResource(item.filterType.des),
        modifier = Modifier
            .height(16.dp)
            .fillMaxWidth()
            .basicMarquee()
            .background(colorResource(R.color.gray100tr40))
            .constrainAs(descriptionRef, FilterItemConstrainStart),
        color = colorResource(R.color.white),
        overflow = TextOverflow.Ellipsis,
        style = TextStyle(fontSize = 10.sp, textAlign = TextAlign.Center),
    )
    if (!enabled) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .alpha(0.8f)
                .background(colorResource(R.color.gray20)),
        )
    }
}
