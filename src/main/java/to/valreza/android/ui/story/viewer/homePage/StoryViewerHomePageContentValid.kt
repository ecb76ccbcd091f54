/*
 * Renders a playable story page: the attachment (an image shown for its duration, or a video
 * through StoryViewerVideoPlayer) under the same gradient header as the other page variants, with
 * the progress bar of the user's stories. The story plays only while its page is the current,
 * settled page and no dialog or hold stops it. A tap on the left third goes to the previous story,
 * elsewhere to the next; pressing and holding pauses, and the end of playback goes to the next
 * story. The story is reported viewed once each time it becomes the current page.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import to.valreza.android.data.model.attachment.StoryAttachment
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi
import to.valreza.android.ui.story.viewer.homePage.mediaPlayer.StoryViewerVideoPlayer

/**
 * onHold is supplied by the caller: the press gesture reports changes through onHoldChanged, and
 * the caller passes the new state back in as onHold.
 */
@Composable
fun StoryViewerHomePageContentValid(
    contentUi: StoryViewerHomePageUi.Valid,
    pageIndex: Int,
    isCurrentPageOnHorizontalPager: Boolean,
    isHorizontalPagerScrolling: Boolean,
    onHold: Boolean,
    isDialogVisible: Boolean,
    modifier: Modifier = Modifier,
    onClickProfile: () -> Unit,
    onClickFollow: (storyId: String) -> Unit,
    onClickOption: () -> Unit,
    onClickMute: (isMuted: Boolean) -> Unit,
    onStoryViewed: (storyId: String) -> Unit,
    onGoNextPage: () -> Unit,
    onGoPrevPage: () -> Unit,
    onHoldChanged: (Boolean) -> Unit,
    onNavigateToBack: () -> Unit,
) {
    // Each of the four conditions can stop playback on its own; for example, a current page that
    // is still settling after a swipe does not play.
    val isPlayable = isCurrentPageOnHorizontalPager && !isHorizontalPagerScrolling && !onHold && !isDialogVisible
    // Progress is a fraction from 0 to 1 and starts again at 0 whenever the page shows a different
    // story.
    var progress by remember(pageIndex, contentUi.storyId) { mutableFloatStateOf(0f) }
    // The timer effect and the tap handler outlive recompositions, and through this state they
    // always call the latest onGoNextPage without being restarted.
    val goNext by rememberUpdatedState(onGoNextPage)

    // The effect runs again when the page stops or starts being current, but it reports the story
    // only on the start.
    LaunchedEffect(contentUi.storyId, isCurrentPageOnHorizontalPager) {
        if (isCurrentPageOnHorizontalPager) onStoryViewed(contentUi.storyId)
    }

    // The gesture detector restarts whenever the story changes.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(contentUi.storyId) {
                // onPress fires on every touch-down, taps included, and holds until the finger
                // lifts or the gesture is cancelled. The tap side is split by thirds: on a
                // 1080px-wide page, a tap at x below 360 goes back.
                detectTapGestures(
                    onPress = {
                        onHoldChanged(true)
                        tryAwaitRelease()
                        onHoldChanged(false)
                    },
                    onTap = { offset -> if (offset.x < size.width / 3f) onGoPrevPage() else goNext() },
                )
            },
    ) {
        when (val attachment = contentUi.attachment) {
            is StoryAttachment.Image -> {
                // The full source is shown if present, otherwise the thumbnail; with neither, the
                // model is null.
                AsyncImage(
                    model = (attachment.source ?: attachment.thumbnail)?.url,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxSize(),
                )
                // An image has no player: its duration runs as the progress while it may play,
                // and resumes from where a pause left it.
                val timer = remember(pageIndex, contentUi.storyId) { Animatable(0f) }
                // When isPlayable turns false the effect is cancelled and animateTo stops at its
                // current value; when it turns true again the effect starts over from that value.
                LaunchedEffect(timer, isPlayable) {
                    if (!isPlayable) return@LaunchedEffect
                    // The duration is used as milliseconds for the tween. With a duration of 5000
                    // and a timer at 0.4, the story has 3000 ms left.
                    val remaining = ((1f - timer.value) * attachment.duration).toInt()
                    timer.animateTo(1f, tween(remaining, easing = LinearEasing)) { progress = value }
                    // This is reached only when the animation finishes; a cancelled animateTo
                    // throws, so a pause never advances.
                    goNext()
                }
            }

            is StoryAttachment.Video -> {
                // HLS is preferred, then the compressed file, then the source.
                val resource = attachment.hls ?: attachment.compressed ?: attachment.source
                if (resource != null) {
                    // isActive follows the current page even while paused, while isPlayable also
                    // includes the hold, the dialog and the swipe.
                    StoryViewerVideoPlayer(
                        storyId = contentUi.storyId,
                        resource = resource,
                        isActive = isCurrentPageOnHorizontalPager,
                        isPlayable = isPlayable,
                        isMuted = contentUi.isMuted,
                        onPlayReady = {},
                        onProgressUpdate = { progress = it },
                        onPlayEnded = { goNext() },
                    )
                } else {
                    // With no video resource only the thumbnail is shown, so progress stays at 0
                    // and nothing but a tap moves on.
                    AsyncImage(
                        model = attachment.thumbnail?.url,
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            }
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(ColorPalette.blackOverlay, ColorPalette.transparent))),
            verticalArrangement = Arrangement.Top,
        ) {
            // Progress is passed as a lambda, so the fast-changing value is read inside the
            // indicator rather than in this composable. The bar shows storyIndex out of
            // totalStoryCount.
            StoryProgressIndicator(
                progress = { progress },
                position = contentUi.storyIndex,
                size = contentUi.totalStoryCount,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 0.dp),
            )
            // Follow is reported with this page's story id, and the close button leaves the viewer
            // through onNavigateToBack.
            StoryViewerHeader(
                contentUi.profileImageUrl,
                contentUi.isDefaultProfile,
                headerTitle = contentUi.headerTitle,
                headerDescription = contentUi.headerDescription,
                followButtonUi = contentUi.followButtonUi,
                isMuteButtonVisible = contentUi.isMuteButtonVisible,
                isMuted = contentUi.isMuted,
                isOptionsButtonVisible = contentUi.isOptionsButtonVisible,
                modifier = Modifier
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp)
                    .fillMaxWidth(),
                onClickProfile = onClickProfile,
                onClickFollow = { onClickFollow(contentUi.storyId) },
                onClickMute = onClickMute,
                onClickOptions = onClickOption,
                onClickClose = onNavigateToBack,
            )
        }
    }
}
