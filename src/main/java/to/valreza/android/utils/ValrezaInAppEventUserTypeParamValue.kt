/*
 * Holds the values for the usertype key; CELEB's id is "star".
 */
package to.valreza.android.utils

enum class ValrezaInAppEventUserTypeParamValue(val id: String) {
    CELEB("star"),
    FAN("fan");
}
