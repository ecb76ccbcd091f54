/*
 * Lists the story states a profile image can be in.
 */
package to.valreza.android.ui.model.profile

import androidx.compose.runtime.Immutable

@Immutable
enum class ProfileImageStoryState {
    UPLOADING,
    ALIVE,
    ALIVE_VIEWED
}
