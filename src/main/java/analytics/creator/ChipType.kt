/*
 * Closed set of six chip types; QuareLinChipTrigger maps each one through of() to the value
 * sent as chip_type.
 */
package analytics.creator

sealed class ChipType {
    object ChipTypeFirst : ChipType()
    object ChipTypeSecond : ChipType()
    object ChipTypeThird : ChipType()
    object ChipTypeFourth : ChipType()
    object ChipTypeFifth : ChipType()
    object ChipTypeSixth : ChipType()
}
