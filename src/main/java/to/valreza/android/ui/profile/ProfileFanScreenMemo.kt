/*
 * Draws the fan memo section: a header row with a title, an optional new badge and a chevron,
 * above a rounded box holding the memo text. The whole column is one click target that calls
 * onFanMemoClicked. The caller owns the badge flag and the memo data, and the only state kept here
 * is the remembered interaction source.
 */
package to.valreza.android.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.model.profile.ProfileFanUiMemoData

@Composable
fun ProfileFanMemoSection(
    memoData: ProfileFanUiMemoData,
    isNewBadgeVisible: Boolean?,
    onFanMemoClicked: () -> Unit,
) {
    // Padding comes before clickable, so the ripple and touch area exclude the 24dp margin; the
    // interaction source is remembered to survive recomposition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp)
            .clickable(remember { MutableInteractionSource() }, ripple(), onClick = { onFanMemoClicked() }),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 메모 헤더
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title only the space left after the badge and chevron, so a
            // long title ends in an ellipsis on one line instead of pushing them out.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp)
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.profile_fan_memo_title),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(R.color.gray100),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            // The flag is nullable: null and false both hide the badge, and only true shows it.
            if (isNewBadgeVisible == true) {
                Box(
                    modifier = Modifier
                        .padding(end = 2.dp)
                        .background(colorResource(R.color.primaryRed20), shape = RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp)
                ) {
                    Text(
                        text = stringResource(R.string.label_new),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(R.color.primaryRed)
                    )
                }
            }

            // With a null contentDescription, accessibility services skip the chevron.
            Image(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }

        // 메모 content
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.gray20), shape = RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // memoContentColor is used as a color resource id. Because softWrap is false, lines
            // break only at newlines in the text, up to eight, and overlong lines end in an
            // ellipsis.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = memoData.memoContent,
                fontSize = 16.sp,
                color = colorResource(memoData.memoContentColor),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 8
            )
        }
    }
}

/**
 * Shows the section with sample text, gray100 color and the badge visible, for the IDE preview.
 */
@Preview
@Composable
fun ProfileFanMemoSectionPreview() {
    ProfileFanMemoSection(
        memoData = ProfileFanUiMemoData("hello hello", R.color.gray100),
        isNewBadgeVisible = true,
        onFanMemoClicked = {},
    )
}
