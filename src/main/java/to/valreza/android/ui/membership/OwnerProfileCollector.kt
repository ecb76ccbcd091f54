/*
 * Binds the owner profile flow to the header views. A non-null profile loads its image and name,
 * and null clears the image and blanks the name. Each emission replaces the header click listener,
 * which opens that profile's user screen and ignores clicks while no profile is set.
 */
package to.valreza.android.ui.membership

import android.view.View
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.Profile
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaGlide

class OwnerProfileCollector(
    private val fragment: MembershipPlanDetailFragment
) : FlowCollector<Profile?> {

    override suspend fun emit(profile: Profile?) {
        if (profile != null) {
            ValrezaGlide.loadProfileImage(
                view = fragment.binding.membershipOwnerProfileImage,
                url = profile.safeProfileUrl
            )
        } else {
            // Clearing on null stops an earlier owner's image from staying in the view.
            Glide.with(fragment.requireContext())
                .clear(fragment.binding.membershipOwnerProfileImage)
        }

        fragment.binding.membershipOwnerProfileName.text = profile?.getSafeName(
            fragment.requireContext()
        ).orEmpty()

        // The listener keeps this emission's profile, which may be null, so a click acts on the
        // latest value.
        fragment.binding.membershipOwnerProfileClickable.setOnClickListener { view ->
            onOwnerProfileClick(profile, fragment, view)
        }
    }

    private companion object {
        fun onOwnerProfileClick(
            profile: Profile?,
            fragment: MembershipPlanDetailFragment,
            view: View,
        ) {
            // A null profile makes the click a no-op; no intent is built.
            profile?.let {
                fragment.startActivity(
                    IntentUtils.getInstance().getUserProfileIntent(
                        context = fragment.requireContext(),
                        uid = profile.uid
                    )
                )
            }
        }

    }

}
