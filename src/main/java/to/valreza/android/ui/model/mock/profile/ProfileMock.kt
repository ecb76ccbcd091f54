/*
 * Holds fixed Profile values: a single profile and a list of five. Every Profile stamps updatedAt
 * with Instant.now() when the ProfileMock is constructed, so each new instance carries fresh
 * times. StoryMock creates two separate ProfileMock instances and takes profile from one and
 * profiles from the other.
 */
package to.valreza.android.ui.model.mock.profile

import org.threeten.bp.Instant
import to.valreza.android.model.Profile

/**
 * There are no constructor parameters and no injection annotation, so callers build it directly
 * with ProfileMock().
 */
class ProfileMock {
    /**
     * This repeats the uid, username and text of the third entry in profiles (index 2), but it is a
     * separate object. Its updatedAt instant can differ from that entry's by the time between their
     * evaluation.
     */
    val profile = Profile(
        uid = "5632623242117120",
        userType = "celebrity",
        username = "testuser01",
        displayName = "테스트유저2😎!",
        name = "테스트유저2😎!",
        profileUrl = "https://static.example/profiles/5632623242117120/profile_thumb.jpg",
        description = "\"안녕하세요 Sample 크리에이터 테스트유저2😎!입니다.",
        isSexualCeleb = false,
        locale = "ko_KR",
        isBirthdayToday = false,
        isAiLabelVisible = false,
        updatedAt = Instant.now(),
        isDefaultProfile = false,
    )

    /**
     * Order matters to StoryMock, which picks a story layout by index. Entries 0, 2 and 4 get
     * three stories, and entries 1 and 3 get one. The first entry's language uses a hyphen
     * ("ko-KR") while the others use an underscore, so anything reading locale sees both forms.
     * isSexualCeleb is true for indices 1 and 3 only.
     */
    val profiles = listOf<Profile>(
        Profile(
            uid = "5742261493039104",
            userType = "fan",
            username = "fanuser01",
            displayName = "Tester😀🤣",
            description = "Tester",
            isSexualCeleb = false,
            locale = "ko-KR",
            isBirthdayToday = false,
            isAiLabelVisible = false,
            name = "Tester😀🤣",
            profileUrl = "https://static.example/profiles/5742261493039104/profile_thumb.jpg",
            updatedAt = Instant.now(),
            isDefaultProfile = false,
        ),
        Profile(
            uid = "4813355299635200",
            userType = "fan",
            username = "fanuser02",
            displayName = "Demo🤣",
            description = "",
            isSexualCeleb = true,
            locale = "ko_KR",
            isBirthdayToday = false,
            isAiLabelVisible = false,
            name = "Demo🤣",
            profileUrl = "https://static.example/res/profiles/profile_04.png?v3",
            updatedAt = Instant.now(),
            isDefaultProfile = false,
        ),
        Profile(
            uid = "5632623242117120",
            userType = "celebrity",
            username = "testuser01",
            displayName = "테스트유저2😎!",
            description = "\"안녕하세요 Sample 크리에이터 테스트유저2😎!입니다.",
            isSexualCeleb = false,
            locale = "ko_KR",
            isBirthdayToday = false,
            isAiLabelVisible = false,
            name = "테스트유저2😎!",
            profileUrl = "https://static.example/profiles/5632623242117120/profile_thumb.jpg",
            updatedAt = Instant.now(),
            isDefaultProfile = false,
        ),
        Profile(
            uid = "5676127805767680",
            userType = "fan",
            username = "fanuser03",
            displayName = "Guest2",
            description = "",
            isSexualCeleb = true,
            locale = "ko_KR",
            isBirthdayToday = false,
            isAiLabelVisible = false,
            name = "Guest2",
            profileUrl = "https://static.example/res/profiles/profile_14.png?v3",
            updatedAt = Instant.now(),
            isDefaultProfile = false,
        ),
        Profile(
            uid = "6604227368452096",
            userType = "fan",
            username = "fanuser04",
            displayName = "테스트팬",
            description = "IT coding 노동자",
            isSexualCeleb = false,
            locale = "ko_KR",
            isBirthdayToday = false,
            isAiLabelVisible = false,
            name = "테스트팬",
            profileUrl = "https://static.example/profiles/6604227368452096/profile_thumb.jpg",
            updatedAt = Instant.now(),
            isDefaultProfile = false,
        ),
    )
}
