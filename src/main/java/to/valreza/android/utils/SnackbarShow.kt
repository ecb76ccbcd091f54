/*
 * Shows a snackbar-style banner (DefaultSnackbars, TextBannerView) from its controller, anchored
 * above anchorView when one is given; the top-level form of SnackbarController.show.
 */
package to.valreza.android.utils

import android.view.View

fun show(controller: SnackbarController, anchorView: View? = null) = controller.show(anchorView)
