/*
 * A category looked up by id has the same shape as one of the category list, so it is read as a
 * CelebCategoryResponse.
 */
package to.valreza.android.api.model

typealias GetCategoryByCategoryIdCategoryResponse = CelebCategoryResponse
