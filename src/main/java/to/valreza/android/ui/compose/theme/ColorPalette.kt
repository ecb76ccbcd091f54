/*
 * Holds the app's fixed Compose colors as 32-bit ARGB literals, where the top byte is alpha and
 * the rest are red, green and blue. Overlay, tint and Whisper entries reuse another entry's RGB
 * with a lower alpha so they blend over what lies beneath. Theme code reads entries from here,
 * such as offWhite for the gray background variant.
 */
package to.valreza.android.ui.compose.theme

import androidx.compose.ui.graphics.Color

object ColorPalette {

    val red = Color(0xFFFF424D)
    /**
     * Alpha 0x4D is 77 of 255, so this is Red at about 30% opacity.
     */
    val redOverlay = Color(0x4DFF424D)
    val darkBlue = Color(0xFF120E33)
    val darkBlueOverlay = Color(0x12120E33)
    val indigo = Color(0xFF110F1A)
    val indigoOverlay = Color(0x4D110F1A)
    val indigoTint = Color(0x33110F1A)
    val purpleTint = Color(0x14110F1A)
    val accentTint = Color(0x802D2B40)
    val brown = Color(0xFF2D2B40)
    val slateGray = Color(0xFF5A5A73)
    val gray = Color(0xFF838499)
    val lightGray = Color(0xFF9DA0B2)
    val paleGray = Color(0xFFC7CAD9)
    val silver = Color(0xFFD7D8E5)
    val mist = Color(0xFFEDEDF5)
    val mistOverlay = Color(0x4DEDEDF5)
    val offWhite = Color(0xFFF3F3F9)
    val offWhiteOverlay = Color(0x4DF3F3F9)
    val offWhiteTint = Color(0x33F3F3F9)
    val ivory = Color(0xFFFAFAFC)
    val whisper = Color(0xCDFAFAFC)
    val white = Color(0xFFFFFFFF)
    val whiteOverlay = Color(0x80FFFFFF)
    val whiteTint = Color(0x4DFFFFFF)
    val black = Color(0xFF000000)
    val blackOverlay = Color(0x80000000)
    val transparent = Color(0x00000000)
    val cream = Color(0xFFFFF6F6)
    val amber = Color(0xFFFF4C29)
    val orange = Color(0xFFFF33AA)
    val peach = Color(0xFFFF355D)
    val pink = Color(0xFFEBEBFC)
    val blue = Color(0xFF413EF0)
    val lightBlue = Color(0xFF716EF0)
    val rose = Color(0xFFE5252E)
    val blush = Color(0xFFF54C42)
    val azure = Color(0xFF0A84FF)
    val sky = Color(0xFF38A2FF)

    // Roles the shared buttons and snackbars read, each one of the colors above.
    val primary = red
    val primaryVariant = redOverlay
    val primaryDisabledContent = whiteOverlay
    val grayButton = mist
    val darkContent = brown
    val lightButtonContent = brown
    val disabledContent = paleGray
    val errorIcon = rose
}
