/*
 * Lists the story states a profile image can be in.
 */
package to.valreza.android.ui.model.profile

import androidx.compose.runtime.y0_2

@y0_2
enum class ProfileImageStoryState {
    UPLOADING,
    ALIVE,
    ALIVE_VIEWED
}
