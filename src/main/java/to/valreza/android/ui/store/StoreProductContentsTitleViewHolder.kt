/*
 * Binds the product title row with the title, the owner's display name and profile image. A tap on
 * the author area reports the owner's uid to the listener.
 */
package to.valreza.android.ui.store

import androidx.lifecycle.LifecycleOwner
import app.databinding.StoreProductContentsTitleBinding
import to.valreza.android.model.ProductInfo
import to.valreza.android.utils.ValrezaGlide

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductContentsTitleViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: StoreProductContentsTitleAdapter,
    private val binding: StoreProductContentsTitleBinding
) : StoreProductContentsViewHolder(lifecycleOwner, adapter, binding.root) {

    /**
     * Bind product Title.
     */
    fun bindTitle(productInfo: ProductInfo?, eventListener: AuthorClickListener) {

        // A null productInfo skips all binding, so a reused holder keeps whatever the previous
        // bind left in its views.
        productInfo?.let {
            binding.run {
                productTitle.text = it.productTitle
                authorName.text = it.productOwner.displayName
                ValrezaGlide.loadProfileImage(authorProfileImage, it.productOwner.safeProfileUrl)

                // The click passes the owner's uid so the listener can open that author.
                authorLayout.setOnClickListener {
                    eventListener.onAuthorClick(productInfo.productOwner.uid)
                }
            }
        }


    }
}
