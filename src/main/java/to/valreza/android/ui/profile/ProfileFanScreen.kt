/*
 * Renders a fan's profile page: a fixed top bar of icon buttons above a vertically scrolling
 * column of sections. ProfileFanScreenParent unpacks a ProfileFanUiState by calling its generate*
 * functions and passes the results, along with the caller's callbacks, to the stateless
 * ProfileFanScreen. ProfileFanScreen always draws the profile section. It adds the memo,
 * sponsorship and rank sections, and the top bar adds the VIP and more buttons, only when isCeleb
 * is true. No state lives here: every click goes up through a callback, so what the screen shows
 * changes only when the caller passes new values.
 */
package to.valreza.android.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import to.valreza.android.R
import to.valreza.android.model.Profile
import to.valreza.android.ui.model.profile.ProfileFanDescTranslationStatus
import to.valreza.android.ui.model.profile.ProfileFanUiMemoData
import to.valreza.android.ui.model.profile.ProfileFanUiProfileData
import to.valreza.android.ui.model.profile.ProfileFanUiRankData
import to.valreza.android.ui.model.profile.ProfileFanUiSponsorshipData
import to.valreza.android.ui.model.profile.ProfileFanUiSponsorshipDataSubscription
import to.valreza.android.ui.model.profile.ProfileFanUiState

/**
 * Stateless: everything shown comes from the parameters. Because isCeleb is nullable, null behaves
 * exactly like false, which hides every celebrity-only part of both the body and the top bar.
 */
@Composable
fun ProfileFanScreen(
    isCeleb: Boolean?,
    isVip: Boolean?,
    isNewBadgeVisible: Boolean?,
    profileSectionUiData: ProfileFanUiProfileData,
    memoSectionUiData: ProfileFanUiMemoData,
    sponsorshipSectionUiData: ProfileFanUiSponsorshipData?,
    rankSectionUiData: ProfileFanUiRankData? = null,
    onGoToChatRoomButtonClicked: () -> Unit,
    onTranslateButtonClicked: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onVipToggleButtonClicked: () -> Unit,
    onMoreButtonClicked: () -> Unit,
    onFanMemoClicked: () -> Unit
) {

    // The top buttons go in the Scaffold's topBar so they stay fixed while the column scrolls.
    // Applying innerPadding to the column keeps the first section from being drawn under the top
    // bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ProfileFanScreenTopButtons(
                isCeleb = isCeleb,
                isVip = isVip,
                onBackButtonClicked = onBackButtonClicked,
                onVipToggleButtonClicked = onVipToggleButtonClicked,
                onMoreButtonClicked = onMoreButtonClicked
            )
        }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .verticalScroll(rememberScrollState())
        ) {
            // Always drawn, whatever isCeleb is. The translate callback gets a String from this
            // section, and this screen passes it up unchanged.
            ProfileFanProfileSection(
                profileData = profileSectionUiData,
                onGoToChatRoomButtonClicked = onGoToChatRoomButtonClicked,
                onTranslateButtonClicked = onTranslateButtonClicked
            )
            // The explicit "== true" is required for a Boolean?. For example, isCeleb = null or
            // false shows only the profile section, and isCeleb = true adds the three sections
            // below.
            if (isCeleb == true) {
                // isNewBadgeVisible reaches the memo section under the same name, and it is used
                // only inside this celebrity branch.
                ProfileFanMemoSection(
                    memoData = memoSectionUiData,
                    isNewBadgeVisible = isNewBadgeVisible,
                    onFanMemoClicked = onFanMemoClicked
                )

                // A null sponsorship value skips the section entirely rather than drawing an empty
                // one.
                if (sponsorshipSectionUiData != null) {
                    ProfileFanSponsorshipSection(sponsorshipData = sponsorshipSectionUiData)
                }
                // Skipped when null. Since the parameter defaults to null, callers that never pass
                // rank data get no rank section.
                rankSectionUiData?.let {
                    ProfileFanRankSection(rankData = rankSectionUiData)
                }
            }
        }
    }

}

/**
 * Adapts ProfileFanUiState to ProfileFanScreen's flat parameter list and forwards every callback
 * untouched.
 */
@Composable
fun ProfileFanScreenParent(
    uiState: ProfileFanUiState,
    onGoToChatRoomButtonClicked: () -> Unit,
    onTranslateButtonClicked: (String) -> Unit,
    onBackButtonClicked: () -> Unit,
    onVipToggleButtonClicked: () -> Unit,
    onMoreButtonClicked: () -> Unit,
    onFanMemoClicked: () -> Unit
) {
    // Read here in composition because the memo and sponsorship generators take a Context.
    val context = LocalContext.current
    // Inside with(uiState), isCeleb, isVip, isNewBadgeVisible and the generate* calls all resolve
    // against uiState. The generators are not wrapped in remember, so they run again on every
    // recomposition of this function.
    with(uiState) {
        ProfileFanScreen(
            isCeleb = isCeleb,
            isVip = isVip,
            isNewBadgeVisible = isNewBadgeVisible,
            profileSectionUiData = generateProfileSectionData(),
            memoSectionUiData = generateMemoSectionData(context),
            sponsorshipSectionUiData = generateProfileFanUiSponsorshipData(context),
            rankSectionUiData = generateProfileFanUiRankData(),
            onGoToChatRoomButtonClicked = onGoToChatRoomButtonClicked,
            onTranslateButtonClicked = onTranslateButtonClicked,
            onBackButtonClicked = onBackButtonClicked,
            onVipToggleButtonClicked = onVipToggleButtonClicked,
            onMoreButtonClicked = onMoreButtonClicked,
            onFanMemoClicked = onFanMemoClicked
        )
    }
}

/**
 * Preview of the celebrity case: isCeleb is true, so every section plus the VIP and more buttons
 * render. Because isVip is true, the filled VIP icon is shown.
 */
@Preview
@Composable
private fun ProfileFanScreenPreviewCreatorPv() {
    val memoData = ProfileFanUiMemoData(
        memoContent = "이 팬에 대한 메모를 작성해 보세요",
        memoContentColor = R.color.gray70
    )
    // The trailing {} after the argument list supplies onFanMemoClicked, the last parameter, since
    // it is the only callback not named inside the parentheses.
    ProfileFanScreen(
        isCeleb = true,
        isVip = true,
        isNewBadgeVisible = true,
        profileSectionUiData = ProfileFanUiProfileData(
            isSubscribed = true,
            targetProfile = Profile(
                "",
                "celebrity",
                "@samplefan3",
                "samplefan2",
                "samplefan2",
                null,
                "hello hello lorem ipsum",
                true,
                null,
                false
            ),
            targetFollowingCount = 1000,
            isCeleb = true,
            translationStatus = ProfileFanDescTranslationStatus.BeforeTranslate
        ),
        memoSectionUiData = memoData,
        sponsorshipSectionUiData = ProfileFanUiSponsorshipData(
            subscription = ProfileFanUiSponsorshipDataSubscription(
                membershipPlanTitle = "MembershipTitle",
                membershipPlanPriceText = "$1231",
                daysSubscribedFrom = "asdfa",
                daysRenewalOn = "asdfa",
                daysRenewalOnTextColor = R.color.lightRed
            ),
            rankingScore = "125125",
        ),
        rankSectionUiData = ProfileFanUiRankData(
            1,
            myProfileName = "sample2",
            myProfileUrl = ""
        ),
        onGoToChatRoomButtonClicked = {},
        onTranslateButtonClicked = {},
        onBackButtonClicked = {},
        onVipToggleButtonClicked = {},
        onMoreButtonClicked = {}
    ) {}
}

/**
 * Preview of the non-celebrity case: isCeleb is false, so only the back button and the profile
 * section render. The memo, sponsorship and rank values are passed but never drawn.
 */
@Preview
@Composable
private fun ProfileFanScreenPreviewFanPv() {
    val memoData = ProfileFanUiMemoData(
        memoContent = "이 팬에 대한 메모를 작성해 보세요",
        memoContentColor = R.color.gray70
    )

    // As in the other preview, the trailing {} fills onFanMemoClicked.
    ProfileFanScreen(
        isCeleb = false,
        isVip = true,
        isNewBadgeVisible = true,
        profileSectionUiData = ProfileFanUiProfileData(
            isSubscribed = true,
            targetProfile = Profile(
                "",
                "celebrity",
                "samplesamplesample",
                "samplefan2",
                "samplefan2",
                null,
                "안녕하세요 반갑습니다\n저는 크리에이터 샘플을 팔로우 하고 있는 샘플팬2라고 합니다.",
                true,
                null,
                false
            ),
            targetFollowingCount = 1000,
            isCeleb = true,
            translationStatus = ProfileFanDescTranslationStatus.BeforeTranslate
        ),
        memoSectionUiData = memoData,
        sponsorshipSectionUiData = ProfileFanUiSponsorshipData(
            subscription = ProfileFanUiSponsorshipDataSubscription(
                membershipPlanTitle = "MembershipTitle",
                membershipPlanPriceText = "$1231",
                daysSubscribedFrom = "asdfa",
                daysRenewalOn = "asdfa",
                daysRenewalOnTextColor = R.color.lightRed
            ),
            rankingScore = "125125",
        ),
        rankSectionUiData = ProfileFanUiRankData(
            1,
            myProfileName = "",
            myProfileUrl = ""
        ),
        onGoToChatRoomButtonClicked = {},
        onTranslateButtonClicked = {},
        onBackButtonClicked = {},
        onVipToggleButtonClicked = {},
        onMoreButtonClicked = {}
    ) {}
}

/**
 * The back button always appears. The VIP and more buttons appear only when isCeleb is true, and
 * VIP additionally needs a non-null isVip.
 */
@Composable
private fun ProfileFanScreenTopButtons(
    isCeleb: Boolean?,
    isVip: Boolean?,
    onBackButtonClicked: () -> Unit,
    onVipToggleButtonClicked: () -> Unit,
    onMoreButtonClicked: () -> Unit
) {
    // ConstraintLayout positions the buttons relative to each other and to the edges, inside 16 dp
    // of horizontal and 12 dp of vertical padding.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 12.dp
            )
    ) {
        // All three references are created on every composition, but bVip and bMore are attached
        // to a composable only inside the celebrity branch.
        val (bBack, bVip, bMore) = createRefs()

        //BackButton
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = { onBackButtonClicked() }
                )
                .constrainAs(bBack) {
                    // Centred vertically and pinned to the start edge. Every button uses the same
                    // top/bottom links, so all of them share one baseline row.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                },
        ) {
            // A 13 dp icon centred in the 24 dp circular box, so the tap target and ripple stay
            // larger than the glyph.
            Image(
                painter = painterResource(id = R.drawable.ic_close_toolbar),
                contentDescription = null,
                modifier = Modifier
                    .size(13.dp)
                    .align(Alignment.Center),
            )
        }

        // Same null handling as the body: isCeleb = null hides both the VIP and more buttons.
        if (isCeleb == true) {
            //VipButton
            isVip?.let {
                // Drawn only when isVip is non-null. For example, isCeleb = true with isVip = null
                // leaves just the back and more buttons.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(),
                            onClick = { onVipToggleButtonClicked() }
                        )
                        .constrainAs(bVip) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            // Ending 24 dp before bMore's start places VIP immediately left of the
                            // more button. Moving or removing the more button's constraints would
                            // therefore shift this one too.
                            end.linkTo(bMore.start, margin = 24.dp)
                        },
                ) {
                    // The icon follows isVip: true shows the filled active drawable, false the
                    // default one. Clicking only calls onVipToggleButtonClicked, so the icon
                    // changes only after the caller supplies a new isVip.
                    Image(
                        painter = painterResource(
                            if (it) R.drawable.ic_vip_fill_active
                            else R.drawable.ic_vip_default
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
            Spacer(modifier = Modifier.width(24.dp))

            //MoreButton
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onMoreButtonClicked() }
                    )
                    .constrainAs(bMore) {
                        // Pinned to the end edge and centred vertically. This is the anchor the
                        // VIP button is laid out against.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
            ) {
                // The more icon is tinted gray100 through a ColorFilter, whereas the back and VIP
                // icons use their drawables' own colours.
                Image(
                    painter = painterResource(id = R.drawable.ic_more_white),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.gray100)),
                )
            }
        }
    }

}
