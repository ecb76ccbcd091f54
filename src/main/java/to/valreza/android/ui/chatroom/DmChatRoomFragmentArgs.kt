/*
 * Carries the one required DM chat target for the DM chat room screen and moves it in and out of a
 * navigation Bundle or a SavedStateHandle under the key "target". toBundle and toSavedStateHandle
 * write the target, and the companion's fromBundle and fromSavedStateHandle read it back, so all
 * four must use the same key. Each path checks Parcelable before Serializable, and both readers
 * reject a missing or null value.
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
public data class DmChatRoomFragmentArgs(
  public val target: ChatRoomTarget.Dm,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the declared ChatRoomTarget.Dm class, not on the instance, so every
    // instance takes the same branch. If the type implements both interfaces, it is stored as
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

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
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
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): DmChatRoomFragmentArgs {
      // The class loader is set before any read so that the Parcelable target can be rebuilt from
      // this app's classes.
      bundle.classLoader = DmChatRoomFragmentArgs::class.java.classLoader
      val __target : ChatRoomTarget.Dm?
      if (bundle.containsKey("target")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
          __target = bundle.get("target") as ChatRoomTarget.Dm?
        } else {
          throw UnsupportedOperationException(ChatRoomTarget.Dm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__target == null) {
          throw IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
      }
      return DmChatRoomFragmentArgs(__target)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DmChatRoomFragmentArgs {
      val __target : ChatRoomTarget.Dm?
      if (savedStateHandle.contains("target")) {
        if (Parcelable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java) ||
            Serializable::class.java.isAssignableFrom(ChatRoomTarget.Dm::class.java)) {
          __target = savedStateHandle.get("target")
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
      return DmChatRoomFragmentArgs(__target)
    }
  }
}
