/*
 * Holds the fallback profile image address shared across the model package.
 */
package to.valreza.android.model

const val DefaultProfileUrl =
    "https://static.cdn.example/res/profiles/profile_08.png"
