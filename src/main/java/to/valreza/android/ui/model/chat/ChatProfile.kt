/*
 * Pairs the current user's and the other party's profiles; either may be null.
 */
package to.valreza.android.ui.model.chat

import to.valreza.android.model.Profile

data class ChatProfile(
    val myProfile: Profile?,
    val otherProfile: Profile?
)
