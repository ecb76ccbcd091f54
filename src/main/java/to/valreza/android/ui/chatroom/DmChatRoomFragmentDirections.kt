/*
 * Builds the navigation actions that leave the DM chat room screen, each pairing an action id with
 * the arguments its destination reads. The companion's factory functions are the entry points.
 * Each returns a NavDirections whose arguments Bundle is built again on every read of the
 * property. The keys "otherUid" and "target" must match the names the destinations expect.
 */
package to.valreza.android.ui.chatroom

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.R
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget

@StabilityInferred(parameters = 0)
public class DmChatRoomFragmentDirections private constructor() {
  public data class ActionDmChatRoomScreenToFanMemo(
    public val otherUid: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dmChatRoomScreen_to_fanMemo

    /**
     * Only the other user's uid is passed, under the key "otherUid".
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("otherUid", this.otherUid)
        return result
      }
  }

  public data class ActionDmChatRoomScreenToChatRoomNavigationAnimFragment(
    public val target: ChatRoomTarget.Dm,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_dmChatRoomScreen_to_chatRoomNavigationAnimFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // This follows the same storage rule as DmChatRoomFragmentArgs.toBundle: the branch
        // depends on the declared Dm class, and Parcelable is checked first.
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
          result.putParcelable("target", this.target as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
          result.putSerializable("target", this.target as Serializable)
        } else {
          throw UnsupportedOperationException(ChatRoomTarget.Dm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionDmChatRoomScreenToPendingRewardReceivedConfirm(
    public val target: PendingPurchaseConfirmTarget?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_dmChatRoomScreen_to_pendingRewardReceivedConfirm

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // The target may be null. A null target is still written under "target" as a null value,
        // so the destination finds the key present but empty.
        if (Parcelable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
          result.putParcelable("target", this.target as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PendingPurchaseConfirmTarget::class.java)) {
          result.putSerializable("target", this.target as Serializable?)
        } else {
          throw UnsupportedOperationException(PendingPurchaseConfirmTarget::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionToFanMemo(otherUid: String): NavDirections =
        ActionDmChatRoomScreenToFanMemo(otherUid)

    /**
     * Chat settings takes no arguments, so an ActionOnlyNavDirections holding only the action id
     * is enough, and its arguments Bundle is empty.
     */
    public fun actionToChatSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_dmChatRoomScreen_to_chatSettings)

    public fun actionToChatRoomNavigationAnimFragment(target: ChatRoomTarget.Dm): NavDirections =
        ActionDmChatRoomScreenToChatRoomNavigationAnimFragment(target)

    /**
     * Passing null is allowed and produces a "target" entry that holds null.
     */
    public fun actionToPendingRewardReceivedConfirm(target: PendingPurchaseConfirmTarget?): NavDirections =
        ActionDmChatRoomScreenToPendingRewardReceivedConfirm(target)
  }
}
