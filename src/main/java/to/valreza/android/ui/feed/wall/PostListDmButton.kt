/*
 * The message button of a wall's header. Besides enabled/disabled it has an in-active look, used
 * while the wall's owner is blocked: the button stays clickable but is drawn faded.
 */
package to.valreza.android.ui.feed.wall

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

class PostListDmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialButton(context, attrs) {
    var isInActive: Boolean = false
        set(value) {
            field = value
            alpha = if (value) 0.4f else 1f
        }
}
