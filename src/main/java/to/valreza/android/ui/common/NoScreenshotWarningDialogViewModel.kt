/*
 * Holds the enabled state of a no-screenshot warning dialog's confirm button. A writable input
 * feeds a read-only view of it.
 */
package to.valreza.android.ui.common

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

class NoScreenshotWarningDialogViewModel(app: Application): AndroidViewModel(app) {

	companion object {
		const val TAG = "NoScrWarningDialogVM"
	}

	/**
	 * Input that enables the confirm button in the dialog.
	 */
	val confirmEnabledInput = MutableLiveData(false)

	/**
	 * Maps a null input to false, so observers only ever get true or false.
	 */
	val isConfirmButtonEnabled: LiveData<Boolean> = confirmEnabledInput.map { it == true }

}
