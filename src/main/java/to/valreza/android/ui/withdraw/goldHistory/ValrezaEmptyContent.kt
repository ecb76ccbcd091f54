/*
 * The empty state of a list: an icon above a bold title and a gray description, centred in the
 * row.
 */
package to.valreza.android.ui.withdraw.goldHistory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R

/**
 * All three arguments are resource ids, resolved during composition, so each must name an existing
 * drawable or string.
 */
@Composable
fun ValrezaEmptyContent(
    @DrawableRes iconRes: Int,
    @StringRes title: Int,
    @StringRes content: Int,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, so anything it adds, such as a background, lies outside
    // the 60 dp vertical and 16 dp horizontal padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 60.dp, horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null because the icon is decorative; screen readers get the title
        // and description texts.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        // TextAlign.Center centres each wrapped line of the title; the column's alignment only
        // centres the text box.
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(top = 12.dp),
            color = colorResource(R.color.gray100),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Sits 4 dp below the title, smaller and in the lighter gray50.
        Text(
            text = stringResource(content),
            modifier = Modifier.padding(top = 4.dp),
            color = colorResource(R.color.gray50),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
