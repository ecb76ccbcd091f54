/*
 * Declares no members; implementing it tags a type without adding behavior.
 */
package to.valreza.android.ui.common

interface MarkerInterface
