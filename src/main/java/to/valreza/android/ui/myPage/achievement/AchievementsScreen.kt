/*
 * Shows a scrollable list of creator rankings with one tappable row per Achievement.
 * AchievementsScreen passes each list entry to the private AchievementItem. That function picks a
 * medal by rank and stacks the rank number and the creator's avatar on it. Beside the medal it
 * shows the rank text, the creator name with an optional AI twin badge, and a trailing chevron.
 * Taps change no state here; they only pass the row's creatorUid to the caller's onClick.
 */
package to.valreza.android.ui.myPage.achievement

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

import to.valreza.android.R
import to.valreza.android.ui.chat.chatRoomListScreen.chatRoom.MisaToBadge
import to.valreza.android.ui.component.text.TextSegment
import to.valreza.android.ui.component.text.TextWithChips
import to.valreza.android.ui.model.mypage.achievements.Achievement

val previewAchievement = Achievement("creatorUid", "creatorName", "", 1, true)
/**
 * Ten copies that differ only in rank, 1 through 10, so the preview shows the gold, silver and
 * bronze medals followed by seven rows with the generic medal.
 */
val testAchievements = (1..10).map { previewAchievement.copy(rank = it) }

// A MisaToBadge titled with the ai_twin string resource.
private val ItemContent160: @Composable () -> Unit = {
    MisaToBadge(
        stringRes = R.string.ai_twin
    )
}

@Composable
private fun AchievementItem(achievement: Achievement, onClick: (String) -> Unit) {
    // Keyed on rank, so the medal is chosen again only when the rank changes; every rank outside 1
    // to 3, including zero or negative values, falls through to the generic medal.
    val medalRes = remember(achievement.rank) {
        when (achievement.rank) {
            1 -> R.drawable.ic_medal_gold
            2 -> R.drawable.ic_medal_silver
            3 -> R.drawable.ic_medal_bronze
            else -> R.drawable.ic_medal_other
        }
    }
    // Creator name followed by the AI twin badge, or an empty chip when the creator has none
    val chips = listOf(
        TextSegment.TextRun(achievement.creatorName),
        if (achievement.isMisaTo) TextSegment.ComposableUnit {
            Image(
                painter = painterResource(id = R.drawable.ic_ai_twin),
                contentDescription = null
            )
        } else TextSegment.TextRun(""),
    )
    // The clickable comes before the padding, so the whole row, padding included, is the tap
    // target, and it reports creatorUid rather than the Achievement.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick(achievement.creatorUid) }
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes this inner row take all the width left after the chevron, and the end
        // padding keeps 12dp between its content and the chevron.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 12.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Box draws its children in order, so the medal is at the bottom, the rank number sits
            // centered on top of it, and the avatar is drawn last in the bottom-end corner.
            Box(
                Modifier.size(64.dp)
            ) {
                // The medal drawable id is loaded through Coil's painter rather than
                // painterResource.
                Image(
                    painter = rememberAsyncImagePainter(medalRes),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp)
                )
                Text(
                    text = achievement.rank.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    style = TextStyle(
                        color = colorResource(R.color.white),
                        fontSize = 24.sp,
                        fontWeight = FontWeight(700),
                        textAlign = TextAlign.Center
                    )
                )
                AsyncImage(
                    model = achievement.creatorProfileUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(24.dp)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop
                )
            }
            Spacer(Modifier.width(12.dp))
            // With fill = false the column is only as wide as its text, but never wider than the
            // space the weight leaves beside the medal.
            Column(modifier = Modifier.weight(1f, fill = false)) {
                Text(
                    text = stringResource(R.string.achievement_item_current_rank, achievement.rank),
                    style = TextStyle(
                        color = colorResource(R.color.primaryRed),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                    )
                )
                // Combines the rank description string with the chips built above; chips is not
                // remembered, so it is rebuilt on every recomposition of the row.
                TextWithChips(
                    boxModifier = Modifier.fillMaxWidth(),
                    rawString = stringResource(R.string.achievements_rank_of_creator),
                    textStyle = TextStyle(
                        color = colorResource(R.color.gray100),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        lineHeight = 22.4.sp
                    ),
                    chips = chips
                )
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = colorResource(R.color.gray50)
        )
    }
}

@Composable
fun AchievementsScreen(testAchievementList: List<Achievement>, onClick: (String) -> Unit) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // Every row gets the same onClick, so the caller tells rows apart only by the creatorUid
        // it receives; rows are composed lazily as they scroll into view.
        items(testAchievementList) { achievement ->
            AchievementItem(achievement = achievement, onClick = onClick)
        }
    }
}

@Preview
@Composable
private fun AchievementsScreenPreview() {
    // Runs the screen on the ten sample rows with a click handler that does nothing.
    AchievementsScreen(
        testAchievements,
        onClick = {},
    )
}
