/*
 * Contract for objects that expose a view, which may be null.
 */
package app.view

import android.view.View

interface ViewProvider {
    val view: View?
}
