/*
 * Binds a model row with the profile image, display name and formatted username, and reports taps
 * on the row to the listener with the model's uid.
 */
package to.valreza.android.ui.store

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemStoreProductInfoModelBinding
import to.valreza.android.R
import to.valreza.android.model.StoreProductInfoModelItem
import to.valreza.android.utils.LifecycleViewHolder
import to.valreza.android.utils.ValrezaGlide

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductInfoModelViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: ItemStoreProductInfoModelBinding
) : LifecycleViewHolder(lifecycleOwner, binding.root) {

    /**
     * Bind model information.
     */
    fun bindModel(eventListener: StoreProductInfoModelListener, modelInfo: StoreProductInfoModelItem) {
        val context = binding.root.context
        binding.run {
            ValrezaGlide.loadProfileImage(modelProfileImage, modelInfo.profileUrl)
            modelName.text = modelInfo.displayName
            // The username is inserted into the usernameFormat string resource rather than shown
            // raw.
            modelId.text = context.getString(R.string.usernameFormat, modelInfo.userName)
            // The listener receives only the uid, not the whole model item.
            rootView.setOnClickListener {
                eventListener.onUidClick(modelInfo.uid)
            }
        }
    }
}
