/*
 * Two parcelable kinds of current event share an id through the sealed base: Event carries a
 * landing path, image, title and re-show interval, and Notice carries a path and an auth flag.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CurrentEvent : Parcelable {
    abstract val id: String

    @Parcelize
    data class Event(
        override val id: String,
        val landingPath: String,
        val imageUrl: String,
        val intervalOnNextShow: Long,
        val title: String
    ) : CurrentEvent()

    @Parcelize
    data class Notice(
        override val id: String,
        val path: String,
        val isAuthRequired: Boolean
    ) : CurrentEvent()
}
