/*
 * Declares one-off events for a blocked-account screen; the only one asks to open a given Uri in
 * an external browser.
 */
package to.valreza.android.ui.model.accountStatus

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class AccountBlockedUiStateEvent {

    @StabilityInferred(parameters = 0)
    data class OpenExternalBrowser(val uri: Uri) :
        AccountBlockedUiStateEvent()
}
