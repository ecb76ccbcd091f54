/*
 * Carries the chat room id cid to the chat room screen. It writes cid as a String under the key
 * cid into a Bundle or SavedStateHandle and reads it back from there.
 */
package to.valreza.android.ui.chatroom

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@StabilityInferred(parameters = 0)
data class ChatRoomActivityArgs(
  val cid: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("cid", this.cid)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cid", this.cid)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChatRoomActivityArgs {
      bundle.classLoader = ChatRoomActivityArgs::class.java.classLoader
      val __cid : String?
      if (bundle.containsKey("cid")) {
        __cid = bundle.getString("cid")
        if (__cid == null) {
          throw IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomActivityArgs(__cid)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ChatRoomActivityArgs {
      val __cid : String?
      if (savedStateHandle.contains("cid")) {
        // Runs the same two checks as fromBundle, so a handle after set("cid", null) also throws.
        __cid = savedStateHandle.get<String?>("cid")
        if (__cid == null) {
          throw IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      return ChatRoomActivityArgs(__cid)
    }
  }
}
