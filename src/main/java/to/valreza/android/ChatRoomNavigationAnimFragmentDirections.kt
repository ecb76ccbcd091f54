/*
 * Builds the navigation action from the chat-room navigation fragment to the DM chat-room screen.
 * The factory wraps the target in a NavDirections object that pairs the action's resource id with
 * a Bundle built on each read of arguments.
 */
package to.valreza.android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

public class ChatRoomNavigationAnimFragmentDirections private constructor() {
  public companion object {
    public fun actionChatRoomNavigationAnimFragmentToDmChatRoomScreen(target: ChatRoomTarget.Dm):
        NavDirections = ActionChatRoomNavigationAnimFragmentToDmChatRoomScreen(target)
  }

  public data class ActionChatRoomNavigationAnimFragmentToDmChatRoomScreen(
    public val target: ChatRoomTarget.Dm
  ) : NavDirections {
    /**
     * Points at the navigation-graph action whose destination receives the bundle built below.
     */
    public override val actionId: Int = R.id.action_chatRoomNavigationAnimFragment_to_dmChatRoomScreen

    /**
     * A new Bundle is built on every access, using the "target" key that
     * ChatRoomNavigationAnimFragmentArgs.fromBundle reads back.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is preferred over Serializable, and a type that is neither makes reading
        // arguments throw.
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
}
