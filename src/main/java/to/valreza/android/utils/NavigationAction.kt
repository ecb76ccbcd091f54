/*
 * Describes navigation requests as a closed set of cases. Because the class is sealed, a `when`
 * over a NavigationAction can cover every case without an else branch. Cases that need no data are
 * singleton objects, and cases that name a destination are data classes holding its identifiers.
 */
package to.valreza.android.utils

import android.net.Uri
import to.valreza.android.model.MainActivityReservedAction
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

sealed class NavigationAction {

    /**
     * Singletons carry no state, so an `is` check and an equality check give the same answer for
     * them.
     */
    object Close : NavigationAction()
    object Dismiss : NavigationAction()

    data class MainActivityChargeDialog(val reservedAction: MainActivityReservedAction) : NavigationAction()
    data class MainActivityExploreTab(val reservedAction: MainActivityReservedAction.OpenExploreCategory) : NavigationAction()
    data class MainActivityExploreTabBucket(val reservedAction: MainActivityReservedAction.OpenExploreBucket) : NavigationAction()
    data class ChatActivityNoticeChatRoom(val target: ChatRoomTarget.Notice) : NavigationAction()
    /**
     * Only the target type is fixed. The map's keys and values are not checked here.
     */
    data class ChatActivityDmChatRoom(
        val target: ChatRoomTarget.Dm,
        val extraArgument: Map<String, String>
    ) : NavigationAction()
    data class PostActivityStoreDetailFragment(
        val targetUid: String,
        val productId: String
    ) : NavigationAction()
    data class MembershipActivityMembershipDetailFragment(val memPlanId: String): NavigationAction()
    
    
    object Refresh : NavigationAction()


    object Reload : NavigationAction()


    data class DmAlbumActivity(val targetUid: String) : NavigationAction()

    /**
     * This case is keyed by cid, while DmAlbumActivity is keyed by targetUid, so callers choose
     * whichever identifier they hold.
     */
    data class DmAlbumActivityV2(val cid: String) : NavigationAction()


    object Back : NavigationAction()


    data class PostDetailActivity(val postId: String) : NavigationAction()

    data class PostListActivity(
        val uid: String,
        val extraArgument: Map<String, String>
    ) : NavigationAction()

    data class RouletteActivity(
        val targetUid: String,
        val rouletteId: String
    ) : NavigationAction()

    data class LiveAgoraActivity(
        val targetUid: String,
        val liveId: String
    ) : NavigationAction()


    data class ExternalBrowserShortenUrl(val uri: Uri) : NavigationAction()

    data class TnkOfferwall(val myUid: String) : NavigationAction()

    /**
     * Omitting targetTab gives Membership(0). Two instances are equal when their tab indexes
     * match.
     */
    data class Membership(val targetTab: Int = 0) : NavigationAction()

    data class StoryViewer(val storyId: String) : NavigationAction()
}
