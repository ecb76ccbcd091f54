/*
 * Builds the Enter Explore Category event, passing the chosen category's id and name as
 * properties.
 */
package to.valreza.android.inAppEvent

class EnterExploreCategoryEvent(
    categoryId: String,
    categoryName: String
) : MixpanelEvent(
    "Enter Explore Category",
    mapOf(
        "category_id" to categoryId,
        "category_name" to categoryName,
    )
)
