/*
 * Holds the fan profile screen's raw inputs privately and builds the models for the memo, rank,
 * sponsorship and profile sections from them on request. Every generate method reads the same fan
 * layer, user and profile fields, so each returned model is a snapshot taken at call time. The
 * sponsorship text also reads the current clock, so its day count and renewal color can differ
 * between calls on an unchanged state.
 */
package to.valreza.android.ui.model.profile

import android.content.Context
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import to.valreza.android.R
import to.valreza.android.model.AuthUser
import to.valreza.android.model.FanLayerData
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.Profile
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.formatDecimal

data class ProfileFanUiState internal constructor(
  /**
   * 팬의 프로필 정보
   */
  private val fanProfile: Profile? = null,
  /**
   * 팬의 부가 정보
   */
  private val fanLayerData: FanLayerData? = null,
  /**
   * 로그인한 유저의 정보.
   */
  private val user: AuthUser? = null,
  /**
   * 번역 상태
   */
  private val translationStatus: ProfileFanDescTranslationStatus? = null,
  /**
   * 메모 내용.
   */
  private val memoContent: String? = null,
  val isBlocking: Boolean? = null,
  val isNewBadgeVisible: Boolean? = null,
) {
  companion object {
    /**
     * One week in seconds: 7 × 24 × 60 × 60 = 604800, the window for flagging a renewal as close.
     */
    private const val UPCOMING_RENEWAL_WEEK_IN_SECONDS = 7L * 24L * 60L * 60L
  }

  /**
   * Bookmark status is what marks a fan as VIP here; it is null while no fan layer data is loaded.
   */
  val isVip: Boolean? get() = fanLayerData?.isBookmarked
  val isCeleb: Boolean? get() = user?.isCeleb

  fun getTargetDisplayName(context: Context): String? {
    return fanProfile?.getSafeName(context)
  }

  /**
   * If fanLayerData is null, the copy keeps it null, so the new bookmark value is dropped.
   */
  fun copyAndUpdate(isBookmarked: Boolean): ProfileFanUiState {
    return copy(
      fanLayerData = fanLayerData?.copy(
        isBookmarked = isBookmarked
      )
    )
  }

  fun generateMemoSectionData(
    context: Context,
  ): ProfileFanUiMemoData {
    // Whitespace-only memos count as empty and show the placeholder text in the dimmer gray70.
    return if (memoContent.isNullOrBlank()) {
      ProfileFanUiMemoData(
        memoContent = context.getString(R.string.profile_fan_memo_content_empty),
        memoContentColor = R.color.gray70,
      )
    } else {
      ProfileFanUiMemoData(
        memoContent = memoContent,
        memoContentColor = R.color.gray100,
      )
    }
  }

  fun generateProfileFanUiRankData(): ProfileFanUiRankData? {
    // With no rank there is no rank section; the name and photo come from the logged-in user, not
    // from the fan.
    val ranking = fanLayerData?.rank ?: return null

    return ProfileFanUiRankData(
      rank = ranking.toInt(),
      myProfileName = user?.displayName,
      myProfileUrl = user?.profileUrl,
    )
  }

  fun generateProfileFanUiSponsorshipData(
    context: Context,
  ): ProfileFanUiSponsorshipData {
    val subscription = fanLayerData?.subscriptionInfo
    val membershipPlan = subscription?.membershipPlan

    // A subscription model is built only when both the subscription info and its plan exist. The
    // price text falls back to an empty string when the fee or the currency is missing.
    val sponsorShipData = if (subscription != null && membershipPlan != null) {
      val fee = subscription.subscription?.subscribedFee
      val currency = subscription.subscription?.subscribedCurrency?.let {
        MembershipPlanCurrency.of(it)
      }
      val subscribedPrice = if (currency != null && fee != null) {
        MembershipPlanPrice(currency, fee).toFormattedString(context, true)
      } else {
        ""
      }

      ProfileFanUiSponsorshipDataSubscription(
        membershipPlanTitle = membershipPlan.title,
        membershipPlanPriceText = subscribedPrice.toString(),
        daysSubscribedFrom = getDaysSubscribedFromText(context),
        daysRenewalOn = getDaysRenewalOnText(context),
        daysRenewalOnTextColor = getDaysRenewalOnTextColor(),
      )
    } else {
      null
    }

    return ProfileFanUiSponsorshipData(
      subscription = sponsorShipData,
      rankingScore = getRankingScoreText(context),
    )
  }

  fun generateProfileSectionData(): ProfileFanUiProfileData {
    return ProfileFanUiProfileData(
      isCeleb = user?.isCeleb == true,
      targetProfile = fanProfile,
      targetFollowingCount = fanLayerData?.followingsCount,
      isSubscribed = fanLayerData?.subscriptionInfo != null,
      translationStatus = translationStatus
    )
  }

  private fun getDaysRenewalOnText(context: Context): String? {
    // Returns null when there is no renewal date, so no renewal text is shown.
    val renewedOn = fanLayerData?.subscriptionInfo?.subscription?.renewedOn ?: return null
    return context.getString(
      R.string.profile_fan_membership_chip_next_subscription,
      DateUtils.getInstance().getMonthDayFormatter().format(renewedOn)
    )
  }

  private fun getDaysRenewalOnTextColor(): Int? {
    val renewedOn = fanLayerData?.subscriptionInfo?.subscription?.renewedOn ?: return null
    // A renewal 3 days away falls before now plus 7 days, so it gets lightRed, and so does a
    // renewal date already past. A renewal 10 days away gets null and keeps the default color.
    val upcomingRenewal = Instant.now().plusSeconds(UPCOMING_RENEWAL_WEEK_IN_SECONDS)

    return if (upcomingRenewal.isAfter(renewedOn)) {
      R.color.lightRed
    } else {
      null
    }
  }

  private fun getDaysSubscribedFromText(context: Context): String? {
    val subscribedFrom = fanLayerData?.subscriptionInfo?.subscription?.subscribedFrom ?: return null
    // until counts whole elapsed days and drops any remainder, and the +1 below makes the first
    // day show as day 1. For example, a subscription started 30 hours ago counts 1 whole day and
    // shows 2.
    val daysSubscribedFrom = subscribedFrom.until(Instant.now(), ChronoUnit.DAYS)
    return context.getString(
      R.string.profile_fan_membership_chip_subscription_period,
      daysSubscribedFrom + 1L
    )
  }

  private fun getRankingScoreText(context: Context): String? {
    val rankingScore = fanLayerData?.rankingScore ?: return null

    // KRW takes priority over USD when both are positive. Zero or negative amounts count as
    // absent, and if neither currency has a positive amount the result is null.
    return if (rankingScore.krw != null && rankingScore.krw > 0.0) {
      context.getString(
        R.string.format_krw_price_v2,
        rankingScore.krw.formatDecimal()
      )
    } else if (rankingScore.usd != null && rankingScore.usd > 0.0) {
      context.getString(
        R.string.format_dollar_sign_price,
        rankingScore.usd.formatDecimal()
      )
    } else {
      null
    }
  }
}
