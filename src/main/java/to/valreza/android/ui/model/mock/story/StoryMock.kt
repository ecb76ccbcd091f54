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
        // Both stories are created now, and lastFileId names the first story in the list.
        userStory = UserStory(
            profile = profile,
            stories = listOf(
                Story(
                    id = "story_id_01",
                    authorUid = profile.uid,
                    attachment = storyAttachmentMock.firstImage,
                    audio = true,
                    duration = 24,
                    skipDuration = 3210,
                    viewed = false,
                    save = false,
                    created = Instant.now(),
                ),
                Story(
                    id = "story_id_02",
                    authorUid = profile.uid,
                    attachment = storyAttachmentMock.firstVideo,
                    audio = false,
                    duration = 110,
                    skipDuration = 210,
                    viewed = false,
                    save = true,
                    created = Instant.now(),
                ),
            ),
            lastFileId = "story_id_01",
            isCreator = true,
            updateTime = Instant.now(),
        )

        // This second ProfileMock instance stamps its own login instants, independent of the one
        // used for userStory.
        val profiles = ProfileMock().profiles
        // mapIndexed keeps order and size, so the five profiles yield five UserStory values in the
        // same order.
        userStories = profiles.mapIndexed { index, profile ->
            if (index % 2 == 0) {
                // The first story is backdated 60 * 60 * 3 = 10800 seconds (three hours), while
                // the other two are created now. lastFileId points at story_id_00, the oldest one.
                UserStory(
                    profile = profile,
                    stories = listOf(
                        Story(
                            id = "story_id_00",
                            authorUid = profile.uid,
                            attachment = storyAttachmentMock.firstImage,
                            audio = true,
                            duration = 24,
                            skipDuration = 3210,
                            viewed = false,
                            save = true,
                            created = Instant.now().minusSeconds(60 * 60 * 3),
                        ),
                        Story(
                            id = "story_id_01",
                            authorUid = profile.uid,
                            attachment = storyAttachmentMock.secondImage,
                            audio = false,
                            duration = 24,
                            skipDuration = 110,
                            viewed = false,
                            save = true,
                            created = Instant.now(),
                        ),
                        Story(
                            id = "story_id_02",
                            authorUid = profile.uid,
                            attachment = storyAttachmentMock.firstVideo,
                            audio = false,
                            duration = 10,
                            skipDuration = 210,
                            viewed = false,
                            save = false,
                            created = Instant.now(),
                        ),
                    ),
                    lastFileId = "story_id_00",
                    isCreator = false,
                    updateTime = Instant.now(),
                )
            } else {
                // The single story is backdated 60 * 60 * 1 = 3600 seconds. The ids repeat across
                // users, so a story id is unique only within one user's list.
                UserStory(
                    profile = profile,
                    stories = listOf(
                        Story(
                            id = "story_id_00",
                            authorUid = profile.uid,
                            attachment = storyAttachmentMock.thirdImage,
                            audio = true,
                            duration = 6,
                            skipDuration = 10,
                            viewed = false,
                            save = true,
                            created = Instant.now().minusSeconds(60 * 60 * 1),
                        ),
                    ),
                    lastFileId = "story_id_00",
                    isCreator = false,
                    updateTime = Instant.now(),
                )
            }
        }
    }
}
