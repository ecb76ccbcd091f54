/*
 * Holds the state of a membership plan detail screen as an immutable data class whose constructor
 * fields come from the caller. Every body property is derived once, at construction, from those
 * fields: the layout visibility flags, the list of other plans, the description line limit and the
 * translation flags. Any change of state therefore needs a copy with new fields. The methods take
 * a Context and turn the plan's currency, DM condition and post access option into display text or
 * icons.
 */
package to.valreza.android.ui.model.subscription.membershipDetail

import android.content.Context
import app.inject.MembershipPlanCurrencyMapper
import to.valreza.android.R
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.model.AuthUser
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.Profile
import to.valreza.android.model.SimpleUiStateAlert
import to.valreza.android.model.TranslationState
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.SpannableUtils

data class MembershipPlanDetailUiState(
    // コモン
    val alertMessage: SimpleUiStateAlert? = null,
    val user: AuthUser? = null,
    val myCurrency: MyCurrency? = null,
    val isAuthentic: Boolean = false,
    val paymentMethod: PaymentMethod? = null,
    // メンプラ
    val membershipPlan: MembershipPlan? = null,
    val isNotFounded: Boolean? = null, // データがなかったときにtrueになる
    // クリエイター
    val membershipPlanOwnerProfile: Profile? = null,
    // メンプラ一覧
    val otherMembershipPlans: List<MembershipPlan>? = null,
    // 紹介文
    val isExpandable: Boolean? = null,
    val isExpanded: Boolean = false,
    // メンプラの翻訳データ
    val translationData: TranslationState = TranslationState.NotTranslated,
    // Whether a load is under way.
    val isLoading: Boolean = false,
) {

    companion object {
        /**
         * All defaults, so there is no plan, nothing is expanded or translated, every layout flag
         * is false and the other-plan list is empty.
         */
        val INIT = MembershipPlanDetailUiState()
        const val DESCRIPTION_DEFAULT_LINES = 20
        const val DESCRIPTION_EXPANDED_LINES = Int.MAX_VALUE
    }

    // Calculating Details

    val isNotFoundLayoutVisible = isNotFounded == true || membershipPlan?.state is MembershipPlanState.Deleted
    /**
     * A Disabled plan still passes the plan-layout check, so this flag is shown alongside the
     * normal plan layout.
     */
    val isDisabledMembershipPlanLayoutVisible = membershipPlan?.state is MembershipPlanState.Disabled
    val isMembershipPlanLayoutVisible = membershipPlan != null && membershipPlan.state !is MembershipPlanState.Deleted
    val isOtherMembershipPlansLayoutVisible = membershipPlan != null && otherMembershipPlans != null

    val membershipPlanTitle = membershipPlan?.title ?: ""
    val membershipPlanDescription = membershipPlan?.description ?: ""

    /**
     * DM利用条件
     */
    val isChatBenefitVisible = membershipPlan?.dmCondition.let { it is DmCondition.Paid || it is DmCondition.Free }

    /**
     * アクセス可能な投稿
     */
    val isPostAccessBenefitVisible = membershipPlan?.postAccessOption != null

    /**
     * Empty unless the plan, the other plans and the currency are all present. The current plan
     * and any plan that is not Enabled are dropped, and the rest are sorted by ascending id. For
     * example, other ids 5, 3 and 7, with current id 3 and plan 7 Disabled, give only plan 5.
     */
    val otherMembershipPlanUiStateList = if (membershipPlan != null && otherMembershipPlans != null && myCurrency != null) {
        val mappedMembershipPlanCurrency = MembershipPlanCurrencyMapper().map(myCurrency)
        otherMembershipPlans
            .filter { it.id != membershipPlan.id && it.state is MembershipPlanState.Enabled }
            .sortedBy { it.id }
            .map { membershipPlan ->
                MembershipPlanDetailOtherMembershipPlanUiState(
                    membershipPlan = membershipPlan,
                    title = membershipPlan.title,
                    price = membershipPlan.getDisplayPrice(mappedMembershipPlanCurrency)
                )
            }
    } else emptyList()
    /**
     * Int.MAX_VALUE acts as no limit once the description is expanded.
     */
    val descriptionLines = if (isExpanded) DESCRIPTION_EXPANDED_LINES else DESCRIPTION_DEFAULT_LINES

    /**
     * Null when the owner profile or its locale is missing, which makes isTranslatable false.
     */
    val ownerLanguage = membershipPlanOwnerProfile?.locale?.let { LocaleUtil.parseLocale(it) }?.languageCode
    val userLanguage = LocaleUtil.defaultLocaleInfo.languageCode
    /**
     * With owner language ja and device language en this is true; the button then hides once the
     * state becomes Translated.
     */
    val isTranslatable = ownerLanguage != null && ownerLanguage != userLanguage
    val isTranslateButtonVisible = isTranslatable && translationData !is TranslationState.Translated
    val translatedDescription = (translationData as? TranslationState.Translated)?.content
    /**
     * A Disabled plan seen by an authentic user shows the button (not Deleted) but leaves it
     * disabled.
     */
    val isSubscribeButtonEnabled = membershipPlan != null && membershipPlan.state is MembershipPlanState.Enabled && isAuthentic
    val isSubscribeButtonVisible = membershipPlan != null && membershipPlan.state !is MembershipPlanState.Deleted && isAuthentic

    // Calculating Details

    fun buildFormattedMembershipPlanPrice(context: Context): CharSequence {
        // Returns an empty string when there is no currency, and also when the plan or its price
        // is missing.
        val mappedMembershipPlanCurrency = myCurrency?.let { MembershipPlanCurrencyMapper().map(it) } ?: return ""
        return this.membershipPlan?.getDisplayPrice(mappedMembershipPlanCurrency)?.toFormattedString(context)?.let { formattedMembershipPlanPrice ->
            SpannableUtils.format(context.getText(R.string.mem_plan_design_plan_price_format_v2), formattedMembershipPlanPrice)
        } ?: ""
    }

    /**
     * Only Paid and Free give text; any other condition, or no plan, gives null.
     */
    fun getChatBenefitDescription(context: Context): String? = when (membershipPlan?.dmCondition) {
        is DmCondition.Paid -> R.string.mem_plan_detail_benefit_paid_chat
        is DmCondition.Free -> R.string.mem_plan_detail_benefit_free_chat
        else -> null
    }?.let { res ->
        context.getString(res)
    }

    /**
     * Only All and Recent30Days map to a string; any other option or a missing plan returns null.
     */
    fun getPostAccessBenefitDescription(context: Context): String? = when (membershipPlan?.postAccessOption) {
        is MembershipPostAccessOption.All -> R.string.mem_plan_detail_benefit_access_all
        is MembershipPostAccessOption.Recent30Days -> R.string.mem_plan_detail_benefit_access_30_days_v2
        else -> null
    }?.let { res ->
        context.getString(res)
    }

    /**
     * Uses the same option-to-result mapping as the description, returning a drawable resource id
     * or null.
     */
    fun getPostAccessBenefitIcon(): Int? = when (membershipPlan?.postAccessOption) {
        is MembershipPostAccessOption.All -> R.drawable.ic_membership_alldays
        is MembershipPostAccessOption.Recent30Days -> R.drawable.ic_membership_30days
        else -> null
    }

}
