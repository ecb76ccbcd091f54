/*
 * Converts the events response into the app's CurrentEvents model. Each event item becomes a
 * CurrentEvent.Event with a locale-specific landing path and image URL, and each notice item
 * becomes a CurrentEvent.Notice.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass
import to.valreza.android.model.CurrentEvent
import to.valreza.android.model.CurrentEvents

@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
data class FetchCurrentEventsResponse(
    val events: List<EventItemResponse>,
    val notices: List<NoticeItemResponse>,
) {
    /**
     * Any locale other than Korean gets the English path and image, while the title and all notice
     * fields are copied unchanged.
     */
    fun toCurrentEvents(isLocaleKo: Boolean): CurrentEvents {
        return CurrentEvents(
            events.map {
                CurrentEvent.Event(
                    it.id,
                    if (isLocaleKo) it.landingPath.ko else it.landingPath.en,
                    if (isLocaleKo) it.images.ko.url else it.images.en.url,
                    it.intervalUntilNextExposureOnClickClose,
                    it.title,
                )
            },
            notices.map {
                CurrentEvent.Notice(
                    it.id,
                    it.path,
                    it.isAuthRequired,
                )
            },
        )
    }
}
