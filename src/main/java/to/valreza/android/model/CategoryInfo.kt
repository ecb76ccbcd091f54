/*
 * Category id and name with an optional decoration; as a plain class, instances compare by
 * reference.
 */
package to.valreza.android.model

class CategoryInfo(
    val id: String,
    val name: String,
    val nameDecoration: String?
)
