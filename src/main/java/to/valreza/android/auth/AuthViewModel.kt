/*
 * Merges three boolean LiveData sources into one readiness signal and holds the sign-up form data.
 * The repository flag, submitRequested and termsAccepted each store their latest value in a
 * private flag and then re-run the shared readiness check. requestSubmit feeds the second source
 * and also pushes true to the repository's state store.
 */
package to.valreza.android.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import to.valreza.android.model.EmailSignUpAuthInfo
import to.valreza.android.repo.ValrezaRepository

class AuthViewModel(
	app: Application,
) : AndroidViewModel(app) {
	val repository = ValrezaRepository.getInstance()
	private var sessionReady = false
	private var emailVerified = false
	private var phoneVerified = false
	/**
	 * Only ever set to true, because tryEmitReady never writes false, so it keeps its value even
	 * if a source later emits false.
	 */
	private val readyToProceed = MediatorLiveData<Boolean>()
	val submitRequested = MutableLiveData<Boolean>()
	val termsAccepted = MutableLiveData<Boolean>()
	val isSignedIn get() = repository.stateStore.isSignedUpInCurrentSession
	val readyToProceedLiveData: MediatorLiveData<Boolean> get() = readyToProceed

	var signUpInfo = EmailSignUpAuthInfo()

	// Emits only once the session is ready and at least one of the other two flags is set.
	private fun tryEmitReady() {
		if (sessionReady && (emailVerified || phoneVerified)) {
			readyToProceed.value = true
		}
	}

	/**
	 * Null arguments leave the matching field unchanged, so callers pass only the fields that
	 * changed; each non-null one replaces signUpInfo with a fresh copy.
	 */
	fun updateSignUpInfo(
		email: String? = null,
		password: String? = null,
		nonce: String? = null,
		locale: String? = null,
		country: String? = null,
	) {
		if (email != null) {
			signUpInfo = signUpInfo.copy(email = email)
		}
		if (password != null) {
			signUpInfo = signUpInfo.copy(password = password)
		}
		if (nonce != null) {
			signUpInfo = signUpInfo.copy(nonce = nonce)
		}
		if (locale != null) {
			signUpInfo = signUpInfo.copy(locale = locale)
		}
		if (country != null) {
			signUpInfo = signUpInfo.copy(country = country)
		}
	}

	companion object {
		const val TAG = "AuthVM"
	}

	init {
		// Each source stores its latest value before the shared check, so readiness uses the last
		// value of all three; for example, flag true plus termsAccepted true emits even if
		// submitRequested never fired.
		readyToProceed.addSource(repository.userLoggedIn) {
			sessionReady = it
			tryEmitReady()
		}
		readyToProceed.addSource(submitRequested) {
			emailVerified = it
			tryEmitReady()
		}
		readyToProceed.addSource(termsAccepted) {
			phoneVerified = it
			tryEmitReady()
		}
	}

	fun logOut() {
		repository.logOutAsync(viewModelScope)
	}

	/**
	 * While readyToProceedLiveData is observed, this set runs the submitRequested source, so
	 * emailVerified is set before the state store update.
	 */
	fun requestSubmit() {
		submitRequested.value = true
		repository.stateStore.isSignedUpInCurrentSession = true
	}
}
