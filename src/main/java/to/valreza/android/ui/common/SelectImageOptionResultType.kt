/*
 * Lists the three outcomes of an image option choice: take a photo, pick a photo, or delete.
 */
package to.valreza.android.ui.common

enum class SelectImageOptionResultType {
    TAKE_PHOTO,
    SELECT_PHOTO,
    DELETE
}
