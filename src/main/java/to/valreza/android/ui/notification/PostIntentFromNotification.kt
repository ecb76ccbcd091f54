/*
 * The post-detail intent that NotificationHandleActivity opens for post notifications: the
 * IntentUtils detail intent for postId, marked with the "fromNotification" extra the handler
 * passes.
 */
package to.valreza.android.ui.notification

import android.content.Context
import android.content.Intent
import to.valreza.android.utils.IntentUtils

internal fun IntentUtils.getPostIntent(
    context: Context,
    postId: String,
    fromNotification: Boolean
): Intent = getPostDetailIntent(context, postId).putExtra("fromNotification", fromNotification)
