/*
 * Models each story viewer page as one of four closed states. They range from no user at all, to a
 * profile with no story, to a story that cannot be shown, to a playable story with its attachment,
 * counters and controls.
 */
package to.valreza.android.ui.model.story.viewer

import to.valreza.android.data.model.attachment.StoryAttachment

/**
 * Sealed, so every `when` over a page must handle all four states, and adding a state breaks each
 * such `when` until it is handled.
 */
sealed class StoryViewerHomePageUi {
    /**
     * A singleton with no uid, so no profile header can be drawn for it.
     */
    object UserStoryNotFound : StoryViewerHomePageUi()
    data class StoryNotFound(
        val uid: String,
        val profileImageUrl: String? = null,
        val isDefaultProfile: Boolean? = null,
        val headerTitle: String = "",
        val headerDescription: String = "",
        val followButtonUi: StoryViewerHomeContentFollowButtonUi = StoryViewerHomeContentFollowButtonUi(),
    ) : StoryViewerHomePageUi()

    /**
     * Keeps the story's id and position but has no attachment, so nothing can play.
     */
    data class ContentsNotAllowed(
        val uid: String,
        val profileImageUrl: String? = null,
        val isDefaultProfile: Boolean? = null,
        val headerTitle: String = "",
        val headerDescription: String = "",
        val followButtonUi: StoryViewerHomeContentFollowButtonUi = StoryViewerHomeContentFollowButtonUi(),
        val storyId: String,
        val storyIndex: Int,
        val totalStoryCount: Int,
    ) : StoryViewerHomePageUi()

    /**
     * The like state and both counters have no defaults, so the caller must always supply them,
     * while every control starts hidden or disabled.
     */
    data class Valid(
        val uid: String,
        val profileImageUrl: String? = null,
        val isDefaultProfile: Boolean? = null,
        val headerTitle: String = "",
        val headerDescription: String = "",
        val followButtonUi: StoryViewerHomeContentFollowButtonUi = StoryViewerHomeContentFollowButtonUi(),
        val isMuteButtonVisible: Boolean = false,
        val isMuted: Boolean = false,
        val isOptionsButtonVisible: Boolean = false,
        val storyId: String,
        val storyIndex: Int,
        val totalStoryCount: Int,
        val attachment: StoryAttachment,
        val bottomBarType: StoryViewerBottomBarType? = null,
        val isLiked: Boolean,
        val isLikeButtonEnabled: Boolean = false,
        val likeCount: Int,
        val viewCount: Int,
    ) : StoryViewerHomePageUi()
}
