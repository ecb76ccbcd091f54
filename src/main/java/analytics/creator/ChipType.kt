/*
 * Closed set of six chip types; QuareLinChipTrigger maps each one through of() to the value
 * sent as chip_type.
 */
package analytics.creator

sealed class ChipType {
    object PopularCreator : ChipType()
    object PostGuide : ChipType()
    object MembershipPlanGuide : ChipType()
    object ActivityGuide : ChipType()
    object ContentGuideline : ChipType()
    object WithdrawGuide : ChipType()
}
