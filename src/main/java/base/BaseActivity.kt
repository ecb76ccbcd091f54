/*
 * Base of the app's activities (ValrezaActivity and the push trampoline extend it): an
 * AppCompatActivity with the view-lookup hooks a subclass may back with its own cache. By default
 * nothing is cached, so findCachedView is a plain findViewById and clearViews has nothing to drop.
 */
package base

import android.view.View
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    open fun clearViews() {
    }

    open fun findCachedView(id: Int): View? = findViewById(id)
}
