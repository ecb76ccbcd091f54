/*
 * Top-level Compose colors that screens import by name instead of going through ColorPalette.
 * Each is one ColorPalette entry; the last three name the role a color plays on a screen.
 */
package to.valreza.android.ui.compose.theme

val White = ColorPalette.white
val Red = ColorPalette.red
val Silver = ColorPalette.silver
val PaleGray = ColorPalette.paleGray
val Mist = ColorPalette.mist
val MistOverlay = ColorPalette.mistOverlay
val Ivory = ColorPalette.ivory
val Indigo = ColorPalette.indigo
val Blue = ColorPalette.blue
val LightBlue = ColorPalette.lightBlue
val Amber = ColorPalette.amber
val Orange = ColorPalette.orange

val TitleTextColor = ColorPalette.indigo
val IconTintColor = ColorPalette.blue
val ProfileRingGapColor = ColorPalette.white
