/*
 * Two unavailability kinds, SOLD_OUT and EXPIRED, with no @Json name overrides.
 */
package to.valreza.android.model

enum class StoreUnavailableType {
	SOLD_OUT,
	EXPIRED,
}
