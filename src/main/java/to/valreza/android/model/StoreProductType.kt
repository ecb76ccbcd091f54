/*
 * Product kinds; lacking @Json names, they map by constant name, such as PHOTO_BOOK.
 */
package to.valreza.android.model

enum class StoreProductType {
	PHOTO_BOOK,
	TICKET,
	REAL_PRODUCT,
}
