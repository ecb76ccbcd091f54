/*
 * Runs a like or unlike through the view model. If the call throws, it puts the like toggle back,
 * and it re-enables the like controls in every case.
 */
package to.valreza.android.ui.feed

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.utils.Log
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.getTag

suspend fun CoroutineScope.likeClickedAccessible(
    model: PostDetailViewModel,
    postUid: String,
    isChecked: Boolean,
    holder: PostDetailPostViewHolder
) {
    try {
        model.likePost(postUid, isChecked)
    } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "failed to like, api, isChecked: $isChecked", e)
        Toaster.showError(
            e.apiError?.desc
        )
        // Puts the toggle back to its state before the click, so a failed like (isChecked true)
        // shows as unchecked again.
        holder.binding.likeCheckBox.isChecked = !isChecked
    } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "failed to like, isChecked: $isChecked", e)
        holder.binding.likeCheckBox.isChecked = !isChecked
    } finally {
        // Runs after success or failure, so the toggle and count view are re-enabled either way.
        holder.binding.likeCheckBox.isEnabled = true
        holder.binding.likeCount.isEnabled = true
    }
}
