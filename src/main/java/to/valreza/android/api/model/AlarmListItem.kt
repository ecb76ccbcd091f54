/*
 * Value type holding an alarm's id, description, image URLs, visibility flags and creation time;
 * detailedImageUrl defaults to null.
 */
package to.valreza.android.api.model

import org.threeten.bp.Instant

data class AlarmListItem(
    val aid: String,
    val description: String,
    val profileImageUrl: String,
    val isDetailedImageVisible: Boolean,
    val detailedImageUrl: String? = null,
    val isButtonVisible: Boolean,
    val createdAt: Instant,
)
