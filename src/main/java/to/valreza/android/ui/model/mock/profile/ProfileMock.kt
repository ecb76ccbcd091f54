/*
 * Holds fixed Profile values: a single profile and a list of five. Every Profile stamps login with
 * Instant.now() when the ProfileMock is constructed, so each new instance carries fresh login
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
     * This repeats the uid, userId and text of the third entry in profiles (index 2), but it is a
     * separate object. Its login instant can differ from that entry's by the time between their
     * evaluation.
     */
    val profile = Profile(
        uid = "5632623242117120",
        role = "celebrity",
        userId = "testuser01",
        displayName = "테스트유저2😎!",
        name = "테스트유저2😎!",
        photoUrl = "https://static.example/profiles/5632623242117120/profile_thumb.jpg",
        content = "\"안녕하세요 Sample 크리에이터 테스트유저2😎!입니다.",
        creator = false,
        language = "ko_KR",
        birthdayCelebrated = false,
        balloonad = false,
        login = Instant.now(),
        followCount = 0,
    )

    /**
     * Order matters to StoryMock, which picks a story layout by index. Entries 0, 2 and 4 get
     * three stories, and entries 1 and 3 get one. The first entry's language uses a hyphen
     * ("ko-KR") while the others use an underscore, so anything reading language sees both forms.
     * creator is true for indices 1 and 3 only.
     */
    val profiles = listOf<Profile>(
        Profile(
            uid = "5742261493039104",
            role = "fan",
            userId = "fanuser01",
            displayName = "Tester😀🤣",
            content = "Tester",
            creator = false,
            language = "ko-KR",
            birthdayCelebrated = false,
            balloonad = false,
            name = "Tester😀🤣",
            photoUrl = "https://static.example/profiles/5742261493039104/profile_thumb.jpg",
            login = Instant.now(),
            followCount = 29,
        ),
        Profile(
            uid = "4813355299635200",
            role = "fan",
            userId = "fanuser02",
            displayName = "Demo🤣",
            content = "",
            creator = true,
            language = "ko_KR",
            birthdayCelebrated = false,
            balloonad = false,
            name = "Demo🤣",
            photoUrl = "https://static.example/res/profiles/profile_04.png?v3",
            login = Instant.now(),
            followCount = 19,
        ),
        Profile(
            uid = "5632623242117120",
            role = "celebrity",
            userId = "testuser01",
            displayName = "테스트유저2😎!",
            content = "\"안녕하세요 Sample 크리에이터 테스트유저2😎!입니다.",
            creator = false,
            language = "ko_KR",
            birthdayCelebrated = false,
            balloonad = false,
            name = "테스트유저2😎!",
            photoUrl = "https://static.example/profiles/5632623242117120/profile_thumb.jpg",
            login = Instant.now(),
            followCount = 0,
        ),
        Profile(
            uid = "5676127805767680",
            role = "fan",
            userId = "fanuser03",
            displayName = "Guest2",
            content = "",
            creator = true,
            language = "ko_KR",
            birthdayCelebrated = false,
            balloonad = false,
            name = "Guest2",
            photoUrl = "https://static.example/res/profiles/profile_14.png?v3",
            login = Instant.now(),
            followCount = 19,
        ),
        Profile(
            uid = "6604227368452096",
            role = "fan",
            userId = "fanuser04",
            displayName = "테스트팬",
            content = "IT coding 노동자",
            creator = false,
            language = "ko_KR",
            birthdayCelebrated = false,
            balloonad = false,
            name = "테스트팬",
            photoUrl = "https://static.example/profiles/6604227368452096/profile_thumb.jpg",
            login = Instant.now(),
            followCount = 29,
        ),
    )
}
