/*
 * Closed set of four chip sources that QuareLinChipTrigger turns into Mixpanel properties.
 */
package analytics.creator

sealed class ChipSource {
    object ChipSourceFirst : ChipSource()
    object ChipSourceSecond : ChipSource()
    object ChipSourceThird : ChipSource()
    object ChipSourceFourth : ChipSource()
}
