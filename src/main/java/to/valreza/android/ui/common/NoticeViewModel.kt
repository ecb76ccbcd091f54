/*
 * An AndroidViewModel that holds the Application and adds no state or behavior.
 */
package to.valreza.android.ui.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class NoticeViewModel(app: Application) : AndroidViewModel(app)
