/*
 * A profile author's post settings: the colour string (such as "#RRGGBB") their posts are drawn
 * on, or null for the app's default post background.
 */
package to.valreza.android.model

data class ProfilePostSettings(val postBackgroundColor: String? = null)
