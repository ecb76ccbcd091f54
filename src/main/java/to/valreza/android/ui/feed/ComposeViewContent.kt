/*
 * Shows a small profile image in Compose from the view model's live profile, and shows nothing
 * until a non-null profile arrives.
 */
package to.valreza.android.ui.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import to.valreza.android.model.Profile
import to.valreza.android.ui.component.profileImage.ProfileImage
import to.valreza.android.ui.component.profileImage.ProfileImageSize
import to.valreza.android.ui.model.profile.ProfileImageInfo

    class ComposeViewContent(private val vm: PostDetailViewModel) {
        @Composable
        fun Content() {
            // The LiveData is turned into a Flow and collected as State that starts at null, so
            // the first composition draws nothing and a later profile causes a recomposition.
            val profile = profileOf(vm.profileLive.asFlow().collectAsState(initial = null))
            profile?.let {
                ProfileImage(ProfileImageInfo.from(it), ProfileImageSize.Small)
            }
        }

        /**
         * Reading the State's value during composition is what makes Content recompose when the
         * value changes.
         */
        private fun profileOf(profileState: State<Profile?>) =
            profileState.value

    }
