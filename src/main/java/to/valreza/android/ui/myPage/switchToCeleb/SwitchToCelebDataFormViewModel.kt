/*
 * Backs a form in which the signed-in user applies to switch account type. initialize runs three
 * loads at once on viewModelScope: the user's own profile, the current application status and
 * preparation data for an agency. These loads fill the LiveData fields that the form binds to.
 * Checks come in two layers: requiredFields tracks whether gender, birthday and the content answer
 * are present, while genderValid and birthdayValid are combined into isInputValid. nextBtnEnabled
 * needs both layers, accepted terms and no submission in progress.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.ApplyUserTypeSwitchPayload
import to.valreza.android.api.model.ValidateUserTypeSwitchApplicationResponse
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.joinLiveData

class SwitchToCelebDataFormViewModel(
    app: Application
) : AndroidViewModel(app) {

    private val api: ValrezaApi = ValrezaApi.getInstance()
    private val repository: ValrezaRepository = ValrezaRepository.getInstance()

    val applicationStatus = MutableLiveData<String?>(null)

    lateinit var uid: String

    val name = MutableLiveData<String>()
    val username = MutableLiveData<String>()
    val birthday = MutableLiveData<String>() // format: yyyy-MM-dd

    val gender = MutableLiveData<String>()  // 'female', 'male'

    val suggestedAgencyCode = MutableLiveData<String>()
    val useAgency = MutableLiveData<Boolean>(false)

    val sexualContentIncluded = MutableLiveData<Boolean?>(null)
    /**
     * A null answer maps to false in both bindings, so neither choice shows as selected until
     * setSexualContentIncluded is called.
     */
    val isSexualContentIncludedYesBinding: LiveData<Boolean> = sexualContentIncluded.map { it == true }
    val isSexualContentIncludedNoBinding: LiveData<Boolean> = sexualContentIncluded.map { it == false }

    fun setSexualContentIncluded(value: Boolean) {
        sexualContentIncluded.value = value
    }

    /**
     * The network call runs on the IO dispatcher, and the result is assigned after withContext
     * returns to the caller's context, which is the main dispatcher of viewModelScope when called
     * from initialize.
     */
    private suspend fun syncApplicationStatus() {
        val application = withContext(Dispatchers.IO) {
            api.fetchUserTypeSwitchApplication()
        }

        applicationStatus.value = application.application?.applicationStatus
    }

    /**
     * Non-null arguments take priority over the fetched profile; for example, passing gender
     * "female" keeps it even if the profile holds "male", while null falls back to the profile
     * value.
     */
    private suspend fun syncMyProfile(gender: String? = null, birth: String? = null) {
        val profile = repository.getMyProfile()

        val user = profile.user

        // uid is lateinit, so buildPayload throws until this line has run.
        uid = user.uid
        name.value = user.name
        username.value = user.username
        birthday.value = birth ?: user.birthday
        this.gender.value = gender ?: user.gender
    }

    suspend fun validateData(payload: ApplyUserTypeSwitchPayload): ValidateUserTypeSwitchApplicationResponse {
        return withContext(Dispatchers.IO) {
            api.validateUserTypeSwitchApplication(payload.toApplyUserTypeSwitchRequest())
        }
    }

    /**
     * Each !! throws if that field is still null; nextBtnEnabled only checks gender, birthday and
     * the content answer, not name or username.
     */
    fun buildPayload(): ApplyUserTypeSwitchPayload {
        return ApplyUserTypeSwitchPayload(
            uid = uid,
            username = username.value!!,
            birthDay = birthday.value!!,
            name = name.value!!,
            gender = gender.value!!,
            agencyCode = suggestedAgencyCode.value,
            certifyImage = null,
            asSexualCeleb = sexualContentIncluded.value!!
        )
    }

    /**
     * The three children are independent because each writes different fields; joinAll suspends
     * until all of them finish.
     */
    suspend fun initialize(argsGender: String? = null, argsBirth: String? = null) {
        with(viewModelScope) {
            listOf(
                launch { syncMyProfile(argsGender, argsBirth) },
                launch { syncApplicationStatus() },
                launch { prepareUserTypeSwitch() }
            ).joinAll()
        }
    }

    private suspend fun prepareUserTypeSwitch() {
        val response = withContext(Dispatchers.IO) {
            api.prepareUserTypeSwitch()
        }

        useAgency.value = response.useAgency
        // A missing code becomes an empty string, so buildPayload sends "" instead of null.
        suggestedAgencyCode.value = response.suggestedAgencyCode ?: ""
    }

    /**
     * The instant is formatted in the device's zone, so an instant late in the UTC day can become
     * the next calendar day in a zone ahead of UTC. postValue applies the value later, so a read
     * right after the call may still see the old birthday.
     */
    fun setBirthday(instant: Instant) {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            .withZone(ZoneId.systemDefault())

        birthday.postValue(formatter.format(instant))
    }

    /**
     * Applies the birthday picked on the form; it is stored the same way as setBirthday.
     */
    fun applyBirthday(instant: Instant) = setBirthday(instant)

    // Step 1: 필수 입력 확인
    // gender / birthday / sexual content flag
    val requiredFields: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Each source updates only its own entry, then the mediator emits whether all three are
        // true; for example, gender "male" with a birthday but a null answer emits false.
        val validatedMap: MutableMap<String, Boolean> = mutableMapOf(
            "gender" to false,
            "birthday" to false,
            "isSexualContentIncluded" to false
        )

        value = false

        this.addSource(gender) { value ->
            validatedMap["gender"] = value != null && listOf("female", "male").contains(value)

            this.value = validatedMap.all { it.value }
        }

        this.addSource(birthday) { value ->
            validatedMap["birthday"] = value?.isNotBlank() ?: false

            this.value = validatedMap.all { it.value }
        }

        this.addSource(sexualContentIncluded) {
            // Either answer, true or false, counts as filled; only null fails.
            validatedMap["isSexualContentIncluded"] = it != null

            this.value = validatedMap.all { it.value }
        }
    }

    val submitting = MutableLiveData<Boolean>(false)

    val termAccepted = MutableLiveData<Boolean>().apply { value = false }

    // Step 2: 입력된 결과에 대한 정합성 검증
    val genderValid = MutableLiveData<Boolean>().apply { value = false }
    val birthdayValid = MutableLiveData<Boolean>().apply { value = false }

    /**
     * Both flags start false and nothing in this class changes them, so this stays false until
     * another class sets them to true.
     */
    val isInputValid: LiveData<Boolean> = ValrezaTransformations.joinLiveData(
        genderValid, birthdayValid
    ).map {
        it.first && it.second
    }

    /**
     * Setting submitting to true disables the button even when every check passes.
     */
    val nextBtnEnabled: LiveData<Boolean> = ValrezaTransformations.joinLiveData(
        termAccepted, requiredFields, isInputValid, submitting
    ).map { (isTermAccepted, isRequiredFilled, isValid, isSubmitting) ->
        isTermAccepted && isRequiredFilled && isValid && !isSubmitting
    }

    companion object {
        const val TAG = "SwitchToCelebDataFormVM"
    }
}
