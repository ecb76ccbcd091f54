/*
 * Draws a profile section with Jetpack Compose: a round avatar, a header row with the nickname,
 * username and following count, an optional round chat button, and the profile description with
 * translation controls under it. All display data comes in through one ProfileFanUiProfileData
 * value, and user actions leave only through the two callbacks. The caller therefore handles the
 * chat navigation and the translation request, then passes the new translation status back in
 * through profileData. The description keeps its own remembered state, a cut-off offset and a
 * visibility flag. With that state it first lays out the full text, then shrinks it to two lines
 * ending in a tappable more label, and expands it again when that label is tapped.
 */
package to.valreza.android.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import to.valreza.android.R
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.profile.ProfileFanDescTranslationStatus
import to.valreza.android.ui.model.profile.ProfileFanUiProfileData
import to.valreza.android.utils.formatInt

/**
 * Stateless apart from the description's collapse state; every visible value is read from
 * profileData on each recomposition, so a new translation status or follow count redraws only from
 * the caller's updated data.
 */
@Composable
internal fun ProfileFanProfileSection(
    profileData: ProfileFanUiProfileData,
    onGoToChatRoomButtonClicked: () -> Unit,
    onTranslateButtonClicked: (description: String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp)
    ) {
        val targetProfile = profileData.targetProfile

        // The avatar is clipped to a circle before sizing, and Crop scale fills the whole 80 dp
        // circle whatever the image's aspect ratio.
        AsyncImage(
            model = targetProfile?.profileUrl,
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(80.dp),
            contentScale = ContentScale.Crop
        )

        Row(modifier = Modifier.fillMaxWidth()) {
            val nickName = targetProfile?.getSafeName(LocalContext.current)
            val userName = targetProfile?.username

            // The name block appears only when both nickname and username are present; the chat
            // button below depends on isCeleb alone, so it can show with an empty header.
            if (nickName != null && userName != null) {
                Column(
                    modifier = Modifier
                        .padding(end = 40.dp) // Profile Button 의 크기를 빼고 중앙해야 함
                        .weight(1f, true)
                ) {
                    Row {
                        // nickName
                        Text(
                            text = nickName,
                            modifier = Modifier
                                .weight(1f, false)
                                .padding(end = 4.dp),
                            color = colorResource(id = R.color.gray100),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // Membership Symbol Image
                        if (profileData.isSubscribed == true) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_membership_symbol),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(12.dp)
                                    .align(Alignment.CenterVertically)
                            )
                        }
                    }

                    // userName
                    Row(
                        modifier = Modifier.defaultMinSize(minHeight = 24.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight without fill lets a long username shrink and ellipsize while
                        // the dot and the following count keep their full width.
                        Text(
                            text = stringResource(R.string.usernameFormat, userName),
                            modifier = Modifier.weight(1f, false),
                            color = colorResource(id = R.color.gray60),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        // A 2 dp grey dot that separates the username from the following count.
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 6.dp)
                                .clip(CircleShape)
                                .background(color = colorResource(id = R.color.gray60))
                                .size(2.dp)
                        )

                        // Follow Count
                        if (profileData.targetFollowingCount != null) {
                            Text(
                                text = stringResource(
                                    R.string.profile_fan_following_count,
                                    profileData.targetFollowingCount.formatInt()
                                ),
                                color = colorResource(id = R.color.gray60),
                                fontSize = 14.sp
                            )
                        }
                    }
                }
            }

            // Reads isCeleb from profileData, not from targetProfile.
            if (profileData.isCeleb) {
                // Go To Chat Room Button
                val interactionSource = remember { MutableInteractionSource() }
                // Clip comes before border and clickable so both the outline and the ripple stay
                // inside the 50 dp circle.
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(id = R.color.gray30),
                            shape = CircleShape
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(),
                            onClick = { onGoToChatRoomButtonClicked() }
                        )
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_paper_airplane_bold),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }

        // User Description Text
        val desc = targetProfile?.description
        // A null description hides the whole block, including the translation controls.
        if (desc != null) {
            Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
                // Minus one means the full text has not been measured yet. It is set once per
                // description, on the first layout with more than two lines, and reset only when the
                // description changes, so after expansion onTextLayout cannot collapse the text again.
                var lastVisibleIndex by remember(desc) { mutableStateOf(-1) }
                // True while the collapsed form with the more label is shown; tapping the label or
                // the translate button sets it false and the full description comes back.
                var isMoreButtonVisible by remember { mutableStateOf(false) }

                val descText = buildAnnotatedString {
                    // Text is shown in two passes: the first composition shows the whole
                    // description, its layout callback records the cut point, and the
                    // recomposition that follows builds the shortened text.
                    if (isMoreButtonVisible && lastVisibleIndex > 0) {
                        // More Button 이 보일 경우에는 Description 을 일부 생략하고 (...more). 를 붙인다.
                        val moreButtonText = stringResource(id = R.string.post_content_show_more)
                        // The more label replaces the last characters of the second line. For
                        // example, if line two ends at offset 80 and the label has 9 characters,
                        // startIndex is 71 and endIndex is 80. If the label is longer than the
                        // offset, startIndex stays at 0 and only the label is shown.
                        val startIndex = (lastVisibleIndex - moreButtonText.length).coerceAtLeast(0)
                        val endIndex = startIndex + moreButtonText.length

                        // Append Text
                        withStyle(
                            SpanStyle(
                                color = colorResource(
                                    id = R.color.gray100
                                ),
                                fontSize = 14.sp
                            )
                        ) {
                            // lastVisibleIndex came from laying out this same description, so
                            // startIndex never passes its length.
                            append(desc.substring(0, startIndex))
                        }

                        // Append Show More Button
                        withStyle(
                            SpanStyle(
                                color = colorResource(
                                    id = R.color.gray70
                                ),
                                fontSize = 14.sp
                            )
                        ) {
                            append(moreButtonText)
                        }

                        // The annotation covers startIndex to endIndex, which is exactly where the
                        // label sits, since the prefix appended before it is startIndex characters
                        // long; click hits are matched against this range.
                        addStringAnnotation(
                            tag = "showMore",
                            annotation = moreButtonText,
                            start = startIndex,
                            end = endIndex
                        )
                    } else {
                        // Append Text
                        withStyle(
                            SpanStyle(
                                color = colorResource(
                                    id = R.color.gray100
                                ),
                                fontSize = 14.sp
                            )
                        ) {
                            append(desc)
                        }
                    }
                }

                // The click handler below checks the descText built in this composition, so its
                // annotation offsets always match the text being drawn.
                ClickableText(
                    text = descText,
                    onTextLayout = {
                        if (it.lineCount > 2 && lastVisibleIndex < 0) {
                            isMoreButtonVisible = true
                            lastVisibleIndex = it.getLineEnd(1)
                        }
                    },
                    onClick = { clickedIndex: Int ->
                        val annotations =
                            descText.getStringAnnotations(
                                tag = "showMore",
                                start = clickedIndex,
                                end = clickedIndex
                            )

                        // 누른 위치가 ...more 버튼 일 경우, 전체 더보기 한다.
                        if (annotations.firstOrNull() != null) {
                            // Expands to the full description; lastVisibleIndex keeps its value,
                            // so the next layout does not collapse it again.
                            isMoreButtonVisible = false
                        }
                    }
                )

                // A null status hides every translation control.
                val translationStatus = profileData.translationStatus
                // A blank description gets no translation controls even when a status is present.
                if (desc.isNotBlank() && translationStatus != null) {
                    // Both states offer a tappable prompt and differ only in its wording:
                    // BeforeTranslate gets the first-time label, TranslateFailed the retry label.
                    if (translationStatus is ProfileFanDescTranslationStatus.BeforeTranslate ||
                        translationStatus is ProfileFanDescTranslationStatus.TranslateFailed
                    ) {
                        val translationButtonText = if (translationStatus is ProfileFanDescTranslationStatus.BeforeTranslate) {
                            stringResource(id = R.string.text_translate)
                        } else {
                            stringResource(id = R.string.text_translate_again)
                        }

                        // On tap the description is expanded first and then the original
                        // description is sent to the caller; the status shown next comes back only
                        // through profileData.
                        ClickableText(
                            text = AnnotatedString(translationButtonText),
                            modifier = Modifier.padding(top = 4.dp),
                            style = TextStyle(
                                color = colorResource(id = R.color.gray60),
                                fontSize = 14.sp
                            ),
                            onClick = {
                                isMoreButtonVisible = false
                                onTranslateButtonClicked(desc)
                            }
                        )
                    } else if (translationStatus is ProfileFanDescTranslationStatus.Translating) {
                        // A plain label with no click handler while Translating, so no new request
                        // can start mid-translation.
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = stringResource(id = R.string.text_translating),
                            color = colorResource(id = R.color.gray60),
                            fontSize = 14.sp
                        )
                    } else if (translationStatus is ProfileFanDescTranslationStatus.TranslateSuccess) {
                        // On success a label is shown, followed by the translated text from the
                        // status; the original description above stays visible.
                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = stringResource(id = R.string.text_translated),
                            color = colorResource(id = R.color.gray60),
                            fontSize = 14.sp
                        )

                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = translationStatus.translatedDesc,
                            color = colorResource(id = R.color.gray100),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with a subscribed celeb profile and a null translation status, so the header, membership
 * symbol, following count and chat button render but no translation controls do.
 */
@Preview
@Composable
private fun ProfileFanProfileSectionPreview() {
    ProfileFanProfileSection(
        profileData = ProfileFanUiProfileData(
            isSubscribed = true,
            targetProfile = Profile(
                uid = "sampleuid",
                userType = "celeb",
                username = "sampleuser",
                name = "celebrity",
                displayName = "celebrity",
                profileUrl = "",
                description = "",
                isDefaultProfile = false,
                isSexualCeleb = false,
            ),
            targetFollowingCount = 5,
            isCeleb = true,
            translationStatus = null
        ),
        onGoToChatRoomButtonClicked = {},
        onTranslateButtonClicked = {}
    )
}
