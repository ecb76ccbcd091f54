/*
 * Carries the single Notice chat room target between navigation screens. It writes the target
 * under the key target into a Bundle or SavedStateHandle and reads it back from there. Each
 * direction checks at runtime whether ChatRoomTarget.Notice is Parcelable or Serializable and
 * stores it that way, throwing UnsupportedOperationException if it is neither. Reading needs the
 * key to be present with a non-null value, or it throws IllegalArgumentException.
 */
package to.valreza.android.ui.chatroom

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import to.valreza.android.ui.model.chat.chatRoom.ChatRoomTarget

@StabilityInferred(parameters = 0)
data class NoticeChatRoomFragmentArgs(
  val target: ChatRoomTarget.Notice
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check runs on the class, not on the value, so every call takes the same branch;
    // Parcelable wins if Notice implements both.
    if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java)) {
      result.putParcelable("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java)) {
      result.putSerializable("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(ChatRoomTarget.Notice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java)) {
      result.set("target", this.target as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java)) {
      result.set("target", this.target as Serializable)
    } else {
      throw UnsupportedOperationException(ChatRoomTarget.Notice::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoticeChatRoomFragmentArgs {
      // Sets the class loader so the Bundle can rebuild the stored target from this app's classes.
      bundle.classLoader = NoticeChatRoomFragmentArgs::class.java.classLoader
      val __target : ChatRoomTarget.Notice?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java)) {
          // Bundle.get returns whichever form toBundle stored, so one cast covers both the
          // Parcelable and the Serializable branch.
          __target = bundle.get("target") as ChatRoomTarget.Notice?
        } else {
          throw UnsupportedOperationException(ChatRoomTarget.Notice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null, as after putParcelable("target", null), ends up
        // here and not in the missing-key branch.
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return NoticeChatRoomFragmentArgs(__target)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        NoticeChatRoomFragmentArgs {
      val __target : ChatRoomTarget.Notice?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomTarget.Notice::class.java)) {
          // Same as fromBundle: a missing key and a null value each fail with their own
          // IllegalArgumentException message.
          __target = savedStateHandle.get<ChatRoomTarget.Notice?>("target")
        } else {
          throw UnsupportedOperationException(ChatRoomTarget.Notice::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return NoticeChatRoomFragmentArgs(__target)
    }
  }
}
