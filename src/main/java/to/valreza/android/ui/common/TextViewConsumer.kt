/*
 * Lets a caller apply its own setup to a given TextView.
 */
package to.valreza.android.ui.common

import android.widget.TextView

interface TextViewConsumer {
    fun configure(view: TextView)
}
