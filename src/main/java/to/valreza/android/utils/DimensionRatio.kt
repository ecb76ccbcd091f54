/*
 * Three constants, RATIO_3_4, RATIO_1_1 and RATIO_16_9, with no attached data.
 */
package to.valreza.android.utils

enum class DimensionRatio {
    RATIO_3_4,
    RATIO_1_1,
    RATIO_16_9
}
