/*
 * Two live badge kinds, marked @Immutable so Compose treats them as stable.
 */
package to.valreza.android.ui.model.profile

import androidx.compose.runtime.Immutable

@Immutable
enum class LiveBadgeType {
    LIVE_ALL,
    LIVE_SUBSCRIBER
}
