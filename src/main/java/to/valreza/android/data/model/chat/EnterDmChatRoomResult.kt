/*
 * Holds three values returned together when entering a direct-message chat room.
 */
package to.valreza.android.data.model.chat

data class EnterDmChatRoomResult(
  val isFollowed: Boolean,
  val dmSendingPolicy: DmSendingPolicy,
  val hasHamburgerRedDot: Boolean
)
