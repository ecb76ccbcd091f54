/*
 * Drives a form where the user enters the extra details a membership plan asks for about
 * targetUid: an email, a Gmail address and/or a home address with phone number, depending on
 * additionalDataTypes. On creation it loads the owner profile and the stored values in parallel.
 * Each stored value is kept as a baseline and pushed into a LiveData the view binds to. Editable
 * inputs compare every new value with their baseline and raise a changed flag, and those flags,
 * with the updating state, decide whether submit is enabled. requestUpdate validates the inputs,
 * sends only the changed items and reports through one-shot error and data-changed events.
 */
package to.valreza.android.ui.membership.additionaldatainput

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.MembershipPlanAdditionalData
import to.valreza.android.model.MembershipPlanAdditionalDataHomeAddress
import to.valreza.android.model.MembershipPlanAdditionalDataType
import to.valreza.android.model.PostcodeSearchWebInterfaceResult
import to.valreza.android.model.Profile
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

/**
 * targetUid selects whose plan data and profile are read and written; additionalDataTypes decides
 * which sections are shown, loaded and validated.
 */
class MembershipPlanAdditionalDataInputViewModel(
    private val app: Application,
    private val targetUid: String,
    private val additionalDataTypes: Set<MembershipPlanAdditionalDataType>,
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "MemAdDataInputVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    private val profileRepository = valrezaRepository.profileRepository

    /**
     * Fixed at construction from additionalDataTypes; the view uses it to show or hide the address
     * section.
     */
    val homeAddressRequired: LiveData<Boolean> =
        MutableLiveData(additionalDataTypes.contains(MembershipPlanAdditionalDataType.HOME_ADDRESS))
    /**
     * Baselines as last loaded from the server, compared against the bound inputs to detect edits.
     */
    private var homePhoneNumber =""
    private var homePostcode = ""
    private var homeAddress = ""
    private var homeAddressDetailed = ""

    private var phoneChanged = false
    /**
     * Only setValue is overridden, but LiveData.postValue also ends in setValue on the main
     * thread, so loaded values pass through this check too. A null value leaves the changed flag
     * untouched.
     */
    val homePhoneNumberBinding = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                setHomePhoneChanged(value != homePhoneNumber)
            }

            super.setValue(value)
        }
    }

    /**
     * Postcode and address are filled only by onPostcodeSearched, so no per-keystroke comparison
     * exists for them; this flag alone marks them changed.
     */
    private var addressSearched = false
    private val homePostcodeInput = MutableLiveData("")
    private val homeAddressInput = MutableLiveData("")
    val homePostcodeTextBinding: LiveData<String> = homePostcodeInput
    val homeAddressTextBinding: LiveData<String> = homeAddressInput

    private var homeAddressDetailedChanged = false
    /**
     * Same baseline comparison as the phone binding, against homeAddressDetailed.
     */
    val homeAddressDetailedInput = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                setHomeAddressDetailedChanged(value != homeAddressDetailed)
            }

            super.setValue(value)
        }
    }

    val emailRequired: LiveData<Boolean> =
        MutableLiveData(additionalDataTypes.contains(MembershipPlanAdditionalDataType.EMAIL))
    private var email = ""
    private var emailChanged = false
    val emailInput = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                setEmailChanged(value != email)
            }

            super.setValue(value)
        }
    }
    val gmailRequired: LiveData<Boolean> =
        MutableLiveData(additionalDataTypes.contains(MembershipPlanAdditionalDataType.GMAIL))
    private var gmail = ""
    private var gmailChanged = false
    /**
     * Same baseline comparison as emailInput, against gmail.
     */
    val gmailInput = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                setGmailChanged(value != gmail)
            }

            super.setValue(value)
        }
    }

    private val profileInput = MutableLiveData<Profile?>(null)
    private val profileLive: LiveData<Profile?> = profileInput

    /**
     * Shows the owner's name in the title once the profile has loaded, otherwise the generic
     * title.
     */
    val titleTextBinding = profileLive.map { profile ->
        if (profile != null) {
            app.getString(R.string.mem_additional_data_input_title_with_owner_name, profile.name)
        } else {
            app.getString(R.string.mem_additional_data_input_title)
        }
    }

    /**
     * Starts with no value until the first changed-flag update.
     */
    private val hasChanges = MutableLiveData<Boolean>()
    private val hasChangesLive: LiveData<Boolean> = hasChanges

    private val loading = MutableLiveData(false)
    private val loadingLive: LiveData<Boolean> = loading

    private val inputInvalid = MutableLiveData(false)
    val inputInvalidLive: LiveData<Boolean> = inputInvalid

    private val updating = MutableLiveData(false)
    val updatingLive: LiveData<Boolean> = updating

    // Joins the three states into one Triple and re-emits it through a mediator
    val isSubmitButtonEnabled = run {
        val submitState = SubmitStateLiveData(
                listOf(
                        inputInvalidLive,
                        updatingLive,
                        hasChangesLive
                )
        )
        val joined = MediatorLiveData<Triple<Boolean, Boolean, Boolean>>()
        joined.addSource(submitState) { joined.value = it }
        joined
    }.map {
        !it.first && !it.second && it.third
    }

    private val errorMessageInput = SingleLiveEvent<String?>()
    val errorMessage: LiveData<String?> = errorMessageInput

    private val dataChangedInput = SingleLiveEvent<Boolean>()
    val dataChanged: LiveData<Boolean> = dataChangedInput

    private var updateJob: Job? = null

    init {
        initialize()
    }

    private fun setEmailChanged(value: Boolean) {
        emailChanged = value

        updateHasChanges()
    }

    private fun setGmailChanged(value: Boolean) {
        gmailChanged = value

        updateHasChanges()
    }

    private fun setHomeAddressDetailedChanged(value: Boolean) {
        homeAddressDetailedChanged = value

        updateHasChanges()
    }

    private fun setAddressSearched(value: Boolean) {
        addressSearched = value

        updateHasChanges()
    }

    private fun setHomePhoneChanged(value: Boolean) {
        phoneChanged = value

        updateHasChanges()
    }

    /**
     * Uses postValue so the setters can run from any thread; the result is true if any single
     * section differs from its baseline.
     */
    private fun updateHasChanges() {
        hasChanges.postValue(gmailChanged || emailChanged || addressSearched || homeAddressDetailedChanged || phoneChanged)
    }

    /**
     * The when is exhaustive over the enum, so a new data type fails to compile until it gets a
     * loader here. withContext returns only after its async child finishes, so the returned
     * Deferred is already complete and the types are fetched one after another.
     */
    private suspend fun getMembershipPlanAdditionalData(dataType: MembershipPlanAdditionalDataType): Deferred<Unit> = withContext(Dispatchers.IO) {
        return@withContext when (dataType) {
            MembershipPlanAdditionalDataType.EMAIL -> async { getMembershipPlanAdditionalDataEmail() }
            MembershipPlanAdditionalDataType.HOME_ADDRESS -> async { getMembershipPlanAdditionalDataHomeAddress() }
            MembershipPlanAdditionalDataType.GMAIL -> async { getMembershipPlanAdditionalDataGmail() }
        }
    }

    private suspend fun getMembershipPlanAdditionalDataEmail() {
        // A missing stored value becomes "", so both baseline and input start empty rather than
        // null.
        val v = subscriptionRepository.getMembershipPlanAdditionalDataEmail(targetUid) ?: ""

        email = v
        emailInput.postValue(v)
    }

    private suspend fun getMembershipPlanAdditionalDataGmail() {
        val v = subscriptionRepository.getMembershipPlanAdditionalDataGmail(targetUid) ?: ""

        gmail = v
        gmailInput.postValue(v)
    }

    private suspend fun getMembershipPlanAdditionalDataHomeAddress() {
        val a = subscriptionRepository.getMembershipPlanAdditionalDataHomeAddress(targetUid)
        val phoneNumber = a?.phoneNumber ?: ""
        val postcode = a?.postcode ?: ""
        val address = a?.address ?: ""
        val addressDetailed = a?.addressDetailed ?: ""

        // Each baseline is assigned before its input is posted, so when the posted value reaches
        // setValue it equals the baseline and the changed flag resets to false.
        homePhoneNumber = phoneNumber
        homePhoneNumberBinding.postValue(phoneNumber)
        homePostcode = postcode
        homePostcodeInput.postValue(postcode)
        homeAddress = address
        homeAddressInput.postValue(address)
        this.homeAddressDetailed = addressDetailed
        homeAddressDetailedInput.postValue(addressDetailed)
    }

    private fun initialize() {
        loading.postValue(true)

        // The profile request and the per-type loads are awaited together; if any throws, awaitAll
        // rethrows and the catch blocks below handle it.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                mutableListOf<Deferred<Any?>>(
                        async {
                            val profile = profileRepository.getProfileSuspend(targetUid)
                            profileInput.postValue(profile)

                            profile
                        }
                ).also {
                    it.addAll(additionalDataTypes.map { dt ->getMembershipPlanAdditionalData(dt) })
                }.awaitAll()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to initialize, api", e)

                // An API error shows its own description, which may be null; other failures post
                // null and are reported through ValrezaSentry.
                errorMessageInput.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to initialize", e)

                errorMessageInput.postValue(null)

                ValrezaSentry.capture(e)
            } finally {
                // Runs on success and failure alike, so loading never stays true.
                loading.postValue(false)
            }
        }
    }

    /**
     * Matches the whole string against the platform EMAIL_ADDRESS pattern.
     */
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Ignores taps while an earlier update job is still running; the job clears updateJob in its
     * finally block.
     */
    fun requestUpdate() {
        if (updateJob?.isActive == true) {
            Log.debug(getTag(), "require in progress")

            return
        }

        updating.postValue(true)
        updateJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // If validation fails, the error is already posted and the early return still runs
                // the finally block, resetting updating.
                val updateList = collectAdditionalData() ?: return@valrezaLaunch
                // Each item is sent only if its section changed; unchanged items map to null. map
                // finishes every call before any is checked, so all changed items are sent, and a
                // throw from one stops the ones after it.
                val updateResult = updateList.map { additionalData ->
                        when {
                            additionalData is MembershipPlanAdditionalData.Email && emailChanged -> {
                                subscriptionRepository.updateMembershipPlanAdditionalData(targetUid, additionalData)
                            }
                            additionalData is MembershipPlanAdditionalData.Gmail && gmailChanged -> {
                                subscriptionRepository.updateMembershipPlanAdditionalData(targetUid, additionalData)
                            }
                            additionalData is MembershipPlanAdditionalData.HomeAddress && (addressSearched || homeAddressDetailedChanged || phoneChanged) -> {
                                subscriptionRepository.updateMembershipPlanAdditionalData(targetUid, additionalData)
                            }
                            else -> null
                        }
                    }.any { it == true }

                // The data-changed event fires only if at least one update call returned true.
                if (updateResult) {
                    dataChangedInput.postValue(true)
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to updateAdditionalData, api", e)

                errorMessageInput.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to updateAdditionalData", e)

                errorMessageInput.postValue(null)

                ValrezaSentry.capture(e)
            } finally {
                updating.postValue(false)

                updateJob = null
            }
        }
    }

    /**
     * Validates in order email, Gmail, home address; the first failure posts its message and
     * returns null so nothing is sent. Only the types in additionalDataTypes are checked or
     * collected.
     */
    private suspend fun collectAdditionalData(): List<MembershipPlanAdditionalData>? {
        val additionalDataList = mutableListOf<MembershipPlanAdditionalData>()

        if (additionalDataTypes.contains(MembershipPlanAdditionalDataType.EMAIL)) {
            val email = emailInput.value
            // Blank or pattern-failing addresses are rejected, for example "abc" or "a@".
            if (email != null && email.isNotBlank() && isValidEmail(email)) {
                additionalDataList.add(MembershipPlanAdditionalData.Email(email))
            } else {
                Log.warn(getTag(), "invalid email, email: $email")

                errorMessageInput.postValue(app.getString(R.string.error_msg_invalid_email))

                return null
            }
        }

        if (additionalDataTypes.contains(MembershipPlanAdditionalDataType.GMAIL)) {
            val gmailInputValue = gmailInput.value
            if (gmailInputValue == null || gmailInputValue.isBlank()) {
                Log.warn(getTag(), "invalid gmail")
        
                errorMessageInput.postValue(app.getString(R.string.mem_additional_data_input_invalid_gmail))

                return null
            } else if (!gmailInputValue.endsWith("@gmail.com")) {
                Log.warn(getTag(), "invalid gmail")
        
                errorMessageInput.postValue(app.getString(R.string.mem_additional_data_input_invalid_gmail))

                return null
            }

            additionalDataList.add(MembershipPlanAdditionalData.Gmail(gmailInputValue))
        }

        if (additionalDataTypes.contains(MembershipPlanAdditionalDataType.HOME_ADDRESS)) {
            val homePhoneNumber = homePhoneNumberBinding.value
            if (homePhoneNumber == null || homePhoneNumber.isBlank()) {
                Log.warn(getTag(), "invalid phoneNumber")
        
                errorMessageInput.postValue(app.getString(R.string.mem_additional_data_input_invalid_phone_number))

                return null
            }

            val homePostcode = homePostcodeTextBinding.value
            if (homePostcode == null || homePostcode.isBlank()) {
                Log.warn(getTag(), "invalid postcode")
        
                // Postcode and address share one error message.
                errorMessageInput.postValue(app.getString(R.string.mem_additional_data_input_invalid_home_address))

                return null
            }

            val address = homeAddressTextBinding.value
            if (address == null || address.isBlank()) {
                Log.warn(getTag(), "invalid homeAddress")
        
                errorMessageInput.postValue(app.getString(R.string.mem_additional_data_input_invalid_home_address))

                return null
            }

            // The detailed address is not validated and may be blank or null.
            val addressDetailed = homeAddressDetailedInput.value

            val homeAddressData = MembershipPlanAdditionalDataHomeAddress(
                phoneNumber = homePhoneNumber,
                postcode = homePostcode,
                address = address,
                addressDetailed = addressDetailed
            )
            additionalDataList.add(MembershipPlanAdditionalData.HomeAddress(homeAddressData))
        }

        return additionalDataList
    }

    /** Fills the postcode and address inputs from a postcode search result */
    fun onPostcodeSearched(result: PostcodeSearchWebInterfaceResult) {
        val postcode = result.zonecode ?: ""
        val addressList = mutableListOf<String>()

        val roadAddress = result.roadAddress

        if (roadAddress != null && roadAddress.isNotBlank()) {
            addressList.add(roadAddress)
        }

        val buildingName = result.buildingName
        if (buildingName != null && buildingName.isNotBlank()) {
            addressList.add("($buildingName)")
        }

        homePostcodeInput.postValue(postcode)
        homeAddressInput.postValue(addressList.joinToString(" "))

        // Marks the address changed even if the result matches the stored one; this flag is only
        // ever set to true here.
        setAddressSearched(true)
    }

    /**
     * Index order must match the source list in isSubmitButtonEnabled: 0 is inputInvalid, 1 is
     * updating, 2 is hasChanges.
     */
    class SubmitStateLiveData(sources: List<LiveData<Boolean>>) : JoinedLiveData<Triple<Boolean, Boolean, Boolean>>(sources) {
        override fun combine(values: List<*>): Triple<Boolean, Boolean, Boolean> {
            return Triple(
                    values[0] as Boolean,
                    values[1] as Boolean,
                    values[2] as Boolean
            )
        }
    }
}
