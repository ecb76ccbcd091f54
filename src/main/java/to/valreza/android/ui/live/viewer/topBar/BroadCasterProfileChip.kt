/*
 * Draws a pill-shaped chip for a live broadcast's host: a round avatar, the host name and stream
 * title stacked in one-line texts, and a follow button on the right. Whether the follow button is
 * shown depends on a saved local flag that trails the isFollowing parameter by one second, while
 * the button's icon reads isFollowing directly. So once the caller flips isFollowing after a
 * follow tap, the button at once shows a check mark and a second later animates out. On first
 * display the button is hidden and slides in one second later if the viewer is not following.
 */
package to.valreza.android.ui.live.viewer.topBar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.unit.sp
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.delay
import to.valreza.android.R
import to.valreza.android.ui.model.mock.liveCast.SampleBroadCasterProfile

/**
 * Both callbacks are passed straight to clickable modifiers; beyond the delayed visibility flag,
 * the chip keeps no follow state of its own.
 */
@Composable
fun BroadCasterProfileChip(
    modifier: Modifier = Modifier,
    profileImg: String,
    name: String,
    liveTitle: String,
    isFollowing: Boolean,
    onLiveOwnerProfileImgClicked: () -> Unit,
    onFollowingBtnClick: () -> Unit
) {
    // 초기값은 true, isFollowing 변경은 1초 뒤에 반영
    val isFollowingState = rememberSaveable { mutableStateOf(true) }

    // widthIn caps the whole chip at 180dp, so long names or titles shrink the weighted column
    // instead of pushing the button out of the chip.
    Row(
        modifier = modifier
            .clip(CircleShape)
            .background(colorResource(id = R.color.gray100tr30))
            .padding(horizontal = 4.dp, vertical = 2.dp)
            .widthIn(max = 180.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Clipping before clickable keeps the ripple and the tap area inside the circle; the 32dp
        // size is applied last.
        AsyncImage(
            modifier = Modifier
                .clip(CircleShape)
                .clickable { onLiveOwnerProfileImgClicked.invoke() }
                .size(32.dp),
            model = profileImg,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))

        // weight(1f) gives the texts only the width left after the avatar, spacers and button,
        // which is why each Text uses maxLines = 1 with an ellipsis.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = colorResource(id = R.color.gray40),
                )
            )
            Text(
                text = liveTitle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    color = colorResource(id = R.color.white),
                )
            )
        }
        Spacer(modifier = Modifier.width(4.dp))

        // The effect is keyed on isFollowing, so a new value cancels any pending delay and starts
        // it again; toggling twice within a second applies only the last value. Example:
        // isFollowing goes from false to true at t=0, and the button hides at t=1s.
        LaunchedEffect(key1 = isFollowing) {
            delay(1000)
            isFollowingState.value = isFollowing
        }

        // The button is visible only while the delayed flag is false; since the flag starts at
        // true, the button stays hidden for the first second even when the viewer is not
        // following.
        AnimatedVisibility(
            visible = !isFollowingState.value
        ) {
            //상태없을 때는 팔로우하기 버튼을 보여줌
            Row(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .animateContentSize(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable { onFollowingBtnClick() }
                        .background(colorResource(id = R.color.white))
                        .padding(horizontal = 8.dp, vertical = 6.5.dp)
                        .animateContentSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This reads the live parameter rather than the delayed flag, so during the
                    // one-second window after following, the still-visible button already shows
                    // the check icon.
                    if (!isFollowing) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_add),
                            contentDescription = null,
                            tint = colorResource(id = R.color.gray100),
                        )
                        Text(
                            text = stringResource(id = R.string.live_observer_follow_button_label),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight(700),
                                color = colorResource(id = R.color.gray100)
                            )
                        )
                    } else {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_done_12dp),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = colorResource(id = R.color.gray100)
                        )
                    }
                }
            }
        }
    }
}

/**
 * With isFollowing false, the chip shows the follow button only after the effect copies false into
 * the flag.
 */
@Preview
@Composable
private fun BroadCasterProfilePv() {
    val sampleBroadCasterProfile = SampleBroadCasterProfile
    BroadCasterProfileChip(
        profileImg = sampleBroadCasterProfile.profileImg,
        name = sampleBroadCasterProfile.name,
        liveTitle = sampleBroadCasterProfile.liveTitle,
        isFollowing = false,
        onLiveOwnerProfileImgClicked = {},
        onFollowingBtnClick = {}
    )
}
