/*
 * Lists the two kinds of start button a toolbar can show: back or close.
 */
package to.valreza.android.component.compose

import androidx.compose.runtime.Immutable

@Immutable
enum class ValrezaToolbarStartButtonType {
  BACK,
  CLOSE
}
