/*
 * Holds the app's fixed Compose colors as 32-bit ARGB literals, where the top byte is alpha and
 * the rest are red, green and blue. Overlay, tint and Whisper entries reuse another entry's RGB
 * with a lower alpha so they blend over what lies beneath. Theme code reads entries from here,
 * such as OffWhite for the gray background variant.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {

    val Red = Color(0xFFFF424D)
    /**
     * Alpha 0x4D is 77 of 255, so this is Red at about 30% opacity.
     */
    val RedOverlay = Color(0x4DFF424D)
    val DarkBlue = Color(0xFF120E33)
    val DarkBlueOverlay = Color(0x12120E33)
    val Indigo = Color(0xFF110F1A)
    val IndigoOverlay = Color(0x4D110F1A)
    val IndigoTint = Color(0x33110F1A)
    val PurpleTint = Color(0x14110F1A)
    val AccentTint = Color(0x802D2B40)
    val Brown = Color(0xFF2D2B40)
    val SlateGray = Color(0xFF5A5A73)
    val Gray = Color(0xFF838499)
    val LightGray = Color(0xFF9DA0B2)
    val PaleGray = Color(0xFFC7CAD9)
    val Silver = Color(0xFFD7D8E5)
    val Mist = Color(0xFFEDEDF5)
    val MistOverlay = Color(0x4DEDEDF5)
    val OffWhite = Color(0xFFF3F3F9)
    val OffWhiteOverlay = Color(0x4DF3F3F9)
    val OffWhiteTint = Color(0x33F3F3F9)
    val Ivory = Color(0xFFFAFAFC)
    val Whisper = Color(0xCDFAFAFC)
    val White = Color(0xFFFFFFFF)
    val WhiteOverlay = Color(0x80FFFFFF)
    val WhiteTint = Color(0x4DFFFFFF)
    val Black = Color(0xFF000000)
    val BlackOverlay = Color(0x80000000)
    val Transparent = Color(0x00000000)
    val Cream = Color(0xFFFFF6F6)
    val Amber = Color(0xFFFF4C29)
    val Orange = Color(0xFFFF33AA)
    val Peach = Color(0xFFFF355D)
    val Pink = Color(0xFFEBEBFC)
    val Blue = Color(0xFF413EF0)
    val LightBlue = Color(0xFF716EF0)
    val Rose = Color(0xFFE5252E)
    val Blush = Color(0xFFF54C42)
    val Azure = Color(0xFF0A84FF)
    val Sky = Color(0xFF38A2FF)
}
