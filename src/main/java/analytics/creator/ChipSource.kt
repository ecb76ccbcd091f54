/*
 * Closed set of four chip sources that QuareLinChipTrigger turns into Mixpanel properties.
 */
package analytics.creator

sealed class ChipSource {
    object MembershipRewardOption : ChipSource()
    object MembershipPostOption : ChipSource()
    object MembershipEditor : ChipSource()
    object MembershipManagementHome : ChipSource()
}
