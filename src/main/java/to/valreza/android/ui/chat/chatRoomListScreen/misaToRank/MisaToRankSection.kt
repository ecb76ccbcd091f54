/*
 * Renders a horizontally scrolling strip of weekly fan ranking entries under a header with a title
 * and a "more" action. MisaToRankSection lays out the header row and a LazyRow, and hands each
 * entry to RankItem. RankItem shows a circular profile image, a medal badge for ranks 1 to 3, and
 * a one-line name. User actions leave only through the two callbacks: tapping an item passes that
 * entry's cid, and tapping the header action passes nothing. The only state is the remembered
 * badge choice for each item.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.misaToRank

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter

import to.valreza.android.R
import to.valreza.android.ui.model.chatRoomList.misaTo.MisaToFanRank

/**
 * Sample entry shared by both previews.
 */
private val previewRank = MisaToFanRank(
    cid = "cid",
    weeklyRank = 1,
    name = "name",
    profileUrl = "",
)

/**
 * Makes ten copies ranked 1 through 10, so index 0 becomes rank 1 and index 9 becomes rank 10. The
 * preview therefore shows all three medal ranks and seven entries without a badge.
 */
private val previewRanks = (0..9).map { index -> previewRank.copy(weeklyRank = index + 1) }

@Composable
@Preview
private fun MisaToRankSectionPv() {
    MisaToRankSection(
        misaToFanRankList = previewRanks,
        onItemClicked = {},
        onMoreBtnClicked = {},
    )
}

/**
 * Entries are shown in the order given, with no sorting or filtering. An empty list still shows
 * the header, with an empty row below it.
 */
@Composable
fun MisaToRankSection(
    misaToFanRankList : List<MisaToFanRank>,
    onItemClicked : (cid: String) -> Unit,
    onMoreBtnClicked : () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the title all the width left over after the "more" text is
            // measured. The action keeps its natural size and stays at the end of the row.
            Text(
                text = stringResource(R.string.ai_twin_fan_rank),
                modifier = Modifier.weight(1f),
                style = TextStyle(
                    color = colorResource(R.color.gray100),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                ),
            )

            // Padding comes before clickable, so the 24dp gap sits outside the tap area and only
            // the text itself responds.
            Text(
                text = stringResource(R.string.ai_twin_rank_more),
                modifier = Modifier
                    .padding(start = 24.dp)
                    .clickable { onMoreBtnClicked() },
                style = TextStyle(
                    color = colorResource(R.color.gray70),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                ),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // contentPadding lines up the first and last items with the header's 16dp inset. Items can
        // still scroll to the screen edges.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(
                items = misaToFanRankList,
            ) { misaToFanRank ->
                RankItem(
                    misaToFanRank = misaToFanRank,
                    onItemClicked = onItemClicked,
                )
            }
        }
    }
}

@Composable
@Preview
private fun RankItemPv() {
    RankItem(
        misaToFanRank = previewRank,
        onItemClicked = {},
    )
}

@Composable
private fun RankItem(
    misaToFanRank: MisaToFanRank,
    onItemClicked : (String) -> Unit,
) {
    // Keyed on weeklyRank, so the badge is chosen again only when the rank changes. Ranks 1, 2 and
    // 3 map to gold, silver and bronze. Any other rank, for example 4, gives null.
    val badgeImage = remember(misaToFanRank.weeklyRank) {
        when (misaToFanRank.weeklyRank) {
            1 -> R.drawable.img_badge_medal_gold
            2 -> R.drawable.img_badge_medal_silver
            3 -> R.drawable.img_badge_medal_bronze
            else -> null
        }
    }

    // The fixed 48dp width matches the avatar and caps how wide the name can grow. The whole
    // column is one tap target that reports the entry's cid.
    Column(
        modifier = Modifier
            .width(48.dp)
            .clickable { onItemClicked(misaToFanRank.cid) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                modifier = Modifier
                    .width(48.dp)
                    .clip(CircleShape),
                model = misaToFanRank.profileUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )

            // Drawn after the avatar inside the same Box, so the 24dp badge overlaps the avatar's
            // bottom-right corner. The painter's model is the resource id chosen above, or null
            // for unbadged ranks.
            Image(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clip(CircleShape)
                    .size(24.dp),
                painter = rememberAsyncImagePainter(model = badgeImage),
                contentDescription = null,
            )
        }

        // Kept to one line and cut with an ellipsis at the 48dp column width.
        Text(
            text = misaToFanRank.name,
            style = TextStyle(
                color = colorResource(R.color.gray90),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
