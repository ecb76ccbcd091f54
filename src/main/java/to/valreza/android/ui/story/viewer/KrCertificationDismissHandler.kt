/*
 * Clears the shared certification holder; a later KrCertificationConfirmHandler given the same
 * holder then finds null and sends nothing.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.adultCertification.KrCertificationForAllowingSensualContentsDialogData

/** Closes the certification dialog. */
internal class KrCertificationDismissHandler(
    private val krCertificationDialogData: MutableState<KrCertificationForAllowingSensualContentsDialogData?>,
) : () -> Unit {
    override fun invoke() {
        krCertificationDialogData.value = null
    }
}
