/*
 * Parcelable enum recording where the create-content dialog was opened: main navigation or an
 * album notice.
 */
package to.valreza.android.ui.model.dialog.createContent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class CreateContentDialogShownFrom : Parcelable {
    MAIN_NAV,
    ALBUM_NOTICE_ALL,
    ALBUM_NOTICE_VIP,
    ALBUM_NOTICE_SUBSCRIBER,
    ALBUM_NOTICE_SUBSCRIBER_WILL_BE_EXPIRED,
    ALBUM_NOTICE_FREE
}
