/*
 * Renders the fan-rank part of a profile: a one-pixel-high divider, a bold title, then a badge
 * built from ProfileFanUiRankData. ProfileFanRankSection turns the numeric rank into a medal
 * drawable and a formatted label, then hands these, with the viewer's display name and avatar URL,
 * to the private badge composable. The badge uses ConstraintLayout so that the label, avatar and
 * name are all placed relative to the medal image. The section emits its divider, title and box
 * with no wrapping layout, so the caller's parent decides how they stack.
 */
package to.valreza.android.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.ui.model.profile.ProfileFanUiRankData

@Composable
fun ProfileFanRankSection(rankData: ProfileFanUiRankData) {
    Spacer(
        modifier = Modifier
            .background(colorResource(R.color.gray30))
            .fillMaxWidth()
            .height(1.dp)
    )
    Text(
        text = stringResource(R.string.profile_fan_achievement_title_v2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 24.dp,
                end = 24.dp
            ),
        color = colorResource(R.color.gray100),
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 24.dp,
                top = 16.dp,
                end = 24.dp,
                bottom = 36.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        val rank = rankData.rank

        // Only ranks 1 to 3 get their own medal art. Any other value, including 0, negatives or a
        // rank such as 7, falls through to the shared ic_medal_etc drawable.
        val resId = when (rank) {
            1 -> R.drawable.ic_medal_1st
            2 -> R.drawable.ic_medal_2nd
            3 -> R.drawable.ic_medal_3rd
            else -> R.drawable.ic_medal_etc
        }

        // The rank is turned into a string before it fills the resource's format argument, so rank
        // 2 becomes "2" in the label.
        ProfileFanRankSectionBadge(
            rankText = stringResource(R.string.profile_fan_rank_text, "${rank}"),
            rankResId = resId,
            myDisplayName = rankData.myProfileName,
            myProfileUrl = rankData.myProfileUrl,
        )
    }
}

@Composable
private fun ProfileFanRankSectionBadge(
    rankText: String,
    rankResId: Int,
    myDisplayName: String?,
    myProfileUrl: String?
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The avatar and name refs are still created when the name is null. They are simply left
        // without a composable in that case.
        val (medal, rankTextRef, avatar, displayName) = createRefs()

        // The medal is constrained only vertically, so its height sets the 80 dp row that the
        // other elements centre on or hang from.
        Image(
            painter = painterResource(id = rankResId),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .constrainAs(medal) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )

        // Linking all four sides to the medal centres the white label over the medal graphic.
        Text(
            text = rankText,
            modifier = Modifier.constrainAs(rankTextRef) {
                top.linkTo(medal.top)
                bottom.linkTo(medal.bottom)
                start.linkTo(medal.start)
                end.linkTo(medal.end)
            },
            color = colorResource(R.color.white),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )

        // Avatar sits on the medal's bottom edge, aligned to its end
        AsyncImage(
            model = myProfileUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .constrainAs(avatar) {
                    top.linkTo(medal.bottom)
                    bottom.linkTo(medal.bottom)
                    end.linkTo(medal.end)
                }
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )

        // The name Text is composed only for a non-null name. An empty string still produces an
        // empty Text.
        myDisplayName?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .constrainAs(displayName) {
                        // The name starts at the medal's end edge and is centred on the medal's
                        // height. The 4 dp top padding comes before constrainAs, so it nudges the
                        // text slightly below that centre.
                        start.linkTo(medal.end)
                        top.linkTo(medal.top)
                        bottom.linkTo(medal.bottom)
                    },
                color = colorResource(R.color.gray100),
                fontSize = 16.sp
            )
        }
    }
}
