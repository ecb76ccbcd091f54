/*
 * Builds UserStory values from ProfileMock profiles and from attachments supplied by the injected
 * MockStoryAttachments. userStory wraps the single profile with two stories. userStories maps each
 * of the five listed profiles to a UserStory whose layout depends on list position. Both values
 * are assigned once in init and stay fixed for the instance, with timestamps taken from
 * Instant.now() at construction.
 */
package to.valreza.android.ui.model.mock.story

import javax.inject.Inject
import app.story.MockStoryAttachments
import org.threeten.bp.Instant
import to.valreza.android.data.model.story.Story
import to.valreza.android.data.model.story.UserStory
import to.valreza.android.ui.model.mock.profile.ProfileMock

/**
 * Every Story below points at one of firstImage, secondImage, thirdImage or firstVideo, so stories
 * across users share the same attachment objects.
 */
class StoryMock @Inject constructor(
    private val storyAttachmentMock: MockStoryAttachments,
) {
    /**
     * This is declared without an initializer, so init must assign it before the constructor
     * finishes, or the class will not compile.
     */
    val userStory: UserStory
    val userStories: List<UserStory>

    init {
        // This is a fresh ProfileMock, separate from the one created for userStories.
        val profile = ProfileMock().profile
        // Both stories are created now, and storyIdToView names the first story in the list.
        userStory = UserStory(
            user = profile,
            stories = listOf(
                Story(
                    id = "story_id_01",
                    uid = profile.uid,
                    attachment = storyAttachmentMock.firstImage,
                    isLiked = true,
                    likeCount = 24,
                    viewCount = 3210,
                    isViewed = false,
                    needToAllowSensualContents = false,
                    createdOn = Instant.now(),
                ),
                Story(
                    id = "story_id_02",
                    uid = profile.uid,
                    attachment = storyAttachmentMock.firstVideo,
                    isLiked = false,
                    likeCount = 110,
                    viewCount = 210,
                    isViewed = false,
                    needToAllowSensualContents = true,
                    createdOn = Instant.now(),
                ),
            ),
            storyIdToView = "story_id_01",
            isFollowing = true,
            lastPublishedOn = Instant.now(),
        )

        // This second ProfileMock instance stamps its own login instants, independent of the one
        // used for userStory.
        val profiles = ProfileMock().profiles
        // mapIndexed keeps order and size, so the five profiles yield five UserStory values in the
        // same order.
        userStories = profiles.mapIndexed { index, profile ->
            if (index % 2 == 0) {
                // The first story is backdated 60 * 60 * 3 = 10800 seconds (three hours), while
                // the other two are created now. storyIdToView points at story_id_00, the oldest one.
                UserStory(
                    user = profile,
                    stories = listOf(
                        Story(
                            id = "story_id_00",
                            uid = profile.uid,
                            attachment = storyAttachmentMock.firstImage,
                            isLiked = true,
                            likeCount = 24,
                            viewCount = 3210,
                            isViewed = false,
                            needToAllowSensualContents = true,
                            createdOn = Instant.now().minusSeconds(60 * 60 * 3),
                        ),
                        Story(
                            id = "story_id_01",
                            uid = profile.uid,
                            attachment = storyAttachmentMock.secondImage,
                            isLiked = false,
                            likeCount = 24,
                            viewCount = 110,
                            isViewed = false,
                            needToAllowSensualContents = true,
                            createdOn = Instant.now(),
                        ),
                        Story(
                            id = "story_id_02",
                            uid = profile.uid,
                            attachment = storyAttachmentMock.firstVideo,
                            isLiked = false,
                            likeCount = 10,
                            viewCount = 210,
                            isViewed = false,
                            needToAllowSensualContents = false,
                            createdOn = Instant.now(),
                        ),
                    ),
                    storyIdToView = "story_id_00",
                    isFollowing = false,
                    lastPublishedOn = Instant.now(),
                )
            } else {
                // The single story is backdated 60 * 60 * 1 = 3600 seconds. The ids repeat across
                // users, so a story id is unique only within one user's list.
                UserStory(
                    user = profile,
                    stories = listOf(
                        Story(
                            id = "story_id_00",
                            uid = profile.uid,
                            attachment = storyAttachmentMock.thirdImage,
                            isLiked = true,
                            likeCount = 6,
                            viewCount = 10,
                            isViewed = false,
                            needToAllowSensualContents = true,
                            createdOn = Instant.now().minusSeconds(60 * 60 * 1),
                        ),
                    ),
                    storyIdToView = "story_id_00",
                    isFollowing = false,
                    lastPublishedOn = Instant.now(),
                )
            }
        }
    }
}
