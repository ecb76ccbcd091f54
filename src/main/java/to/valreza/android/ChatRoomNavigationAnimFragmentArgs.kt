/*
 * Carries the single required "target" direct-message argument for the chat-room navigation
 * fragment, converting it to and from a Bundle or a SavedStateHandle. Each direction checks at
 * runtime whether ChatRoomTarget.Dm implements Parcelable or Serializable and stores or reads it
 * under the same "target" key, so fromBundle reads what toBundle wrote, and likewise for the
 * handle pair. Types that are neither raise UnsupportedOperationException, and a missing or null
 * value is rejected rather than defaulted.
 */
package to.valreza.android

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

public data class ChatRoomNavigationAnimFragmentArgs(
  public val target: ChatRoomTarget.Dm
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is always stored as a
    // Parcelable.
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

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-then-Serializable order as toBundle, so both forms hold the value
    // under the same key and kind.
    if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
        result.set("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
        result.set("target", this.target as Serializable)
    } else {
        throw UnsupportedOperationException(ChatRoomTarget.Dm::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChatRoomNavigationAnimFragmentArgs {
      // The class loader is set before reading so that unparcelling can resolve ChatRoomTarget.Dm
      // rather than failing with a class lookup error.
      bundle.setClassLoader(ChatRoomNavigationAnimFragmentArgs::class.java.classLoader)
      val __target : ChatRoomTarget.Dm?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
          // The nullable cast lets a stored null pass through here, so it reaches the explicit
          // null check below instead of raising a cast exception.
          __target = bundle.get("target") as ChatRoomTarget.Dm?
        } else {
          throw UnsupportedOperationException(ChatRoomTarget.Dm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, because target is non-null and has no
        // default.
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key throws rather than building args, so a caller must always supply target
        // when navigating.
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomNavigationAnimFragmentArgs(__target)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChatRoomNavigationAnimFragmentArgs {
      val __target : ChatRoomTarget.Dm?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
          __target = savedStateHandle.get<ChatRoomTarget.Dm?>("target")
        } else {
          throw UnsupportedOperationException(ChatRoomTarget.Dm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      // Reaching this line means __target was assigned and passed the null check, so it is
      // smart-cast to a non-null value.
      return ChatRoomNavigationAnimFragmentArgs(__target)
    }
  }
}
