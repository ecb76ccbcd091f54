/*
 * Renders a fan profile's sponsorship section as a centered column of up to two rounded cards. A
 * membership card appears when a subscription is present, and a donation card appears when a
 * ranking score is present. The public composable only decides which cards appear, based on the
 * nullable fields of the sponsorship data. Each card is a row holding a weighted text column and a
 * 40dp decorative icon. The membership card also nests a row of small chips for its optional day
 * texts, and every value arrives as ready-made text, so no formatting happens here.
 */
package to.valreza.android.ui.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import to.valreza.android.R
import to.valreza.android.ui.model.profile.ProfileFanUiSponsorshipData
import to.valreza.android.ui.model.profile.ProfileFanUiSponsorshipDataSubscription

/**
 * When both subscription and rankingScore are null, nothing is drawn inside, but the padding still
 * gives the column 32dp of height across the full width.
 */
@Composable
fun ProfileFanSponsorshipSection(sponsorshipData: ProfileFanUiSponsorshipData) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // Membership Card if available
        sponsorshipData.subscription?.let { membershipData ->
            ProfileFanSponsorshipSectionMembershipCard(membershipData)
        }
        // Donation Card if there is ranking score
        sponsorshipData.rankingScore?.let { rankingScore ->
            Spacer(modifier = Modifier.height(8.dp))
            // The 8dp spacer is tied to the donation card, not to the membership card, so it is
            // emitted even when no membership card sits above it.
            ProfileFanSponsorshipSectionDonationCard(rankingScore)
        }
    }
}

// Donation Card composable
@Composable
private fun ProfileFanSponsorshipSectionDonationCard(rankingScore: String) {
    // The card row has no width modifier, but the weighted column inside it takes all width left
    // after the icon, so the card stretches to the section's width minus its 24dp side padding.
    Row(
        modifier = Modifier
            .background(
                color = colorResource(R.color.profileFanTotalDonationBg),
                shape = RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically)
    {
        // Weight 1f makes this column absorb the leftover space, which keeps the icon pinned to
        // the right edge whatever the text length.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            Text(
                text = stringResource(R.string.profile_fan_donation_card_label),
                color = colorResource(R.color.gray100),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium)
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = rankingScore,
                color = colorResource(R.color.gray100),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium)
        }
        // A null contentDescription marks the icon as decorative for accessibility; size 40dp with
        // 2dp padding leaves a 36dp area for the drawable.
        Image(
            painter = painterResource(id = R.drawable.ic_usd),
            contentDescription = null,
            modifier = Modifier.size(40.dp).padding(2.dp))
    }
}

// Membership Card Section
@Composable
private fun ProfileFanSponsorshipSectionMembershipCard(subscription: ProfileFanUiSponsorshipDataSubscription) {
    // Uses the same layout as the donation card, differing only in background color, texts and
    // icon.
    Row(
        modifier = Modifier
            .background(
                color = colorResource(R.color.indigo20),
                shape = RoundedCornerShape(8.dp))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically)
    {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally)
        {
            Text(
                text = stringResource(R.string.profile_fan_membership_card_label),
                color = colorResource(R.color.gray100),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium)
            // The plan title uses the lighter gray70 color at 14sp, so it reads as secondary to
            // the label above it and the price below it.
            Text(
                text = subscription.membershipPlanTitle,
                modifier = Modifier.padding(top = 4.dp),
                color = colorResource(R.color.gray70),
                fontSize = 14.sp)
            // The price has no top padding, so it sits directly under the plan title.
            Text(
                text = subscription.membershipPlanPriceText,
                color = colorResource(R.color.gray100),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium)
            // Either chip may be absent; if both day texts are null, this row stays empty apart
            // from its 4dp top padding.
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically)
            {
                // Days Subscribed From
                subscription.daysSubscribedFrom?.let { daysSubscribedFrom ->
                    ProfileFanSponsorshipSectionMembershipCardChip(chipText = daysSubscribedFrom)
                }
                // Renewal Days
                subscription.daysRenewalOn?.let { daysSubscribedOn ->
                    ProfileFanSponsorshipSectionMembershipCardChip(chipText = daysSubscribedOn, chipTextColorResId = subscription.daysRenewalOnTextColor)
                }
            }
        }
        Image(
            painter = painterResource(id = R.drawable.ic_membershipcard_presetimg),
            contentDescription = null,
            modifier = Modifier.size(40.dp).padding(2.dp))
    }
}
// Generic Membership Card Chip
@Composable
private fun ProfileFanSponsorshipSectionMembershipCardChip(chipText: String, chipTextColorResId: Int? = null) {
    // Each chip is a rounded indigo box followed by a 4dp spacer, so adjacent chips stay 4dp apart
    // without the caller adding gaps.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically)
    {
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(R.color.indigo30),
                    shape = RoundedCornerShape(4.dp))
                .padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 3.dp)
        ) {
            // The id is resolved with colorResource only when present, otherwise gray70 is used;
            // the inline let allows the composable call here, and the renewal chip relies on this
            // to take its color from the subscription data.
            val chipTextColor = chipTextColorResId?.let { colorResource(id = it) } ?: colorResource(R.color.gray70)
            Text(
                text = chipText,
                color = chipTextColor,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium)
        }
        // The trailing spacer also follows the last chip, adding 4dp of empty width at the row's
        // end.
        Spacer(modifier = Modifier.width(4.dp))
    }
}
