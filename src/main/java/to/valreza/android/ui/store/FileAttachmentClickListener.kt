/*
 * Callback that receives the attachment whose download area was tapped.
 */
package to.valreza.android.ui.store

import to.valreza.android.model.ProductAttachmentsDownload

interface FileAttachmentClickListener {

    /**
     * When clickable file item.
     */
    fun onItemClick(item: ProductAttachmentsDownload)

}
