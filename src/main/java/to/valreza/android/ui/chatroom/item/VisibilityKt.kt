/*
 * Maps whether the receiver is among the listed values to a View visibility constant.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View

fun <T> T.goneIfContains(vararg values: T): Int {
    return if (values.contains(this)) View.GONE else View.VISIBLE
}

fun <T> T.goneIfAbsent(vararg values: T): Int {
    return if (values.contains(this)) View.VISIBLE else View.GONE
}
