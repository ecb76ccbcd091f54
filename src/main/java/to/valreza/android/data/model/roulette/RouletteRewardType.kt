/*
 * Lists the reward kinds a roulette slice can grant; UNKNOWN takes any unrecognized server type.
 */
package to.valreza.android.data.model.roulette

enum class RouletteRewardType { MEDIA, REAL_PRODUCT, CUSTOM, SUBSCRIPTION, FREE_HEART, MISS, UNKNOWN }
