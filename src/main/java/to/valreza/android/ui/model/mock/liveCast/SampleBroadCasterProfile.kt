/*
 * A constant broadcaster profile with an empty image URL and a title repeated twenty times, which
 * makes it long.
 */
package to.valreza.android.ui.model.mock.liveCast

import to.valreza.android.ui.model.liveCast.BroadCasterProfile

val SampleBroadCasterProfile = BroadCasterProfile(
    profileImg = "",
    name = "샘플크리에이터",
    liveTitle = "라이브 방송 타이틀".repeat(20),
    isFollowing = true
)
