/*
 * Keeps one shared toolbar end-button composable, a red "완료" label, in a companion object so every
 * caller reuses the same lambda.
 */
package to.valreza.android.component.compose

import androidx.compose.runtime.Composable
import to.valreza.android.ui.compose.theme.Red

class ComposableSingletonsValrezaToolbarKt {
  companion object {
    val endButtonContent: @Composable () -> Unit = {
      ValrezaToolbarEndButton(
          title = "완료",
          titleColor = Red
      )
    }
  }
}
