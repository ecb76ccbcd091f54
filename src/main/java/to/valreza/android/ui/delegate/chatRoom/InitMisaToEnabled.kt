/*
 * Fetches the other DM participant's AI-twin flag, stores it in misaToEnabled and dispatches
 * it as an EnabledMisaToUpdate event.
 */
package to.valreza.android.ui.delegate.chatRoom

import app.chat.MisaToEvent
import to.valreza.android.model.Cid
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.logResult

internal suspend fun CreateChatRoomStateDelegate.initMisaToEnabled(
    dmCid: Cid.DmCid,
    invokeScope: ChatRoomMainViewModelImpl
) {
    // Any failure, including the uid lookup, is caught and only logged, so the stored flag and UI
    // stay unchanged.
    runCatching {
        misaToEnabledRepo.getEnabledMisaTo(CidUtils.getInstance().getOtherUid(dmCid))
    }.onSuccess { result ->
        misaToEnabled.value = result.enabledMisaTo
        invokeScope.dispatchIntent(MisaToEvent.EnabledMisaToUpdate(result.enabledMisaTo))
    }.logResult()
}
