/*
 * Tracks the chosen report reason. isReportItemSelected emits true only for a non-blank string,
 * and it emits nothing until a value is first set.
 */
package to.valreza.android.ui.videochat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class VideoChatReportViewModel(app: Application) : AndroidViewModel(app) {

    val selectedReportItem = MutableLiveData<String>()
    val isReportItemSelected = selectedReportItem.map { it.isNotBlank() }
}
