/*
 * Contract for types that expose an Int `titleRes` value to callers.
 */
package to.valreza.android.model

interface TitleRes {
    val titleRes: Int
}
