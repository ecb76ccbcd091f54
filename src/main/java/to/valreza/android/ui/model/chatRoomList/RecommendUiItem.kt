/*
 * Describes a recommended profile whose description arrives as a Flow that may emit several
 * values.
 */
package to.valreza.android.ui.model.chatRoomList

import kotlinx.coroutines.flow.Flow
import to.valreza.android.ui.model.profile.ProfileImageInfo

data class RecommendUiItem(
    val uid: String,
    val profileImageInfo: ProfileImageInfo,
    val name: String,
    val description: Flow<String>,
)
