/*
 * An empty class that declares no members or behavior.
 */
package to.valreza.android.ui.common

class CommonUiHolder
