/*
 * Enumerates three media categories, each paired with a lowercase string id.
 */
package to.valreza.android.api.model

enum class TypeOfMime(val id: String) {
    IMAGE("image"),
    VIDEO("video"),
    AUDIO("audio")
}
