/*
 * Moves the story viewer's one required argument, a StoryViewerTarget, between a typed object and
 * a navigation Bundle or SavedStateHandle. Writing checks at runtime whether the StoryViewerTarget
 * class is Parcelable or Serializable and stores the value under "target" with the matching call.
 * Reading requires that key and a non-null value and throws otherwise. toBundle pairs with
 * fromBundle and toSavedStateHandle with fromSavedStateHandle, and all of them use the same key,
 * so changing it in one place breaks the round trip.
 */
package to.valreza.android.ui.story.viewer

import kotlin.jvm.JvmStatic
import to.valreza.android.ui.model.story.StoryViewerTarget

data class StoryViewerFragmentArgs(val target: StoryViewerTarget) :
    androidx.navigation.NavArgs {

    fun toBundle(): android.os.Bundle {
        val result = android.os.Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // always stored with putParcelable.
        if (android.os.Parcelable::class.java.isAssignableFrom(
                to.valreza.android.ui.model.story.StoryViewerTarget::class.java
            )
        ) {
            result.putParcelable("target", this.target as android.os.Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(
                to.valreza.android.ui.model.story.StoryViewerTarget::class.java
            )
        ) {
            result.putSerializable("target", this.target as java.io.Serializable)
        } else {
            // The check is on the declared class, not on this instance, so if it fails, it fails
            // for every target.
            throw
            java.lang.UnsupportedOperationException(to.valreza.android.ui.model.story.StoryViewerTarget::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Builds a new SavedStateHandle holding only the target, with the same key and type checks as
     * toBundle.
     */
    fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle {
        val result = androidx.lifecycle.SavedStateHandle()
        if (android.os.Parcelable::class.java.isAssignableFrom(
                to.valreza.android.ui.model.story.StoryViewerTarget::class.java
            )
        ) {
            result.set("target", this.target as android.os.Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(
                to.valreza.android.ui.model.story.StoryViewerTarget::class.java
            )
        ) {
            result.set("target", this.target as java.io.Serializable)
        } else {
            throw
            java.lang.UnsupportedOperationException(to.valreza.android.ui.model.story.StoryViewerTarget::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: android.os.Bundle): to.valreza.android.ui.story.viewer.StoryViewerFragmentArgs {
            // The class loader is set before reading so the Bundle can rebuild the stored target
            // with this app's classes.
            bundle.classLoader = to.valreza.android.ui.story.viewer.StoryViewerFragmentArgs::class.java.classLoader
            val __target : to.valreza.android.ui.model.story.StoryViewerTarget?
            if (bundle.containsKey("target")) {
                if (android.os.Parcelable::class.java.isAssignableFrom(to.valreza.android.ui.model.story.StoryViewerTarget::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(to.valreza.android.ui.model.story.StoryViewerTarget::class.java)) {
                    // The nullable cast lets a stored null through to the check below, but a
                    // non-null value of another type throws ClassCastException here.
                    __target = bundle.get("target") as to.valreza.android.ui.model.story.StoryViewerTarget?
                } else {
                    throw
                    java.lang.UnsupportedOperationException(to.valreza.android.ui.model.story.StoryViewerTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected apart from a missing key, so
                // the two cases give different messages.
                if (__target == null) {
                    throw
                    kotlin.IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw kotlin.IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            return to.valreza.android.ui.story.viewer.StoryViewerFragmentArgs(__target)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): to.valreza.android.ui.story.viewer.StoryViewerFragmentArgs {
            val __target : to.valreza.android.ui.model.story.StoryViewerTarget?
            if (savedStateHandle.contains("target")) {
                if (android.os.Parcelable::class.java.isAssignableFrom(to.valreza.android.ui.model.story.StoryViewerTarget::class.java) ||
                    java.io.Serializable::class.java.isAssignableFrom(to.valreza.android.ui.model.story.StoryViewerTarget::class.java)) {
                    // The typed get returns null both for a stored null and for a missing key, but
                    // the contains check above has already handled the missing key.
                    __target = savedStateHandle.get<to.valreza.android.ui.model.story.StoryViewerTarget?>("target")
                } else {
                    throw
                    java.lang.UnsupportedOperationException(to.valreza.android.ui.model.story.StoryViewerTarget::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__target == null) {
                    throw
                    kotlin.IllegalArgumentException("Argument \"target\" is marked as non-null but was passed a null value")
                }
            } else {
                throw kotlin.IllegalArgumentException("Required argument \"target\" is missing and does not have an android:defaultValue")
            }
            return to.valreza.android.ui.story.viewer.StoryViewerFragmentArgs(__target)
        }
    }
}
