/*
 * Seeds the AI twin tooltip state of the delegate from the DM channel id.
 */
package to.valreza.android.ui.delegate.chatRoom

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.model.Cid

internal class InitIsMisaToAction(
    private val delegate: CreateChatRoomStateDelegate,
    private val dmCid: Cid.DmCid,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Writes the flag directly into the shared state holder.
        delegate.misaToTooltipState.value = dmCid.isMisaTo()
    }
}
