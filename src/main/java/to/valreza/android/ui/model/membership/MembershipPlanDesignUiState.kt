/*
 * Holds the immutable form state for creating or editing a membership plan, and derives the
 * validation results and display text that the screen renders. Every derived value is computed
 * once, in the initializers, from the constructor fields. The caller therefore builds a new state
 * with copy() whenever the input changes, then reads the getters, which only map those precomputed
 * results to strings, colors and text field states. The mode decides where the currency comes from
 * and whether price validation applies. The exchange rate only feeds the converted price shown
 * beside the entered one.
 */
package to.valreza.android.ui.model.membership

import android.content.Context
import java.math.BigDecimal
import java.math.RoundingMode
import to.valreza.android.R
import to.valreza.android.component.TextArea.TextAreaState
import to.valreza.android.model.ExchangeRate
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.model.MembershipPlanPriceLimit
import to.valreza.android.utils.formatNumberPlain

data class MembershipPlanDesignUiState(
    val userName: String? = null,
    val membershipPlans: List<MembershipPlan>? = null,
    val planName: String = "",
    val planDesc: String = "",
    // View Mode
    private val mode: MembershipPlanDesignMode,

    private val exchangeRate: ExchangeRate? = null,

    val planPrice: String? = null,

    // Create Mode
    val membershipPlanPriceLimit: MembershipPlanPriceLimit? = null

) {

    /**
     * These are fallback rates for getPlanPriceInOtherCurrency when no exchangeRate was supplied.
     * They are body properties, so they take no part in equals or copy.
     */
    private val DEFAULT_KRW_PER_USD_RATIO = 1200.0
    private val DEFAULT_USD_PER_KRW_RATIO: Double = 0.001


    /**
     * This allows at most 40 characters, and an empty name also passes.
     */
    private val isPlanNameLengthValid: Boolean = planName.length < 41

    /**
     * This stays null while membershipPlans is not loaded, which leaves isPlanNameValid null so
     * the name is not flagged yet. Titles are compared exactly, with case counted.
     */
    private val isPlanNameUnique: Boolean? = membershipPlans?.let {

        when(mode) {
            is MembershipPlanDesignMode.Edit -> {
                // In Edit mode, keeping the edited plan's current title counts as unique, because
                // that title would otherwise match the plan itself.
                val targetPlan = it.firstOrNull { membershipPlan -> membershipPlan.id == mode.id }
                if (planName != targetPlan?.title) {
                    it.firstOrNull { membershipPlan -> membershipPlan.title == planName } == null
                } else {
                    true
                }
            }

            is MembershipPlanDesignMode.Create -> {
                it.firstOrNull { membershipPlan -> membershipPlan.title == planName } == null
            }
        }
    }

    /**
     * 상품 이름 최초 생성 시 필드 유효성: null=>초기 값,
     */
    val isPlanNameValid: Boolean? = isPlanNameUnique?.let { isPlanNameLengthValid && it }


    val isPlanDescValid: Boolean = planDesc.length <= 800

    val planDescCount: Int = planDesc.length

    /**
     * Edit mode takes the currency of the plan being edited, and Create mode takes it from the max
     * price limit. This must stay declared above planPriceFieldErrorState, which reads it during
     * initialization.
     */
    private val currency: MembershipPlanCurrency? = when (mode) {
        is MembershipPlanDesignMode.Edit -> {
            membershipPlans?.firstOrNull { it.id == mode.id }?.currency
        }

        is MembershipPlanDesignMode.Create -> {
            membershipPlanPriceLimit?.max?.currency
        }
    }

    /**
     * This is null for an empty or non-numeric entry.
     */
    private val planPriceInDouble: Double? = planPrice?.toDoubleOrNull()
    /**
     * ErrorNotReady means the limits or the currency are not known yet. Null means the price is
     * acceptable.
     */
    private val planPriceFieldErrorState: PlanPriceFieldErrorState? = if (membershipPlanPriceLimit == null || currency == null) {
        PlanPriceFieldErrorState.ErrorNotReady
    } else {
        // An empty or unparseable price is checked as 0.0.
        val planPriceDouble = planPriceInDouble ?: 0.0

        // Only KRW (max) is limited by 100 price unit
        when (currency) {
            MembershipPlanCurrency.KRW -> {
                // The length test runs on the Double's text. For example, 1050 becomes "1050.0" (6
                // chars), and 1050 % 100 = 50 gives ErrorKrwPriceUnit. 150 becomes "150.0" (5
                // chars) and skips the unit check. toInt() drops any fraction before the modulo.
                if (planPriceInDouble.toString().length > 5 && planPriceDouble.toInt() % 100 != 0) {
                    PlanPriceFieldErrorState.ErrorKrwPriceUnit
                } else if (planPriceDouble > membershipPlanPriceLimit.max.amount) {
                    PlanPriceFieldErrorState.ErrorAmountExceedMax(
                        membershipPlanPriceLimit.min,
                        membershipPlanPriceLimit.max
                    )
                } else {
                    null
                }
            }
            MembershipPlanCurrency.USD -> {
                // The minimum is checked only when a number was entered, so an empty field is not
                // reported as below range.
                if (planPriceDouble > membershipPlanPriceLimit.max.amount || (planPriceInDouble != null && planPriceDouble < membershipPlanPriceLimit.min.amount)) {
                    PlanPriceFieldErrorState.ErrorAmountExceedMax(
                        membershipPlanPriceLimit.min,
                        membershipPlanPriceLimit.max
                    )
                } else {
                    null
                }
            }
            // TWD prices are never validated.
            MembershipPlanCurrency.TWD -> {
                null
            }
        }
    }

    /**
     * Any currency other than KRW, including TWD, gets the USD label. The result is null until the
     * currency is known.
     */
    fun getEditableTextFieldCurrencyText(context: Context): String? {
        return currency?.let {
            if (it == MembershipPlanCurrency.KRW) {
                context.getString(R.string.krw_label)
            } else {
                context.getString(R.string.usd_label)
            }
        }
    }

    /**
     * This labels the converted-price field with the opposite currency from the editable field.
     */
    fun getExchangeTextFieldCurrencyText(context: Context): String? {
        return currency?.let {
            if (it == MembershipPlanCurrency.KRW) {
                context.getString(R.string.usd_label)
            } else {
                context.getString(R.string.krw_label)
            }
        }
    }

    fun getPlanNameDescText(context: Context): String {
        // Only length changes the helper text. A duplicate name affects the color alone.
        return if (!isPlanNameLengthValid) {
            context.getString(R.string.mem_plan_design_plan_name_max_error)
        } else context.getString(R.string.mem_plan_design_plan_name_desc)
    }

    fun getPlanNameDescTextColor(context: Context): Int {
        // A null result, meaning plans are not loaded, is shown like a valid name.
        return if (isPlanNameValid != false) {
            context.getColor(R.color.coolGray600)
        } else context.getColor(R.color.errorLight)
    }

    fun getPlanNameHintText(context: Context): String {
        return userName?.let {
            context.getString(R.string.mem_plan_design_plan_name_hint, it)
        } ?: ""

    }

    fun getPlanPriceFieldErrorMessage(context: Context): String? {
        return when (planPriceFieldErrorState) {
            PlanPriceFieldErrorState.ErrorKrwPriceUnit -> {
                context.getString(R.string.mem_plan_design_alert_plan_price_unit)
            }

            is PlanPriceFieldErrorState.ErrorAmountExceedMax -> {
                // Both bounds are formatted into the range message, even when only one bound was
                // crossed.
                context.getString(
                    R.string.mem_plan_design_alert_plan_price_range_v2,
                    planPriceFieldErrorState.min.toFormattedString(context,true),
                    planPriceFieldErrorState.max.toFormattedString(context,true)
                )
            }

            PlanPriceFieldErrorState.ErrorNotReady,
            null -> { null }
        }
    }

    fun getPlanPriceFieldState(): TextAreaState {
        // Edit mode ignores validation. The price can be edited only when the edited plan is found
        // and its isEnabledBefore() returns false.
        return if (mode is MembershipPlanDesignMode.Edit) {
            val membershipPlan = membershipPlans?.firstOrNull { it.id == mode.id }
            if (membershipPlan != null && !membershipPlan.isEnabledBefore) {
                TextAreaState.ENABLED
            } else {
                TextAreaState.DISABLED
            }
        } else {
            // In Create mode, missing limits disable the field and any validation error marks it
            // ERROR.
            when(planPriceFieldErrorState) {
                PlanPriceFieldErrorState.ErrorNotReady -> {
                    TextAreaState.DISABLED
                }

                is PlanPriceFieldErrorState.ErrorAmountExceedMax,
                PlanPriceFieldErrorState.ErrorKrwPriceUnit -> {
                    TextAreaState.ERROR
                }

                null -> {
                    TextAreaState.ENABLED
                }
            }
        }
    }

    fun getPlanPriceHintText(context: Context): String {
        // This stays empty until the price limits arrive.
        return membershipPlanPriceLimit?.let {
            context.getString(R.string.format_range, it.min.toFormattedString(context,true), it.max.toFormattedString(context,true))
        } ?: ""
    }

    fun getPlanPriceInOtherCurrency(): String {
        return if (planPriceInDouble == null || currency == null) {
            ""
        } else {
            // When no exchange rate has been supplied, the default ratios above are used.
            val exchangeRate = exchangeRate ?: ExchangeRate(DEFAULT_KRW_PER_USD_RATIO, DEFAULT_USD_PER_KRW_RATIO)
            when (currency) {
                MembershipPlanCurrency.USD -> {
                    // USD to KRW is a plain multiplication with no rounding.
                    (planPriceInDouble * exchangeRate.krwPerUsd).formatNumberPlain()
                }
                MembershipPlanCurrency.KRW -> {
                    // KRW to USD is rounded to two decimals with HALF_EVEN. For example, 1234 ×
                    // 0.001 = 1.234 becomes 1.23.
                    BigDecimal(planPriceInDouble.times(exchangeRate.usdPerKrw))
                        .setScale(2, RoundingMode.HALF_EVEN)
                        .toDouble().formatNumberPlain()
                }
                // TWD has no converted display.
                MembershipPlanCurrency.TWD -> {
                    ""
                }
            }
        }
    }

}
