/*
 * Turns a regex match into the text of its first capture group, usable as a replace transform.
 */
package to.valreza.android.ui.chatroom

import kotlin.text.MatchResult

private object SameMsgIdGroupTwo : (MatchResult) -> CharSequence {
                override fun invoke(r: MatchResult): CharSequence {
                    // Index 1 exists only if the pattern defines a capturing group.
                    return r.groupValues[1]
                }
            }
