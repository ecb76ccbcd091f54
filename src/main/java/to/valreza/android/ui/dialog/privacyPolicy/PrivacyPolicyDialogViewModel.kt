/*
 * Holds the privacy policy dialog's state: three independent check marks in a StateFlow, and a
 * page stack whose top page is published as LiveData. The toggle and reset calls each replace the
 * state inside update. navigateTo and popBack change the stack and post its new top page. The page
 * flags and the toolbar title are mapped from that posted page.
 */
package to.valreza.android.ui.dialog.privacyPolicy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.ui.model.privacyPolicyDialog.PrivacyPolicyDialogPage
import to.valreza.android.ui.model.privacyPolicyDialog.PrivacyPolicyDialogUiState
import to.valreza.android.utils.Log

class PrivacyPolicyDialogViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * UI state
     */
    private val mutableUiState = MutableStateFlow(
        PrivacyPolicyDialogUiState(checkedService = false, checkedPrivacy = false, checkedMarketing = false)
    )
    val uiState = mutableUiState.asStateFlow()

    /**
     * Each toggle flips only its own flag inside update, so toggles of different boxes do not
     * overwrite one another.
     */
    fun toggleService() = mutableUiState.update {
        it.copy(checkedService = !it.checkedService)
    }

    fun togglePrivacy() = mutableUiState.update {
        it.copy(checkedPrivacy = !it.checkedPrivacy)
    }

    fun toggleMarketing() = mutableUiState.update {
        it.copy(checkedMarketing = !it.checkedMarketing)
    }

    fun resetDialogState() = mutableUiState.update {
        it.copy(
            checkedService = false,
            checkedPrivacy = false,
            checkedMarketing = false
        )
    }

    // Clears the first field of the state to null; the check marks stay as they are.
    fun uncheckAll() = mutableUiState.update {
        it.copy(null)
    }

    /**
     * Navigation.
     */
    private val pageStack = mutableListOf<PrivacyPolicyDialogPage>()
    /**
     * This is null until the first navigateTo, so both page flags read false and the title is
     * empty before any page is shown.
     */
    private val currentPageData = MutableLiveData<PrivacyPolicyDialogPage?>(null)
    private val currentPage = currentPageData as LiveData<PrivacyPolicyDialogPage?>
    val isCurrentPageHome = currentPage.map {
        it == PrivacyPolicyDialogPage.HOME
    }
    /**
     * This is true only for TERMS, PP and MARKETING; HOME and null map to false.
     */
    val isCurrentPageViewView = currentPage.map {
        when (it) {
            PrivacyPolicyDialogPage.TERMS -> true
            PrivacyPolicyDialogPage.PP -> true
            PrivacyPolicyDialogPage.MARKETING -> true
            else -> false
        }
    }

    private val _toolbarTitleTextBinding = currentPage.map {
        when (it) {
            PrivacyPolicyDialogPage.TERMS -> getApplication<Application>().getString(R.string.settings_terms_title)
            PrivacyPolicyDialogPage.PP -> getApplication<Application>().getString(R.string.settings_privacy_title)
            PrivacyPolicyDialogPage.MARKETING -> getApplication<Application>().getString(R.string.settings_marketing_title)
            else -> ""
        }
    }

    fun getToolbarTitle() = _toolbarTitleTextBinding

    private val loadingState = MutableLiveData(false)
    private val loading = loadingState as LiveData<Boolean>
    fun isLoading() = loading
    /**
     * postValue lets any thread set the flag, and observers see the change on the main thread once
     * the post runs.
     */
    fun setLoading(isLoading: Boolean) = loadingState.postValue(isLoading)

    companion object {
        const val TAG = "PpDialogVM"
    }

    /**
     * Navigation methods
     */

    fun popBack(): Boolean {
        // This drops the top page, then shows the page now on top. For example, [HOME, TERMS]
        // becomes [HOME], HOME is posted, and true is returned. Popping again empties the stack:
        // nothing is posted, currentPage stays HOME, and false is returned.
        pageStack.removeLastOrNull()

        val destinationPage = pageStack.lastOrNull()
        Log.debug(TAG, "popBack, destination page: $destinationPage")

        var isPopped = false

        if (destinationPage != null) {
            isPopped = true
            currentPageData.postValue(destinationPage)
        }

        return isPopped
    }

    /**
     * Pushes the page onto the stack and makes it the current page.
     */
    fun navigateTo(page: PrivacyPolicyDialogPage) {
        // The new page is now the top, so the posted value is always this page; because postValue
        // is asynchronous, currentPage reflects it only later.
        pageStack.add(page)
        val currentPage = pageStack.lastOrNull()
        currentPageData.postValue(currentPage)
        Log.debug(TAG, "goToPage, current page: $currentPage")
    }
}
