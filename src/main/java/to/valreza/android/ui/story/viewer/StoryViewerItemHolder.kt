/*
 * One page of the story viewer's pager. It draws the page's StoryViewerHomePage and turns the
 * page's actions into the holder's callbacks: profile taps, mute, the option button, likes, the
 * end of a story and the request on a not-allowed page each reach the callback of the same
 * meaning; its other actions go to the view model's onIntent as they are. The page plays only
 * while it is the displayed page, no swipe is running and neither the drawer nor the loading
 * dialog covers it. The remaining values are the page state the screen hands to every item.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.Composable
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent
import to.valreza.android.ui.story.viewer.homePage.StoryViewerHomePage

@Composable
fun StoryViewerItemHolder(
    enableFirstNotAutoPlay: Boolean,
    item: StoryViewerHomePageUi,
    index: Int,
    willNotifyOnTextGuideContainerYPosition: Boolean,
    textGuide: String?,
    defaultCameraPosition: Int,
    isCurrentStoryViewerPageDisplayed: Boolean,
    isDrawerOpened: Boolean,
    isMainPagerContentsDisplayed: Boolean,
    isCurrentItemRemovedFromList: Boolean,
    isPagerVisible: Boolean,
    isTooltipVisible: Boolean,
    onTooltipClosed: () -> Unit,
    isPausedByBuffering: Boolean,
    onBufferingCheckEnabled: () -> Unit,
    isDrawingExpandedThumbnailView: Boolean,
    isUseReelsSystem: Boolean,
    timeText: String?,
    isItemLoadingDialogVisible: Boolean,
    onThumbnailRendered: () -> Unit,
    onMuteButtonClicked: () -> Unit,
    onEffectButtonClicked: () -> Unit,
    isEffectEnabled: Boolean,
    shareButtonClickCallback: () -> Unit,
    isLiked: Boolean,
    likeAction: (isLiked: Boolean) -> Unit,
    optionButtonCallback: (isBlocked: Boolean) -> Unit,
    optionButtonEnable: Boolean,
    userProfileClickCallback: (id: String) -> Unit,
    url: String?,
    countStatus: String?,
    countClickCallback: (id: String) -> Unit,
    showNextItem: Boolean,
    nextItemClickCallback: () -> Unit,
    onAutoScrollEnabled: () -> Unit,
    linkAction: (url: String) -> Unit,
    replyShowHideButtonCallback: () -> Unit,
    replyCount: Int,
    myUid: String?,
    replyTarget: String?,
    mentionList: List<String>,
    postLock: Boolean,
    isItemPlayed: Boolean,
    onNavigateToBack: () -> Unit,
    onItemPlaybackEnded: (index: Int) -> Unit,
    fontSize: Int?,
    onReplyTextChanged: (value: String) -> Unit,
    cameraEffectName: String?,
    cameraEffectUri: String?,
    effectBoardTail: String?,
    isCameraEffectPlaying: Boolean,
    onIntent: (StoryViewerHomeUiIntent) -> Unit,
) {
    StoryViewerHomePage(
        contentUi = item,
        pageIndex = index,
        isCurrentPageOnHorizontalPager = isCurrentStoryViewerPageDisplayed,
        isHorizontalPagerScrolling = !isPagerVisible,
        isDialogVisible = isDrawerOpened || isItemLoadingDialogVisible,
        onIntent = { intent ->
            when (intent) {
                is StoryViewerHomeUiIntent.OnClickProfile -> userProfileClickCallback(intent.targetUid)
                is StoryViewerHomeUiIntent.OnClickMute -> onMuteButtonClicked()
                is StoryViewerHomeUiIntent.OnClickOption -> optionButtonCallback(false)
                // The bar reports the like state it was drawn with; the callback takes the new one.
                is StoryViewerHomeUiIntent.OnClickLike -> likeAction(!intent.isLiked)
                // The page's story ended or was skipped: reported with the page's index, which
                // names the user whose stories go on.
                is StoryViewerHomeUiIntent.OnGoNext -> onItemPlaybackEnded(index)
                is StoryViewerHomeUiIntent.OnClickRequestNotAllowedContents -> countClickCallback(intent.targetUid)
                // The page's other intents (viewed, follow, previous, message) go to the view model as they are.
                else -> onIntent(intent)
            }
        },
        onNavigateToBack = onNavigateToBack,
    )
}
