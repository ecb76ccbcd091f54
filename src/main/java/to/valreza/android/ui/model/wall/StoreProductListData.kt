/*
 * Carries one flag telling whether a store product list is empty.
 */
package to.valreza.android.ui.model.wall

class StoreProductListData(
    val isProductListEmpty: Boolean
)
