/*
 * Translates membership plan options between the API payload and the domain model in both
 * directions. toMembershipPlanOptions turns nullable payload fields into a post-access option and
 * a DM condition, and toPayload flattens them back. Decoding throws when the DM fields form no
 * consistent combination.
 */
package app.membership.mapper

import javax.inject.Inject
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.data.model.subscription.MembershipPlanOptions
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPostAccessOption

class MembershipPlanOptionsMapper @Inject constructor() {

  fun toMembershipPlanOptions(payload: MembershipPlanOptionsPayload): MembershipPlanOptions {
    // Only exactly 30 keeps a limit. For example, 7 falls to All, and toPayload then writes All
    // back as 0.
    val postAccessOption = when (payload.timeLimitInDays) {
      30 -> MembershipPostAccessOption.Recent30Days(payload.timeLimitInDays)
      0, null -> MembershipPostAccessOption.All
      else -> MembershipPostAccessOption.All
    }

    // Paid needs allowDm and hasDmPrice true with both price and free count present. allowDm true
    // with hasDmPrice true but a null price reaches error, as does a null allowDm. A null
    // hasDmPrice counts as not true and yields Free.
    val dmOption = when {
      payload.allowDm == true
              && payload.hasDmPrice == true
              && payload.dmPrice != null
              && payload.freeMsgCount != null
        -> DmCondition.Paid(payload.dmPrice, payload.freeMsgCount)

      payload.allowDm == true
              && payload.hasDmPrice != true -> DmCondition.Free()

      payload.allowDm == false -> DmCondition.NotAllowed()

      else -> error("invalid MembershipPlanOptionsPayload, payload: $payload")
    }

    return MembershipPlanOptions(
      postAccessOption = postAccessOption,
      dmOption = dmOption,
    )
  }

  fun toPayload(options: MembershipPlanOptions): MembershipPlanOptionsPayload {
    val timeLimitInDays = when (options.postAccessOption) {
      is MembershipPostAccessOption.All -> 0
      is MembershipPostAccessOption.Recent30Days -> options.postAccessOption.limitInDays
    }
    // Free and NotAllowed omit dmPrice and freeMsgCount, leaving them to the payload's defaults.
    return when (options.dmOption) {
      is DmCondition.Paid -> MembershipPlanOptionsPayload(
        timeLimitInDays = timeLimitInDays,
        allowDm = true,
        hasDmPrice = true,
        dmPrice = options.dmOption.dmPrice,
        freeMsgCount = options.dmOption.freeMsgCount
      )

      is DmCondition.Free -> MembershipPlanOptionsPayload(
        timeLimitInDays = timeLimitInDays,
        allowDm = true,
        hasDmPrice = false,
      )

      is DmCondition.NotAllowed -> MembershipPlanOptionsPayload(
        timeLimitInDays = timeLimitInDays,
        allowDm = false,
        hasDmPrice = false,
      )
    }
  }

}
