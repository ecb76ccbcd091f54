/*
 * Shares one LiveData boolean, starting false, across the screens that obtain this ViewModel from
 * the same owner.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * `Boolean` flag `LiveData`
 * @property flag `Boolean` flag
 */

@StabilityInferred(parameters = 0)
class BooleanFlagViewModel(app: Application) : AndroidViewModel(app) {
  val flag = MutableLiveData(false)
}
