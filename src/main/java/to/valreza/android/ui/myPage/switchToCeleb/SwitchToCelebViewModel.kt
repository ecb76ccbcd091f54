/*
 * Keeps the switch-to-celeb flow's birthday, gender, file and payload in a SavedStateHandle, so
 * the values are saved with this ViewModel's state. It also holds a loadingState flag for the UI.
 * Each getter returns null until its setter has been called. Setting a value again replaces the
 * earlier one.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import java.io.File
import to.valreza.android.api.model.ApplyUserTypeSwitchPayload

class SwitchToCelebViewModel(app: Application, private val savedStateHandle: SavedStateHandle) :
    AndroidViewModel(app) {

    /**
     * Public and mutable, so any caller can change it. It starts as false.
     */
    val loadingState = MutableLiveData<Boolean>(false)

    fun getBirthday(): String? {
        return savedStateHandle.get(BIRTHDAY_KEY)
    }

    fun getGender(): String? {
        return savedStateHandle.get(GENDER_KEY)
    }

    /**
     * Returns whatever File was stored. It does not check that the file still exists.
     */
    fun getFile(): File? {
        return savedStateHandle.get(FILE_KEY)
    }

    fun getPayload(): ApplyUserTypeSwitchPayload? {
        return savedStateHandle.get(PAYLOAD_KEY)
    }

    fun setBirthday(birthday: String) {
        savedStateHandle.set(BIRTHDAY_KEY, birthday)
    }

    fun setGender(gender: String) {
        savedStateHandle.set(GENDER_KEY, gender)
    }

    fun setFile(file: File) {
        savedStateHandle.set(FILE_KEY, file)
    }

    fun setPayload(payload: ApplyUserTypeSwitchPayload) {
        savedStateHandle.set(PAYLOAD_KEY, payload)
    }

    companion object {
        private const val TAG = "SwitchToCelebVM"
        /**
         * These prefixed keys differ from the plain "gender" and "birth" argument names, so values
         * set here never overwrite navigation arguments held in the same handle.
         */
        private const val FILE_KEY = "switchToCeleb.file"
        private const val PAYLOAD_KEY = "switchToCeleb.payload"
        private const val GENDER_KEY = "switchToCeleb.gender"
        private const val BIRTHDAY_KEY = "switchToCeleb.birthday"
    }
}
