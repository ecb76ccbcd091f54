/*
 * Shows a chat media item that exists only on this device, with its image loaded from a local path
 * and text showing upload progress. On each bind it loads the image, starts watching the upload
 * status, and pushes progress text into a flow that the layout binding reads. Watching runs in the
 * item scope the adapter passes in.
 */
package to.valreza.android.ui.chatroom.item.media

import androidx.lifecycle.asFlow
import app.databinding.ItemChatContentMediaGridLocalBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import to.valreza.android.R
import to.valreza.android.repo.UploadRepository
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.valrezaLaunch

class ChatMediaContentGridLocalViewHolder(
    private val itemScope: CoroutineScope,
    private val binding: ItemChatContentMediaGridLocalBinding
) : ChatMediaContentBaseViewHolder(binding.root) {

    private var uploadObserverJob: Job? = null

    fun bind(item: ChatMediaContentUi.Local) {
        // Each bind makes a new flow, so a collector started for an earlier item writes only to
        // its own flow, which the binding no longer reads.
        val uploadProgressTextBinding = MutableStateFlow("")
        binding.local = item
        binding.uploadProgress = uploadProgressTextBinding

        loadImage(item.path)
        initUploadStatusObserver(item, uploadProgressTextBinding)

        // Applies the new values at once, so a recycled cell does not show the previous item's
        // data until the next frame.
        binding.executePendingBindings()
    }

    fun initUploadStatusObserver(
        item: ChatMediaContentUi.Local,
        uploadProgressTextBinding: MutableStateFlow<String>
    ) {
        val context = binding.root.context
        // Shows zero progress until the first status value arrives.
        uploadProgressTextBinding.value =
            context.getString(R.string.upload_progress, 0)

        uploadObserverJob?.cancel()
        val observerJob = Job()
        uploadObserverJob = observerJob
        itemScope.valrezaLaunch(Dispatchers.IO) {
            val collectorJob = currentCoroutineContext()[Job]
            observerJob.invokeOnCompletion { collectorJob?.cancel() }
            // The status is looked up by this string, built from the item's localId and a fixed
            // suffix, so the same item always maps to the same key.
            val tag = "chatMedia:${item.localId}:0"
            UploadRepository.getInstance()
                .observeUpload(tag)
                .asFlow()
                .collectLatest { uploadProgress ->
                    uploadProgressTextBinding.value = item.buildUploadProgressText(context, uploadProgress)
                }
        }
    }

    fun loadImage(path: String) {
        ValrezaGlide.loadImage(
            source = path,
            target = binding.image
        )
    }

    companion object {
        const val TAG = "ChatMediaContentGridLocalViewHolder"
    }
}
