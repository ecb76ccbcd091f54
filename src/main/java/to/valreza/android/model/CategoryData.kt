/*
 * Holds enabled and disabled categories as two separate typed lists.
 */
package to.valreza.android.model

data class CategoryData(
    val enabledCategoryList: List<Category.EnabledCategory>,
    val disabledCategoryList: List<Category.DisabledCategory>
)
