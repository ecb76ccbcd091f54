/*
 * Pages for the story viewer and the index to start on; both stay null until set. The other values
 * are the page state the screen hands to every item holder; each keeps its empty default until
 * set.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerHomeUiState(
    val items: List<StoryViewerHomePageUi>? = null,
    val initialItemIndex: Int? = null,
    val enableFirstNotAutoPlay: Boolean = false,
    val willNotifyOnTextGuideContainerYPosition: Boolean = false,
    val textGuide: String? = null,
    val defaultCameraPosition: Int = 0,
    val isDrawerOpened: Boolean = false,
    val isCurrentItemRemovedFromList: Boolean = false,
    val isTooltipVisible: Boolean = false,
    val isPausedByBuffering: Boolean = false,
    val isDrawingExpandedThumbnailView: Boolean = false,
    val isUseReelsSystem: Boolean = false,
    val timeText: String? = null,
    val isItemLoadingDialogVisible: Boolean = false,
    val isEffectEnabled: Boolean = false,
    val isLiked: Boolean = false,
    val optionButtonEnable: Boolean = false,
    val url: String? = null,
    val countStatus: String? = null,
    val showNextItem: Boolean = false,
    val replyCount: Int = 0,
    val myUid: String? = null,
    val replyTarget: String? = null,
    val mentionList: List<String> = emptyList(),
    val postLock: Boolean = false,
    val isItemPlayedByVideoEndedError: Boolean = false,
    val fontSize: Int? = null,
    val cameraEffectName: String? = null,
    val cameraEffectUri: String? = null,
    val effectBoardTail: String? = null,
    val isCameraEffectPlaying: Boolean = false,
)
