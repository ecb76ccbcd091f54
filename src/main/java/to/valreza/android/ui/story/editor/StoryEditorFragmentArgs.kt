/*
 * Moves the single required media argument of the story editor screen between a Bundle or
 * SavedStateHandle and a typed object. Writing goes through toBundle or toSavedStateHandle, and
 * reading back goes through fromBundle or fromSavedStateHandle. All four use the same "media" key,
 * so both sides must agree on it. Each direction checks Parcelable before Serializable, based on
 * which interface StoryEditorMediaInput implements, and throws if it implements neither.
 */
package to.valreza.android.ui.story.editor

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import to.valreza.android.ui.model.story.editor.StoryEditorMediaInput

/**
 * Holds one non-null media value; the read methods below never return an instance without it.
 */
data class StoryEditorFragmentArgs(
    val media: StoryEditorMediaInput
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // If StoryEditorMediaInput implements both interfaces, this Parcelable branch wins because
        // it is checked first. The Serializable path is then never taken.
        if (Parcelable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
            result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
            result.putSerializable("media", this.media as Serializable)
        } else {
            // Reached only when the media type implements neither interface, so nothing is written
            // and the caller gets an exception instead of a Bundle.
            throw UnsupportedOperationException(StoryEditorMediaInput::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle but writes into a fresh SavedStateHandle, with the same interface order,
     * the same key and the same failure case.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
            result.set("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
            result.set("media", this.media as Serializable)
        } else {
            throw UnsupportedOperationException(StoryEditorMediaInput::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryEditorFragmentArgs {
            // Sets the class loader before reading, so the stored media object can be rebuilt from
            // the app's own classes.
            bundle.classLoader = StoryEditorFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail differently. A missing key throws the
            // required-argument error at the end, and a null value throws the non-null error
            // inside.
            if (bundle.containsKey("media")) {
                if (Parcelable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
                    // The cast admits null and the elvis operator rejects it, so a successful read
                    // always yields non-null media.
                    val media = bundle.get("media") as StoryEditorMediaInput? ?:
                        throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value.")
                    return StoryEditorFragmentArgs(media)
                } else {
                    throw UnsupportedOperationException(StoryEditorMediaInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoryEditorFragmentArgs {
            // Runs the same key, interface and null checks as fromBundle, without the class-loader
            // step.
            if (savedStateHandle.contains("media")) {
                if (Parcelable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoryEditorMediaInput::class.java)) {
                    val media = savedStateHandle.get<StoryEditorMediaInput?>("media") ?:
                        throw IllegalArgumentException("Argument \"media\" is marked as non-null but was passed a null value")
                    return StoryEditorFragmentArgs(media)
                } else {
                    throw UnsupportedOperationException(StoryEditorMediaInput::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"media\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
