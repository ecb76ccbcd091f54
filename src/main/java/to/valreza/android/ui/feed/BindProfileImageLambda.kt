/*
 * Draws a feed post author's profile picture in Compose by converting the item's profile into
 * ProfileImageInfo and rendering it at the small ProfileImageSize.
 */
package to.valreza.android.ui.feed

import androidx.compose.runtime.Composable
import to.valreza.android.model.FeedListItem
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.model.profile.ProfileImageInfo

/**
 * // ProfileImage 컴포넌트를 통한 프로필 이미지 렌더링
 */
private class BindProfileImageLambda(private val item: FeedListItem.PostItem) {
    @Composable
    fun drawProfileImage() {
        ProfileImage(
            info = ProfileImageInfo.from(item.profile),
            size = ProfileImageSize.Small
        )

    }
}
