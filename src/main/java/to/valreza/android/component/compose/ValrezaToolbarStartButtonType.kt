/*
 * Lists the two kinds of start button a toolbar can show: back or close.
 */
package to.valreza.android.component.compose

import androidx.compose.runtime.y0_2

@y0_2
enum class ValrezaToolbarStartButtonType {
  BACK,
  CLOSE
}
