/*
 * Renders one page of a story viewer: a rounded 9:16 story area whose content depends on the
 * StoryViewerHomePageUi variant, with a fixed-height bottom bar beneath it. Child composables
 * never act on their own. Every user action is wrapped into a StoryViewerHomeUiIntent, usually
 * carrying the page's uid, and passed up through onIntent. Back navigation is the exception and
 * goes straight to onNavigateToBack. The only local state is a hold flag that the valid content
 * raises while held; both that content and the bottom bar's fade read it. Four previews render
 * each variant with mock data.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.story.MockStoryAttachments

import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.story.viewer.StoryViewerBottomBarType
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeContentFollowButtonUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

/**
 * Apart from the hold flag, the caller owns all state: pageIndex and the two pager flags are only
 * forwarded to the valid content.
 */
@Composable
fun StoryViewerHomePage(
    contentUi: StoryViewerHomePageUi,
    pageIndex: Int,
    isCurrentPageOnHorizontalPager: Boolean,
    isHorizontalPagerScrolling: Boolean,
    isDialogVisible: Boolean,
    modifier: Modifier = Modifier,
    onIntent: (StoryViewerHomeUiIntent) -> Unit,
    onNavigateToBack: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth().height(IntrinsicSize.Min),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Kept at this level so siblings can share it: the valid content writes it through
        // onHoldChanged and reads it back as onHold, while the bottom bar hides whenever it is
        // true. It is remembered per composition, so each pager page has its own flag, and it
        // starts again at false if the page leaves composition.
        var isOnHold by remember { mutableStateOf(false) }

        //스토리 영역: 남은 영역을 채우면서 컨텐츠 영역의 비율을 유지한다.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            // Clip comes before background, so the brown fill is drawn inside the 20 dp corners;
            // in the reverse order the fill would stay square.
            Box(
                modifier = Modifier
                    .aspectRatio(9f / 16f)
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = ColorPalette.brown),
                contentAlignment = Alignment.Center
            ) {

                when (contentUi) {
                    is StoryViewerHomePageUi.Valid -> {
                        // Every lambda closes over contentUi.uid, so intents always name the user
                        // whose page is shown. Profile, option, next and previous need only the
                        // uid, while follow and viewed also take the story id the content reports.
                        // Mute forwards the child's value unchanged.
                        StoryViewerHomePageContentValid(
                            contentUi = contentUi,
                            pageIndex = pageIndex,
                            isCurrentPageOnHorizontalPager = isCurrentPageOnHorizontalPager,
                            isHorizontalPagerScrolling = isHorizontalPagerScrolling,
                            onHold = isOnHold,
                            isDialogVisible = isDialogVisible,
                            onClickProfile = { onIntent(StoryViewerHomeUiIntent.OnClickProfile(targetUid = contentUi.uid)) },
                            onClickFollow = { storyId -> onIntent(StoryViewerHomeUiIntent.OnClickFollow(targetUid = contentUi.uid, storyId = storyId)) },
                            onClickOption = { onIntent(StoryViewerHomeUiIntent.OnClickOption(targetUid = contentUi.uid)) },
                            onClickMute = { onIntent(StoryViewerHomeUiIntent.OnClickMute(it)) },
                            onStoryViewed = { storyId -> onIntent(StoryViewerHomeUiIntent.OnStoryViewed(targetUid = contentUi.uid, storyId = storyId)) },
                            onGoNextPage = { onIntent(StoryViewerHomeUiIntent.OnGoNext(currentUid = contentUi.uid)) },
                            onGoPrevPage = { onIntent(StoryViewerHomeUiIntent.OnGoPrev(currentUid = contentUi.uid)) },
                            onHoldChanged = { isOnHold = it },
                            onNavigateToBack = onNavigateToBack
                        )
                    }

                    is StoryViewerHomePageUi.UserStoryNotFound -> {
                        // This variant is used as an object with no fields, so it has no uid to
                        // attach to an intent and only back navigation is offered.
                        StoryViewerHomePageContentUserStoryNotFound(
                            onClickClose = onNavigateToBack
                        )
                    }

                    is StoryViewerHomePageUi.ContentsNotAllowed -> {
                        // The request callback's argument is passed into
                        // OnClickRequestNotAllowedContents unchanged, while follow attaches the
                        // story id the content reports, as in the valid branch.
                        StoryViewerHomePageContentContentsNotAllowed(
                            contentUi = contentUi,
                            onClickProfile = {
                                onIntent(StoryViewerHomeUiIntent.OnClickProfile(targetUid = contentUi.uid))
                            },
                            onClickFollow = { storyId ->
                                onIntent(StoryViewerHomeUiIntent.OnClickFollow(targetUid = contentUi.uid, storyId = storyId))
                            },
                            onClickClose = onNavigateToBack,
                            onClickRequestNotAllowedContents = { onIntent(StoryViewerHomeUiIntent.OnClickRequestNotAllowedContents(it)) }
                        )
                    }

                    is StoryViewerHomePageUi.StoryNotFound -> {
                        // Follow sends storyId = null because this variant holds no story id,
                        // unlike the valid and not-allowed branches.
                        StoryViewerHomePageContentStoryNotFound(
                            contentUi = contentUi,
                            onClickProfile = {
                                onIntent(StoryViewerHomeUiIntent.OnClickProfile(targetUid = contentUi.uid))
                            },
                            onClickFollow = {
                                onIntent(StoryViewerHomeUiIntent.OnClickFollow(targetUid = contentUi.uid, storyId = null))
                            },
                            onClickClose = onNavigateToBack
                        )

                    }
                }

            }

        }

        // The 54 dp height sits on this outer box rather than inside the animated block, so the
        // space stays reserved while the bar fades and the story area above keeps its size.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp),
            contentAlignment = Alignment.Center
        ) {
            // Qualified so the top-level overload is used instead of the ColumnScope one
            androidx.compose.animation.AnimatedVisibility(
                visible = !isOnHold,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300)),
            ) {
                // A page in any other state, or a valid page whose bar type is null, yields null
                // here and leaves the slot empty.
                val bottomBarType = (contentUi as? StoryViewerHomePageUi.Valid)?.bottomBarType
                // The is-check is needed on top of the cast: a non-null bottomBarType does not
                // smart-cast contentUi, and the like and view fields below need it as Valid.
                if (contentUi is StoryViewerHomePageUi.Valid && bottomBarType != null) {
                    // Both intents take uid and storyId from the same contentUi. The like intent
                    // also carries isLiked as it was when this bar was composed.
                    StoryViewerBottomBar(
                        type = bottomBarType,
                        isLiked = contentUi.isLiked,
                        isLikeButtonEnabled = contentUi.isLikeButtonEnabled,
                        likeCount = contentUi.likeCount,
                        viewCount = contentUi.viewCount,
                        onClickMessageSend = { onIntent(StoryViewerHomeUiIntent.OnClickMessageSend(targetUid = contentUi.uid, storyId = contentUi.storyId)) },
                        onClickLike = { onIntent(StoryViewerHomeUiIntent.OnClickLike(targetUid = contentUi.uid, storyId = contentUi.storyId, isLiked = contentUi.isLiked)) }
                    )
                }
            }

        }

    }

}

@Preview
@Composable
fun StoryViewerHomePageValidPreview() {
    // Valid variant with three stories, liked, and a DEFAULT bar type, so both the story area and
    // the bottom bar appear.
    StoryViewerHomePage(
        contentUi = StoryViewerHomePageUi.Valid(
            uid = "",
            storyId = "0",
            storyIndex = 0,
            totalStoryCount = 3,
            attachment = MockStoryAttachments().firstImage,
            bottomBarType = StoryViewerBottomBarType.DEFAULT,
            isLiked = true,
            isLikeButtonEnabled = true,
            likeCount = 321,
            viewCount = 3200,
            followButtonUi = StoryViewerHomeContentFollowButtonUi(true, true),
            headerTitle = "샘플유저",
            headerDescription = "4시간 전",
        ),
        pageIndex = 0,
        isCurrentPageOnHorizontalPager = true,
        isHorizontalPagerScrolling = false,
        isDialogVisible = false,
        onIntent = {},
        onNavigateToBack = {},
    )
}

@Preview
@Composable
fun StoryViewerHomePageUserStoryNotFoundPreview() {
    // The bottom bar slot stays empty here because the page is not Valid.
    StoryViewerHomePage(
        contentUi = StoryViewerHomePageUi.UserStoryNotFound,
        pageIndex = 0,
        isCurrentPageOnHorizontalPager = true,
        isHorizontalPagerScrolling = false,
        isDialogVisible = false,
        onIntent = {},
        onNavigateToBack = {},
    )
}

@Preview
@Composable
fun StoryViewerHomePageStoryNotFoundPreview() {
    // Follow in this preview would send a null story id, since the variant is built without one.
    StoryViewerHomePage(
        contentUi = StoryViewerHomePageUi.StoryNotFound(
            uid = "",
            followButtonUi = StoryViewerHomeContentFollowButtonUi(true, true),
            headerTitle = "샘플유저",
            headerDescription = "4시간 전"
        ),
        pageIndex = 0,
        isCurrentPageOnHorizontalPager = true,
        isHorizontalPagerScrolling = false,
        isDialogVisible = false,
        onIntent = {},
        onNavigateToBack = {},
    )
}

@Preview
@Composable
fun StoryViewerHomePageContentsNotAllowedPreview() {
    // Shows the not-allowed content with three stories and an empty bar slot, since only Valid
    // pages get a bottom bar.
    StoryViewerHomePage(
        contentUi = StoryViewerHomePageUi.ContentsNotAllowed(
            uid = "",
            storyId = "0",
            storyIndex = 0,
            totalStoryCount = 3,
            followButtonUi = StoryViewerHomeContentFollowButtonUi(true, true),
            headerTitle = "샘플유저",
            headerDescription = "4시간 전",
        ),
        pageIndex = 0,
        isCurrentPageOnHorizontalPager = true,
        isHorizontalPagerScrolling = false,
        isDialogVisible = false,
        onIntent = {},
        onNavigateToBack = {},
    )
}
