/*
 * Builds one fixed RecommendUiItem for previews. Its description is a MutableStateFlow that
 * already holds text, so RecommendItem shows that text at once instead of the blank initial value.
 */
package to.valreza.android.ui.chat.chatRoomListScreen.recommned

import kotlinx.coroutines.flow.MutableStateFlow
import to.valreza.android.ui.model.chatRoomList.RecommendUiItem
import to.valreza.android.ui.model.profile.ProfileImageInfo

val sampleItem = RecommendUiItem(
    uid = "12345abcde",
    profileImageInfo = ProfileImageInfo(
        "https://example.com/profiles/john_doe_2023.jpg",
        false
    ),
    name = "John Doe",
    description = MutableStateFlow("Enthusiastic traveler and amateur photographer. Love exploring new cultures."),
)

// The sample item, for previews that ask for one by call.
fun sampleRecommendItem(): RecommendUiItem = sampleItem
