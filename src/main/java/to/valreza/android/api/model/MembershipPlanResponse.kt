/*
 * Converts a Moshi-decoded membership plan payload into the app's MembershipPlan model, turning
 * the raw state code, option flags and per-currency price map into typed values. toMembershipPlan
 * is the only conversion path. It throws IllegalStateException through error() rather than
 * returning a partial plan when required data is missing or inconsistent.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import to.valreza.android.data.model.subscription.MembershipPlanBadge
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanCurrency
import to.valreza.android.model.MembershipPlanPrice
import to.valreza.android.model.MembershipPlanPriceInFiat
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPostAccessOption

/**
 * Moshi generates the adapter; properties with defaults may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class MembershipPlanResponse(
    val id: String,
    val uid: String,
    val title: String,
    val mainCurrency: String? = null,
    val priceInFiat: Map<String, Double>? = null,
    val state: MembershipPlanStateCode,
    val description: String? = null,
    val options: MembershipPlanOptionsPayload? = null,
    val lastEnabledOn: Instant? = null,
    val lastDisabledOn: Instant? = null,
    val lastDeletedOn: Instant? = null,
    val updatedOn: Instant,
    val createdOn: Instant,
    val benefit: MembershipBenefit? = null,
    val badge: MembershipPlanBadgeResponse? = null,
) {

    fun toMembershipPlan(): MembershipPlan {
        val parsedState: MembershipPlanState = when (state) {
            MembershipPlanStateCode.ENABLED -> {
                // An enabled plan without lastEnabledOn falls back to createdOn, so Enabled always
                // carries a time.
                val enabledOn = lastEnabledOn ?: createdOn
                MembershipPlanState.Enabled(enabledOn)
            }
            MembershipPlanStateCode.DISABLED -> {
                MembershipPlanState.Disabled(lastDisabledOn)
            }
            MembershipPlanStateCode.DELETED -> {
                // Only a deleted plan must have its timestamp; a missing lastDeletedOn throws,
                // while a disabled plan accepts null.
                val deletedOn = lastDeletedOn
                    ?: error("invalid plan state, invalid lastDeletedOn")
                MembershipPlanState.Deleted(deletedOn)
            }
        }
        // A disabled plan whose lastEnabledOn is set still counts as previously enabled.
        val wasEnabled: Boolean = lastEnabledOn != null || parsedState is MembershipPlanState.Enabled
        val parsedOptions = options ?: error("invalid options")
        // Only exactly 30 gives Recent30Days; 0, 7 or any other value falls back to All.
        val postAccessOption = when (parsedOptions.timeLimitInDays) {
            0 -> MembershipPostAccessOption.All
            30 -> MembershipPostAccessOption.Recent30Days(parsedOptions.timeLimitInDays)
            else -> MembershipPostAccessOption.All
        }
        // Branch order matters: with allowDm true and hasDmPrice true but dmPrice or freeMsgCount
        // null, no branch matches and the call throws. Because the second branch tests hasDmPrice
        // != true, a null hasDmPrice counts as free. A null allowDm also throws.
        val dmCondition = when {
            parsedOptions.allowDm == true &&
                parsedOptions.hasDmPrice == true &&
                parsedOptions.dmPrice != null &&
                parsedOptions.freeMsgCount != null -> {
                DmCondition.Paid(parsedOptions.dmPrice, parsedOptions.freeMsgCount, createdOn)
            }
            parsedOptions.allowDm == true &&
                parsedOptions.hasDmPrice != true -> {
                DmCondition.Free(createdOn)
            }
            parsedOptions.allowDm == false -> {
                DmCondition.NotAllowed(createdOn)
            }
            else -> error("invalid options for dmCondition, options: $parsedOptions")
        }
        // An unrecognized currency id yields null rather than an error, which then makes the price
        // step below throw.
        val parsedCurrency: MembershipPlanCurrency? =
            mainCurrency?.let { id -> MembershipPlanCurrency.values().find { it.id == id } }
        // All three prices (KRW, USD and TWD) are required regardless of the main currency, so a
        // map such as {KRW, USD} throws on twd.
        val parsedPriceInFiat: MembershipPlanPriceInFiat = if (
            parsedCurrency != null &&
            priceInFiat != null
        ) {
            MembershipPlanPriceInFiat(
                krw = MembershipPlanPrice(
                    currency = MembershipPlanCurrency.KRW,
                    amount = priceInFiat[MembershipPlanCurrency.KRW.id]
                        ?: error("invalid priceInFiat, krw")
                ),
                usd = MembershipPlanPrice(
                    currency = MembershipPlanCurrency.USD,
                    amount = priceInFiat[MembershipPlanCurrency.USD.id]
                        ?: error("invalid priceInFiat, usd")
                ),
                twd = MembershipPlanPrice(
                    currency = MembershipPlanCurrency.TWD,
                    amount = priceInFiat[MembershipPlanCurrency.TWD.id]
                        ?: error("invalid priceInFiat, twd")
                )
            )
        } else {
            error("invalid membershipPlanPrice")
        }

        return MembershipPlan(
            id = id,
            uid = uid,
            title = title,
            currency = parsedCurrency,
            priceInFiat = parsedPriceInFiat,
            state = parsedState,
            isEnabledBefore = wasEnabled,
            description = description,
            postAccessOption = postAccessOption,
            dmCondition = dmCondition,
            updatedOn = updatedOn,
            createdOn = createdOn,
            badge = badge?.let(MembershipPlanBadge::fromOrNull)
        )
    }
}
