/*
 * Backs a bank-withdrawal input screen by loading the list of withdrawal banks when it is created
 * and publishing it, with loading, progress, verification and error state, through read-only
 * LiveData wrappers over private mutable holders. Loading runs in a coroutine on viewModelScope,
 * so every update uses postValue. The phone-verification helpers only forward to the repository
 * with the fixed country code "KR". The verification step drives isPhoneNumberVerified. A failed
 * load is reported through errorMessage and verificationResult.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.RequestVerificationCodeResponse
import to.valreza.android.api.model.VerifyVerificationCodeResponse
import to.valreza.android.model.CodeVerificationSteps
import to.valreza.android.model.WithdrawBank
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class WithdrawInputBankKrViewModel @Inject constructor(
    app: Application
) : AndroidViewModel(app) {

    companion object {
        const val TAG = "WithdrawInputBankKrVm"
    }

    /**
     * paymentRepository is read from repository, so these two initializers must keep this order.
     */
    private val repository : ValrezaRepository = ValrezaRepository.getInstance()
    private val paymentRepository : PaymentRepository = repository.paymentRepository

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Stays null until getBankInfos posts a result, and stays null if the load throws.
     */
    private val mutableBankInfos = MutableLiveData<List<WithdrawBank>?>(null)
    val bankInfos : LiveData<List<WithdrawBank>?> = mutableBankInfos

    private val mutableInProgress = MutableLiveData(false)
    val inProgress : LiveData<Boolean> = mutableInProgress

    val mutableEnabled = MutableLiveData(false)

    // 인증 상태
    val mutableSteps : MutableLiveData<CodeVerificationSteps> =
        MutableLiveData(CodeVerificationSteps.INITIAL)

    /**
     * Derived from mutableSteps, so it is true only while the step is VERIFIED and changes
     * whenever the step is set.
     */
    val isPhoneNumberVerified: LiveData<Boolean> = mutableSteps.map {
        it == CodeVerificationSteps.VERIFIED
    }

    // 인증 요청 Toggle
    private val mutableVerificationRequested = MutableLiveData(false)
    val verificationRequested: LiveData<Boolean> = mutableVerificationRequested

    // 오류 표시
    private val mutableErrorMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val errorMessage: LiveData<String> = mutableErrorMessage

    // 인증 결과 표시
    private val mutableVerificationResult : SingleLiveEvent<Boolean> = SingleLiveEvent()
    val verificationResult : LiveData<Boolean> = mutableVerificationResult

    /**
     * The init block sits after every property initializer, so initialize() runs with the
     * repositories and LiveData holders already assigned.
     */
    init {
        initialize()
    }

    fun hideLoading() {
        mutableLoading.postValue(false)
    }

    /**
     * Suspends on the repository call, and any exception reaches the catch blocks in initialize.
     */
    private suspend fun getBankInfos() {
        val infos = paymentRepository.getWithdrawBankInfos()
        mutableBankInfos.postValue(infos)
    }

    fun showLoading() {
        mutableLoading.postValue(true)
    }

    fun setInProgress(inProgress: Boolean) {
        mutableInProgress.postValue(inProgress)
    }

    suspend fun requestVerificationCode(phoneNumb: String): RequestVerificationCodeResponse {
        return repository.requestVerificationCode(
            phoneNumb = phoneNumb,
            regionCode = "KR",
            isSignUp = false,
            toUserOnly = false
        )
    }

    suspend fun verifyCode(phoneNumb: String, verificationCode: String): VerifyVerificationCodeResponse {
        return repository.verifyVerificationCode(
            phoneNumb = phoneNumb,
            regionCode = "KR",
            verificationCode = verificationCode
        )
    }

    /**
     * verificationRequested becomes true only after the bank list has loaded, because an exception
     * from getBankInfos skips that post. Calling this again repeats the whole load.
     */
    fun initialize() {
        viewModelScope.valrezaLaunch(
            Dispatchers.IO
        ) {
            try {
                getBankInfos()
                mutableVerificationRequested.postValue(true)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(
                    TAG,
                    "failed to initialize, api",
                    e
                )
                mutableErrorMessage.postValue(e.apiError?.desc)
                mutableVerificationResult.postValue(false)
            } catch (e: Exception) {
                Log.errorWithThrowable(
                    TAG,
                    "failed to initialize",
                    e
                )
                ValrezaSentry.capture(e)
                // For any other failure the message posted is null, so errorMessage observers must
                // handle null as well as text.
                mutableErrorMessage.postValue(null)
                mutableVerificationResult.postValue(false)
            }
        }
    }
}
