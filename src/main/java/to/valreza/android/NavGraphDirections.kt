/*
 * Defines a global navigation action that opens the story editor with a media input. The companion
 * factory wraps the media in a NavDirections object that supplies the action id and builds a
 * Bundle holding it under the "media" key.
 */
package to.valreza.android

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import to.valreza.android.ui.model.story.editor.StoryEditorMediaInput

public class NavGraphDirections private constructor() {
  public companion object {
    public fun actionGlobalStoryEditor(media: StoryEditorMediaInput): NavDirections =
        ActionGlobalStoryEditor(media)
  }

  public data class ActionGlobalStoryEditor(
    public val media: StoryEditorMediaInput
  ) : NavDirections {
    /**
     * Being a global action, it can be taken from any destination within the graph that declares
     * it.
     */
    public override val actionId: Int = R.id.action_global_storyEditor

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on each read, so changes to it do not affect later reads.
        val result = Bundle()
        // Parcelable is checked before Serializable, and a media type implementing neither makes
        // this getter throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
            result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
            result.putSerializable("media", this.media as Serializable)
        } else {
            throw UnsupportedOperationException(StoryEditorMediaInput::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
