/*
 * Holds composable lambdas for snackbar rendering. One picks a content composable from the
 * snackbar's kind and passes it only the message. The other two draw 20 dp icons that are shifted
 * down by 1 dp.
 */
package to.valreza.android.ui.component.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import to.valreza.android.R
import to.valreza.android.ui.compose.theme.ColorPalette

internal object ComposableSingletons {

  /**
   * Composable lambdas used by the snackbar components.
   */
  internal object Snackbar {
    /**
     * When the visuals are not ValrezaSnackbarVisuals, the as? cast gives null and the lambda
     * returns early, so nothing is drawn.
     */
    val snackbarContent: @Composable (SnackbarData) -> Unit = lambda@{ snackbarData ->
      val data = snackbarData.visuals.takeIf { it is ValrezaSnackbarVisuals } as? ValrezaSnackbarVisuals
          ?: return@lambda

      // Any kind other than these three falls through to Unit and renders nothing.
      when (data.snackbarType) {
        SnackbarType.DEFAULT -> DefaultSnackbar(data.message)
        SnackbarType.ERROR -> ErrorSnackbar(data.message)
        SnackbarType.SUCCESS -> SuccessSnackbar(data.message)
        else -> Unit
      }
    }

    /**
     * Decorative icon with a null contentDescription, tinted with the palette's blush color.
     */
    val errorIcon: @Composable (RowScope.() -> Unit) = {
      Icon(
        painter = painterResource(R.drawable.ic_error),
        tint = ColorPalette.blush,
        modifier = Modifier.padding(top = 1.dp).size(20.dp),
        contentDescription = null
      )
    }

    /**
     * Same size and offset as errorIcon, but tinted with Color.Unspecified instead of a palette color.
     */
    val successIcon: @Composable (RowScope.() -> Unit) = {
      Icon(
        painter = painterResource(R.drawable.ic_snack_bar_success_check_blue),
        tint = Color.Unspecified,
        modifier = Modifier.padding(top = 1.dp).size(20.dp),
        contentDescription = null
      )
    }
  }
}
