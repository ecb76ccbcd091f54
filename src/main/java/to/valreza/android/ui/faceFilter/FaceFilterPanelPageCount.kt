/*
 * Gives the face filter pager one page per FaceFilterCategory value, counted each time it is
 * invoked.
 */
package to.valreza.android.ui.faceFilter

import to.valreza.android.ui.model.faceFilter.FaceFilterCategory

/** Page count of the face filter pager: one page per filter category. */
internal object FaceFilterPanelPageCount : Function0<Int> {
    override fun invoke() = FaceFilterCategory.values().size
}
