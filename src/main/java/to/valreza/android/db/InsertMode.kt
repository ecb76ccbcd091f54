/*
 * Two insert conflict policies, replace or ignore.
 */
package to.valreza.android.db

enum class InsertMode {
    REPLACE,
    IGNORE
}
