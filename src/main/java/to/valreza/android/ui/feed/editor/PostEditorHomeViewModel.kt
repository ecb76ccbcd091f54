/*
 * Gives the post editor home screen the signed-in user and the prohibited words list as LiveData,
 * both taken from the shared ValrezaRepository instance. It keeps no state of its own beyond those
 * references.
 */
package to.valreza.android.ui.feed.editor

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import to.valreza.android.model.AuthUser
import to.valreza.android.repo.ValrezaRepository

class PostEditorHomeViewModel(app: Application) : AndroidViewModel(app) {

    companion object {
        const val TAG = "PostEditorHomeVM"
    }

    private val repository = ValrezaRepository.getInstance()
    private val prohibitedWordsRepository = repository.prohibitedWordsRepository

    var authUser: LiveData<AuthUser> = repository.authUserLive

    fun getProhibitedWords(): LiveData<List<String>> = prohibitedWordsRepository.prohibitedWordsLive
}
