/*
 * Reports an explore category click with the category's id and name.
 */
package to.valreza.android.inAppEvent

class ExploreCategoryEvent(
    categoryId: String,
    categoryName: String,
) : MixpanelEvent(
    "Click Explore Category",
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
    )
)
