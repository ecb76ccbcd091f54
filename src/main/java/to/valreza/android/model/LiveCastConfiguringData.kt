/*
 * Pairs the available membership plans with a default live cast configuration.
 */
package to.valreza.android.model

data class LiveCastConfiguringData(
    val membershipPlans: List<LiveConfigMembershipPlanData>,
    val defaultConfig: DefaultLiveCastConfig,
)
