/*
 * Lists three face filter categories; each carries only its enum name.
 */
package to.valreza.android.db.model.filter

enum class FaceFilterCategory {
    SKIN, FACE, MOOD;
}
