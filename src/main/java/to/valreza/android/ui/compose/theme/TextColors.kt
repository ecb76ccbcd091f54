/*
 * Lower-case top-level Compose colors for backgrounds and text, each one ColorPalette entry.
 * primaryText is the dark color of titles and body text, secondaryText the gray of captions.
 */
package to.valreza.android.ui.compose.theme

val white = ColorPalette.white
val offWhite = ColorPalette.offWhite
val silver = ColorPalette.silver
val indigo = ColorPalette.indigo
val gray = ColorPalette.gray
val brown = ColorPalette.brown

val primaryText = ColorPalette.indigo
val secondaryText = ColorPalette.gray
