/*
 * Checks whether the sender of a chat media item may be bought from, then hands the item to the
 * purchase flow. The sender profile is loaded off the main thread. A deleted sender, or a block in
 * either direction, shows a short toast and stops the purchase. Only if every check passes is a
 * one-item list passed to the purchase repository. The content callback it supplies ignores
 * updates and reloads and only logs when clearAll is called.
 */
package to.valreza.android.ui.chatroom

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.ChatMediaItem
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.ChatOnlineContentRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.PurchaseRepository
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster

suspend fun DmChatRoomAlbumItemFragment.purchaseItem(
    isMisaTo: Boolean,
    chatMediaItem: ChatMediaItem
) {
    // The profile lookup runs on the IO dispatcher, and the function resumes on the caller's
    // context afterwards.
    val senderProfiles = withContext(Dispatchers.IO) {
        ProfileRepository.getInstance().getProfileSuspend(chatMediaItem.fromUid)
    }
    // A null profile does not block the purchase; only a profile explicitly marked deleted does.
    // AI twins get a different toast message.
    if (senderProfiles != null && senderProfiles.deleted) {
        Toaster.makeToastFromResId(
            if (isMisaTo)
                R.string.ai_twin_disabled_toast_msg
            else
                R.string.text_warn_deleted_user,
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    // isBlocked is checked before isBlocking, so when both are true only the first toast is shown.
    val userBlock = BlockRepository.getInstance().getBlock(chatMediaItem.fromUid)
    if (userBlock.isBlocked) {
        Toaster.makeToastFromResId(
            R.string.text_user_is_blocked,
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    if (userBlock.isBlocking) {
        Toaster.makeToastFromResId(
            R.string.text_user_is_blocking,
            Toast.LENGTH_SHORT
        ).show()
        return
    }
    // requireActivity throws if the fragment is no longer attached when this point is reached.
    PurchaseRepository.getInstance().onPurchaseMedia(
        requireActivity(),
        listOf(chatMediaItem),
        true,
        object : ChatOnlineContentRepository {
            override fun updateContent(
                updatedContent: ChatOnlineContent,
                indices: List<Int>?
            ) {
            }

            override fun reload() {
            }

            // clearAll only writes a debug log and leaves all state as it is.
            override fun clearAll() {
                Log.debug("DmChatRoomAlbumItem", "dismissDialogCalled")
            }
        }
    )
}
