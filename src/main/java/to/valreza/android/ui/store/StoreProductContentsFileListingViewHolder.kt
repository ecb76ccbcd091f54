/*
 * Binds one downloadable attachment row. It shows the file name, plus an info line built from the
 * extension and the formatted size, and picks an icon by extension. It routes taps on the download
 * area to the listener, and adds bottom padding only under the last row, as decided by the
 * adapter.
 */
package to.valreza.android.ui.store

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.databinding.StoreProductContentsFileListingBinding
import to.valreza.android.R
import to.valreza.android.model.ProductAttachmentsDownload
import to.valreza.android.utils.formatByteSize

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class StoreProductContentsFileListingViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: StoreProductContentsFileListingAdapter,
    private val binding: StoreProductContentsFileListingBinding
) : StoreProductContentsViewHolder(lifecycleOwner, adapter, binding.root) {


    /**
     * Bind file attachment.
     */
    fun bindFile(
        item: ProductAttachmentsDownload,
        eventListener: FileAttachmentClickListener,
        isLastItem: Boolean
    ) {
        binding.run {
            fileName.text = item.filename
            // The extension starts after the last dot, so "a.tar.gz" gives "gz". A name with
            // no dot gives lastIndexOf -1, so the start index is 0 and the whole name is used.
            val fileExtension =
                item.filename.substring(
                    startIndex = item.filename.lastIndexOf(".") + 1
                )
            // A null size shows "- B" instead of a formatted byte count.
            fileInfo.text = root.context.getString(
                R.string.store_product_contents_file_list_file_info,
                fileExtension,
                item.filesize?.formatByteSize() ?: "- B"
            )
            fileIconImage.setFileIcon(fileExtension)
            downloadButtonLayout.setOnClickListener {
                eventListener.onItemClick(item)
            }

            // Hidden first because holders are reused, so a row that was once last does not keep
            // its padding when rebound elsewhere.
            paddingBottomLayout.isVisible = false
            if (isLastItem) {
                paddingBottomLayout.isVisible = true
            }
        }
    }

    /**
     * Matching ignores case, so "JPG" and "jpg" get the same icon. Anything not listed, including
     * a compound extension like "tar.gz", gets the generic file icon.
     */
    private fun ImageView.setFileIcon(extension: String) {
        val context = itemView.context
        val icon = when (extension.lowercase()) {
            "jpeg", "jpg", "png", "gif", "bmp", "webp" -> context.getDrawable(R.drawable.ic_product_download_image)
            "mp4", "avi", "mpeg", "mpg", "mov", "mkv", "wmv", "webm" -> context.getDrawable(R.drawable.ic_product_download_video)
            "txt" -> context.getDrawable(R.drawable.ic_product_download_txt)
            "zip" -> context.getDrawable(R.drawable.ic_product_download_zip)
            else -> context.getDrawable(R.drawable.ic_product_download_file)
        }
        setImageDrawable(icon)
    }

}
