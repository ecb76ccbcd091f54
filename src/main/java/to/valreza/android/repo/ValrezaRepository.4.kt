/*
 * Acts as the app's central data hub: it holds the session state, sub-repositories and a few hot
 * flows, and wraps API calls and key-value database writes in suspend functions. afterInit wires
 * the long-lived work: auth user changes feed sync, analytics and event tracking, token changes
 * feed onTokenUidChanged, and initial sync and temp-file cleanup are launched. Each afterInit call
 * adds another permanent observer and collector, so it belongs once, after construction.
 */
package to.valreza.android.repo

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.CheckEmailVerificationCodeRequest
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.CheckEmailVerificationCodeRequestResult
import to.valreza.android.model.EmailVerificationFailureData
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.AnalyticsManager
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch

class ValrezaRepository {

    private val application: ValrezaApplication

    val screeningRepository: ScreeningRepository

    val relationshipRepository: RelationshipRepository

    val settingRepository: SettingRepository

    val rouletteRepository: RouletteRepository

    /**
     * Private and mutable, but callers only see it through the read-only stateStore getter.
     */
    private var _stateStore: SessionData

    private val authUserLiveData: MutableLiveData<AuthUser>

    val stateStore: SessionData
        get() = _stateStore

    /**
     * Holds the latest conversion data, replaced wholesale by setConversionData.
     */
    private val conversionDataFlow: MutableStateFlow<AppsFlyerConversionData?>

    private val tempFileUtils: TempFileUtils

    fun afterInit() {
        // observeForever has no lifecycle owner, so this observer is never removed automatically;
        // null users are skipped.
        authUserLiveData.observeForever {
            Log.d("ValrezaRepo", "authUser observed, authUser: $it")
            if (it != null) {
                syncAuthUser(it)
                AnalyticsManager.setUser(it)
                InAppEventTracker.getInstance().identifyUser(it)
            }
        }

        application.scope.valrezaLaunch {
            // Keying on uid means a token refresh for the same user does not re-trigger. The
            // StateFlow starts at null, so onTokenUidChanged may first receive null.
            val tokenFlowOnUidChanged = tokenFlow
                .distinctUntilChangedBy { it.uid }
                .stateIn(this, SharingStarted.Eagerly, null)
            tokenFlowOnUidChanged.collect {
                onTokenUidChanged(it)
            }
        }

        // A separate IO scope keeps initialSync off the main thread.
        createScope(Dispatchers.IO).valrezaLaunch {
            initialSync()
        }

        application.scope.valrezaLaunch {
            // Runs in the application scope: temp files are cleared first, then old copied files.
            tempFileUtils.clearTempFiles()
            tempFileUtils.clearOldCopiedFiles()
        }
    }

    private val uriFlow: MutableStateFlow<Uri?>

    fun setUri(uri: Uri?) {
        uriFlow.value = uri
    }

    /**
     * 이메일 인증 코드 확인. API 오류는 오류 이름에 따른 실패 유형으로 반환
     */
    suspend fun checkEmailVerifyCode(request: CheckEmailVerificationCodeRequest): CheckEmailVerificationCodeRequestResult {
        // The ValrezaApiErrorException catch must stay above the generic one, or API errors would
        // lose their specific failure type. When apiError is null, the name becomes
        // "UnexpectedError" before mapping. Only non-API exceptions go to Sentry and map to
        // UNKNOWN_ERROR.
        return withContext(Dispatchers.IO) {
            try {
                api.checkEmailVerifyCode(request)
                CheckEmailVerificationCodeRequestResult.Success
            } catch (e: ValrezaApiErrorException) {
                Log.e("ValrezaRepo", "checkEmailVerifyCode failed, api", e)
                val name = e.apiError?.name ?: "UnexpectedError"
                CheckEmailVerificationCodeRequestResult.Failure(
                    EmailVerificationFailureData(name.toEmailVerificationFailureType(), e.apiError?.desc)
                )
            } catch (e: Exception) {
                Log.e("ValrezaRepo", "checkEmailVerifyCode failed", e)
                ValrezaSentry.capture(e)
                CheckEmailVerificationCodeRequestResult.Failure(
                    EmailVerificationFailureData(EmailVerificationFailureType.UNKNOWN_ERROR)
                )
            }
        }
    }

    /** 이메일 인증 안내창 노출 가능 여부 저장 */
    suspend fun setCheckEmailNotiVisibility(result: Boolean) {
        // The Boolean is stored as JSON text under a fixed key. replaceKeyValue overwrites any
        // earlier value, and this runs in the caller's context.
        val data = JsonUtils.toJson(result)
        db.keyValueDao().replaceKeyValue(KeyValue("Auth.checkEmailNoti.visibility", data))
    }

    /** 본인 인증이 되어있는지 확인 */
    suspend fun checkIdentified(): Boolean {
        return withContext(Dispatchers.IO) {
            // Exceptions from fetchIdentified are not caught here and reach the caller.
            val data = api.fetchIdentified()
            data.isIdentified
        }
    }

    /** 이메일 인증 여부 저장 */
    suspend fun setCheckEmailVerified(result: Boolean) {
        val data = JsonUtils.toJson(result)
        db.keyValueDao().replaceKeyValue(KeyValue("KeyValue.checkEmailVerified", data))
    }

    fun isDisplayedNoScreenshotWarning(): Boolean {
        return globalSharedPreferences.isDisplayedNoScreenshotWarning()
    }

    fun setConversionData(data: AppsFlyerConversionData?) {
        conversionDataFlow.value = data
    }

    suspend fun clearDb() {
        withContext(Dispatchers.IO) {
            // Room's clearAllTables refuses the main thread, hence the IO dispatcher.
            db.clearAllTables()
        }
    }

    // 스크린샷 경고창 관련 boolean 값 저장
    suspend fun setIsDisplayedNoScreenshotWarning(value: Boolean) {
        return withContext(Dispatchers.IO) {
            val data = JsonUtils.toJson(value)
            db.keyValueDao().replaceKeyValue(KeyValue("Notice.isDisplayedNoScreenshotWarning", data))
        }
    }
}
