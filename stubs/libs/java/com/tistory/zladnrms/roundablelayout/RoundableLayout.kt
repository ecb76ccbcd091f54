/*
 * Stand-in for roundablelayout's RoundableLayout (not served by any registry): a ConstraintLayout
 * whose content is clipped to its background's outline, so a rounded background rounds the
 * children too.
 */
package com.tistory.zladnrms.roundablelayout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class RoundableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        clipToOutline = true
    }
}
