/*
 * A view model with access to the Application and no state or methods of its own.
 */
package to.valreza.android.ui.home.category

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class ExploreCategoryAndroidViewModel(app: Application) : AndroidViewModel(app)
