/*
 * Turns the data payload of a Firebase push message into notification images, always loaded on the
 * IO dispatcher. getIconBitmap picks one image by message type. getBitmapsForRemoteView fetches a
 * profile image and, for post-created messages, a second image concurrently. Both delegate to
 * getImageUrlBitmap or getProfileBitmap, which wrap ValrezaGlide.loadThumbnail at a square
 * profileSizePx size and turn any exception into a logged null, so callers only ever get a bitmap
 * or null.
 */
package to.valreza.android.service

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log

class NotificationHelper {

    companion object {
        const val TAG = "NotificationHelper"

        suspend fun getIconBitmap(context: Context, remoteMessage: RemoteMessage): Bitmap? = withContext(Dispatchers.IO) {
            val type = remoteMessage.data["type"]
            val fromUid = remoteMessage.data["fromUid"]
            val uid = remoteMessage.data["uid"]
            val imageUrl = remoteMessage.data["imageUrl"]
            val profileUrl = remoteMessage.data["profileUrl"] ?: ""
            // A message without fromUid yields no icon, whatever its type.
            if (fromUid == null) return@withContext null

            // Chat, AI twin chat, video chat, gift and purchased-media messages show the message's
            // imageUrl rather than the sender profile; a missing imageUrl gives null.
            if (
                type == MessagingService.MessageType.CHAT.value ||
                type == MessagingService.MessageType.CHAT_AI_TWIN.value ||
                type == MessagingService.MessageType.VIDEO_CHAT.value ||
                type == MessagingService.MessageType.GIFT.value ||
                type == MessagingService.MessageType.PURCHASE_MEDIA.value
            ) {
                return@withContext getImageUrlBitmap(context, imageUrl)
            }

            // Star recommendations are the only type drawn from profileUrl; a missing key was
            // turned into an empty string above, so the null check in getProfileBitmap never
            // triggers from here.
            if (type == MessagingService.MessageType.STAR_RECOMMEND.value) {
                return@withContext getProfileBitmap(context, profileUrl)
            }

            if (type == MessagingService.MessageType.POST_CREATED.value ||
                type == MessagingService.MessageType.POST_LIKE.value ||
                type == MessagingService.MessageType.POST_REPLIED.value ||
                type == MessagingService.MessageType.PURCHASE_PAY_POST.value
            ) {
                return@withContext getImageUrlBitmap(context, imageUrl)
            }

            // Any other type, or a missing type key, gets no icon.
            return@withContext null
        }

        suspend fun getImageUrlBitmap(context: Context, imageUrl: String?): Bitmap? = withContext(Dispatchers.IO) {
            try {
                // The null check sits inside the try, so both a missing URL and a failed load end
                // in null.
                if (imageUrl == null) return@withContext null
                val uri = Uri.parse(imageUrl)
                ValrezaGlide.loadThumbnail(context, uri, ValrezaGlide.getProfileSizePx(), ValrezaGlide.getProfileSizePx())
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to load image bitmap", e)
                null
            }
        }

        suspend fun getProfileBitmap(context: Context, profileUrl: String?): Bitmap? {
            if (profileUrl == null) return null
            return withContext(Dispatchers.IO) {
                try {
                    val uri = Uri.parse(profileUrl)
                    // Loads at the same square size as getImageUrlBitmap; the extra true argument
                    // is the only difference between the two loads.
                    ValrezaGlide.loadThumbnail(context, uri, ValrezaGlide.getProfileSizePx(), ValrezaGlide.getProfileSizePx(), true)
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "failed to load profile bitmap", e)
                    null
                }
            }
        }

        suspend fun getBitmapsForRemoteView(
            context: Context,
            remoteMessage: RemoteMessage
        ) = withContext(Dispatchers.IO) {
            val type = remoteMessage.data["type"]
            val fromUid = remoteMessage.data["fromUid"]
            val extraImageUrl = remoteMessage.data["imageUrl"]
            val profileUrl = remoteMessage.data["profileUrl"] ?: ""

            // Both loads start before either is awaited, so they run concurrently inside this
            // withContext scope, which waits for both.
            val profileBitmapDeferred = async { getProfileBitmap(context, profileUrl) }

            // Only post-created messages get a second image; for every other type the pair's
            // second value is null.
            val extraImageBitmapDeferred = if (type == MessagingService.MessageType.POST_CREATED.value) {
                async { getImageUrlBitmap(context, extraImageUrl) }
            } else {
                null
            }

            Pair(profileBitmapDeferred.await(), extraImageBitmapDeferred?.await())
        }
    }
}
