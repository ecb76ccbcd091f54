/*
 * Draws the top bar of a story viewer as one horizontal row: a profile avatar, a two-line text
 * block with the title plus a badge icon above a description, an optional follow button, optional
 * mute and options buttons, and a close button that is always shown. The composable holds no state
 * of its own. Every value arrives as a parameter and every tap is passed on to a lambda from the
 * caller. So the caller owns the follow and mute state and must pass new values to change what is
 * drawn.
 */
package to.valreza.android.ui.story.viewer.homePage

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.component.btns.ButtonSize
import to.valreza.android.ui.component.btns.FilledButtonGray
import to.valreza.android.ui.component.btns.IconButtonSize
import to.valreza.android.ui.component.btns.IconButtonTransparent
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.compose.theme.offWhite
import to.valreza.android.ui.compose.theme.white
import to.valreza.android.ui.model.profile.ProfileImageInfo
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeContentFollowButtonUi

/**
 * The header in the story-not-found page's terms: it never has media to mute or options to open,
 * and the follow button shows when showFollowButton allows it, in the loading state given.
 * The page has no profile tag to show, and the action-editor and translation taps have no button
 * here.
 */
@Composable
fun StoryViewerHeader(
    modifier: Modifier = Modifier,
    profileImageUrl: String?,
    profileDefaultImageUi: Boolean?,
    headerTitleText: String,
    headerDescriptionText: String,
    followButtonUi: StoryViewerHomeContentFollowButtonUi,
    showProfileTag: Boolean,
    showFollowButton: Boolean,
    isFollowButtonLoading: Boolean,
    onClickProfile: () -> Unit,
    onClickFollowButton: () -> Unit,
    onClickShowButtonActionEditor: () -> Unit,
    onClickTranslationDescription: () -> Unit,
    onClickClose: () -> Unit,
) {
    StoryViewerHeader(
        profileImageUrl = profileImageUrl,
        isDefaultProfile = profileDefaultImageUi,
        headerTitle = headerTitleText,
        headerDescription = headerDescriptionText,
        followButtonUi = followButtonUi.copy(
            isVisible = showFollowButton,
            isLoading = isFollowButtonLoading,
        ),
        isMuteButtonVisible = false,
        isMuted = false,
        isOptionsButtonVisible = false,
        modifier = modifier,
        onClickProfile = onClickProfile,
        onClickFollow = onClickFollowButton,
        onClickMute = { },
        onClickOptions = { },
        onClickClose = onClickClose,
    )
}

/**
 * The modifier is applied only to the outer Row. Every child builds its own fresh Modifier, so
 * caller padding or sizing affects the whole bar and not any single element.
 */
@Composable
fun StoryViewerHeader(
    profileImageUrl: String?,
    isDefaultProfile: Boolean?,
    headerTitle: String,
    headerDescription: String,
    followButtonUi: StoryViewerHomeContentFollowButtonUi,
    isMuteButtonVisible: Boolean,
    isMuted: Boolean,
    isOptionsButtonVisible: Boolean,
    modifier: Modifier = Modifier,
    onClickProfile: () -> Unit,
    onClickFollow: () -> Unit,
    onClickMute: (isMuted: Boolean) -> Unit,
    onClickOptions: () -> Unit,
    onClickClose: () -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ProfileImage(
            // Only build the image info when both the url and the default flag are known
            if (profileImageUrl != null && isDefaultProfile != null) {
                // Inside this branch Kotlin smart-casts both nullable parameters, so they pass as
                // a non-null String and Boolean. If either one is null, for example a url with a
                // null flag, ProfileImage gets null.
                ProfileImageInfo(
                    profileUrl = profileImageUrl,
                    isDefaultProfile = isDefaultProfile,
                )
            } else {
                null
            },
            size = ProfileImageSize.Small,
            onClick = onClickProfile,
        )

        // A weight of 1f makes this column take only the width left after the avatar and the
        // trailing icon buttons are measured. The buttons keep their size and the text shrinks
        // instead.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            // Both text rows are fixed at 24.dp, so the text block is 48.dp tall. Bottom alignment
            // here and top alignment in the second row pull the title and description toward the
            // shared middle line.
            Row(
                modifier = Modifier.height(24.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // With fill = false this row may shrink when the follow button needs room but
                // never stretches. The follow button therefore sits right after the badge and not
                // at the far edge.
                Row(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(start = 8.dp)
                        .weight(1f, fill = false),
                ) {
                    // The title also uses a non-filling weight, so a long title is ellipsized
                    // while the badge icon after it stays visible.
                    Text(
                        text = headerTitle,
                        modifier = Modifier.weight(1f, fill = false),
                        color = white,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )

                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    // The null content description leaves the badge out of accessibility
                    // announcements.
                    Icon(
                        imageVector = ImageVector.vectorResource(
                            id = R.drawable.ic_creator,
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(start = 2.dp)
                            .size(12.dp),
                        tint = Color.Unspecified,
                    )
                }

                if (followButtonUi.isVisible) {
                    // The height of this ButtonSize matches the 24.dp row, so the button fits
                    // without growing the row. The enabled and loading flags come straight from
                    // followButtonUi, and visibility was already checked above.
                    FilledButtonGray(
                        text = stringResource(
                            R.string.follow_button,
                        ),
                        modifier = Modifier
                            .padding(start = 4.dp),
                        size = ButtonSize(
                            heightValue = 24.dp,
                            contentPaddingValue = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                            fontSizeValue = 12.sp,
                            iconSizeValue = 16.dp,
                            progressIndicatorSizeValue = 14.dp,
                        ),
                        isEnabled = followButtonUi.isEnabled,
                        isLoading = followButtonUi.isLoading,
                        onClick = onClickFollow,
                    )
                }
            }

            Row(
                modifier = Modifier.height(24.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The description has no weight. It is held to one line and ellipsized only by the
                // width of the enclosing weighted column.
                Text(
                    text = headerDescription,
                    modifier = Modifier
                        .align(Alignment.Top)
                        .padding(
                            start = 8.dp,
                        ),
                    color = offWhite,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        // The icon shows the current state, and the callback receives that same pre-tap value. For
        // example, with isMuted = false the plain volume icon shows and a tap calls
        // onClickMute(false), so the caller decides the new state.
        if (isMuteButtonVisible) {
            IconButtonTransparent(
                vectorIconResource = if (isMuted) R.drawable.ic_volume_mute else R.drawable.ic_volume,
                modifier = Modifier,
                size = IconButtonSize.large,
                onClick = { onClickMute(isMuted) },
            )
        }

        if (isOptionsButtonVisible) {
            IconButtonTransparent(
                vectorIconResource = R.drawable.ic_more_white,
                modifier = Modifier,
                size = IconButtonSize.large,
                onClick = onClickOptions,
            )
        }

        // The close button has no visibility flag and uses the medium size, while the optional
        // buttons use large.
        IconButtonTransparent(
            vectorIconResource = R.drawable.ic_close,
            modifier = Modifier,
            size = IconButtonSize.medium,
            onClick = onClickClose,
        )
    }
}

/**
 * The preview passes null for both avatar fields, so ProfileImage gets null. The follow button is
 * visible and enabled, and every callback is an empty lambda.
 */
@Composable
@Preview
fun StoryViewerHeaderPreview() {
    StoryViewerHeader(
        profileImageUrl = null,
        isDefaultProfile = null,
        headerTitle = "홍길동",
        headerDescription = "1시간 전",
        followButtonUi = StoryViewerHomeContentFollowButtonUi(
            isVisible = true,
            isEnabled = true,
            isLoading = false,
        ),
        isMuteButtonVisible = true,
        isMuted = false,
        isOptionsButtonVisible = true,
        onClickProfile = {},
        onClickFollow = {},
        onClickMute = {},
        onClickOptions = {},
        onClickClose = {},
    )
}
