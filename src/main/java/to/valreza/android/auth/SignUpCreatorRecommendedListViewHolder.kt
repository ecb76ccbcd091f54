/*
 * Fills one row of the recommended-creator sign-up list from a list item and passes taps on the
 * checkbox area to the view model, which holds the selection. The row never changes itself, so
 * bind must run again with an updated item for the checkbox and tint to change.
 */
package to.valreza.android.auth

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import app.databinding.SignUpCreatorRecommendedBinding
import to.valreza.android.R
import to.valreza.android.model.SignUpCreatorRecommendedListItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide
import androidx.core.content.ContextCompat

class SignUpCreatorRecommendedListViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SignUpCreatorRecommendedBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    fun bind(vm: SignUpCreatorRecommendedViewModel, item: SignUpCreatorRecommendedListItem) {
        val context = binding.root.context
        val creator = item.creator

        binding.name.text = creator.name
        binding.description.text = creator.description
        // A non-celeb creator's icon is removed from layout, not just hidden.
        binding.creatorIcon.visibility = if (creator.isCeleb) View.VISIBLE else View.GONE

        Glide.with(context)
            .load(creator.safeProfileUrl)
            .apply(ValrezaGlide.profileRequestOptions())
            .centerCrop()
            .into(binding.profileImage)

        binding.checkbox.isChecked = item.isSelected
        // The background tint follows the same selection flag as the checkbox, with gray20 when
        // selected and gray10 otherwise.
        val bgColorRes = if (item.isSelected) R.color.gray20 else R.color.gray10
        binding.root.backgroundTintList = ContextCompat.getColorStateList(context, bgColorRes)
        binding.checkBoxClickableLayout.setOnClickListener { vm.toggleSelection(item) }
    }

    companion object SignUpCreatorRecommendedCompanion {
        const val TAG = "SignUpCreatorRecommendedVH"
    }
}
