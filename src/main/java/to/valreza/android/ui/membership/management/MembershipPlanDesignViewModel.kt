/*
 * Backs the screen that creates or edits one membership plan: it loads the user's plans, exchange
 * rate and price limit, binds an existing plan's values into two-way LiveData inputs in edit mode,
 * validates them, and sends create, update or delete calls. A MutableStateFlow of
 * MembershipPlanDesignUiState is merged with the title, description and signed-in user into
 * uiState, and emitPlanPrice copies the price input into that state. buildCreateRequest reads both
 * sides and reports failures through the message flow, the price-field event flow and per-field
 * error LiveData. One requestJob slot keeps create, update and delete from overlapping.
 */
package to.valreza.android.ui.membership.management

import android.app.Application
import androidx.annotation.MainThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.CreateMembershipPlanRequest
import to.valreza.android.api.model.MembershipPlanOptionsPayload
import to.valreza.android.api.model.MembershipPlanStateCode
import to.valreza.android.api.model.UpdateMembershipPlanRequest
import to.valreza.android.component.TextArea
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.model.DmCondition
import to.valreza.android.model.MembershipPlan
import to.valreza.android.model.MembershipPlanDesignMode
import to.valreza.android.model.MembershipPlanPriceLimit
import to.valreza.android.model.MembershipPlanState
import to.valreza.android.model.MembershipPostAccessOption
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.membership.MembershipPlanDesignUiEvent
import to.valreza.android.ui.model.membership.MembershipPlanDesignUiState
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.formatNumberPlain

/**
 * mode decides whether loadData must find and bind an existing plan, and whether requestUpdate and
 * delete have a plan id; in Create mode those two throw and report a generic error.
 */
class MembershipPlanDesignViewModel(
    private val app: Application,
    private val mode: MembershipPlanDesignMode
) : AndroidViewModel(app) {
    companion object {
        const val TAG = "MemPlanDesignVM"
    }

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val subscriptionRepository = valrezaRepository.subscriptionRepository
    private val settingRepository = valrezaRepository.settingRepository

    /**
     * Two-way inputs start empty; in edit mode setPlanBinding overwrites them once the plans have
     * loaded.
     */
    val planTitleInput: MutableLiveData<String> = MutableLiveData("")
    val planPriceInput: MutableLiveData<String> = MutableLiveData("")
    val planDescriptionInput: MutableLiveData<String> = MutableLiveData("")

    /**
     * Holds everything except title, description and user, which uiState overlays from the
     * LiveData inputs on every combine.
     */
    private val _uiStateFlow = MutableStateFlow(MembershipPlanDesignUiState(mode = mode))
    /**
     * stateIn with WhileSubscribed only runs the combine while something collects uiState; with no
     * collector, uiState.value stays at the initial state, and buildCreateRequest reads that
     * value.
     */
    val uiState: StateFlow<MembershipPlanDesignUiState> = combine(_uiStateFlow,
        planTitleInput.asFlow(),
        planDescriptionInput.asFlow(),
        valrezaRepository.authUserLiveData.asFlow()
    ) { state, title, description, authUser ->
        state.copy(planName = title, planDesc = description, userName = authUser?.name)
    }
        .stateIn(
            viewModelScope, SharingStarted.WhileSubscribed(), MembershipPlanDesignUiState(
                mode = mode
            )
        )

    /**
     * Carries the price-field events: ShowErrorMessage from validation and
     * PerformPlanPriceFieldErrorFeedback; both clear to null through clearPlanPriceFieldError.
     */
    private val _uiEventFlow = MutableStateFlow<MembershipPlanDesignUiEvent?>(null)
    val uiEvent: StateFlow<MembershipPlanDesignUiEvent?> = _uiEventFlow.asStateFlow()

    // Messages the screen shows as snackbars; price-field errors go through uiEvent instead.
    val messageFlow = MutableSharedFlow<String?>()

    /**
     * A StateFlow keeps only the latest message, so a later emitErrorMessage in the same
     * validation pass replaces an earlier one before it is collected.
     */
    private val _uiMessageFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiMessageFlow.asStateFlow()

    val screenTitle: String = when (mode) {
        is MembershipPlanDesignMode.Create -> app.getString(R.string.mem_plan_design_create_title)
        is MembershipPlanDesignMode.Edit -> app.getString(R.string.mem_plan_design_edit_title)
    }

    /**
     * Defaults to All, which buildCreateRequest sends as 0 free days; Recent30Days sends its
     * getLimitInDays value.
     */
    private val postAccessOptionInput =
        MutableLiveData<MembershipPostAccessOption>(MembershipPostAccessOption.All)
    val isPostAccessOptionRecent30Days: LiveData<Boolean> =
        postAccessOptionInput.map { it is MembershipPostAccessOption.Recent30Days }

    val isPostAccessOptionAll: LiveData<Boolean> =
        postAccessOptionInput.map { it is MembershipPostAccessOption.All }

    /**
     * Defaults match a paid DM setup: DMs allowed, 3 free messages, price 1. A plan with
     * DmCondition.Free keeps these count and price texts, since setPlanBinding only sets them for
     * Paid.
     */
    val dmAllowedInput = MutableLiveData(true)
    val freeMsgCountTextInput = MutableLiveData("3")
    val dmPriceTextInput = MutableLiveData("1")
    /**
     * Decides in buildCreateRequest whether the free-count and DM-price texts are parsed and
     * range-checked at all.
     */
    private val isPaidMessageInput = MutableLiveData(true)
    val hasDmPrice: LiveData<Boolean> = isPaidMessageInput

    private val isPlanEnabledInput = MutableLiveData(true)
    val isPlanEnabled: LiveData<Boolean> = isPlanEnabledInput

    /**
     * Set only in edit mode from the loaded plan; isPlanStateChanged returns null while it is
     * still unset.
     */
    private var initialPlanState: MembershipPlanState? = null
    /**
     * True when the loaded plan reports isEnabledBefore; buildUpdateRequest then sends null price
     * and currency, so the stored price is left as it is.
     */
    private val isPriceLockedInput = MutableLiveData(false)
    val isPriceLocked: LiveData<Boolean> = isPriceLockedInput

    /**
     * Shared by requestCreate, requestUpdate and delete; non-null means one of them is running,
     * and each clears it in finally.
     */
    private var requestJob: Job? = null

    /**
     * Display text for the range that buildCreateRequest enforces on the free message count, 0 to
     * 100.
     */
    val freeMsgCountRange: LiveData<String> = MutableLiveData(
        app.getString(
            R.string.format_range,
            0.formatInt(),
            100.formatInt()
        )
    )
    /**
     * Display text for the range that buildCreateRequest enforces on the DM price, 1 to 10.
     */
    val dmPriceRange: LiveData<String> = MutableLiveData(
        app.getString(
            R.string.format_range,
            1.formatInt(),
            10.formatInt()
        )
    )

    /**
     * Cleared at the start of buildCreateRequest and set when the count fails parsing or the range
     * check; validateFreeMsgCount also sets it while typing.
     */
    private val freeMsgCountError = MutableLiveData<String?>(null)
    val freeMsgCountErrorLive: LiveData<String?> = freeMsgCountError
    private val freeMsgCountErrorShownInput = MutableLiveData(false)
    val freeMsgCountErrorShown: LiveData<Boolean> = freeMsgCountErrorShownInput

    private val dmPriceError = MutableLiveData<String?>(null)
    val dmPriceErrorLive: LiveData<String?> = dmPriceError
    private val dmPriceErrorShownInput = MutableLiveData(false)
    val dmPriceErrorShown: LiveData<Boolean> = dmPriceErrorShownInput

    private val loadingInput = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingInput

    private val closeEventInput = SingleLiveEvent<Void>()
    val closeEvent: LiveData<Void> = closeEventInput

    private val deletedEventInput = SingleLiveEvent<Boolean>()
    val deletedEvent: LiveData<Boolean> = deletedEventInput

    val deleteAlertDescTextBinding: LiveData<String> =
        valrezaRepository.authUserLiveData.map { user ->
            app.getString(R.string.mem_plan_deleted_alert_dialog_desc, user?.name)
        }

    /**
     * Fixed at construction, since mode never changes for this instance.
     */
    val isEditMode: Boolean = mode is MembershipPlanDesignMode.Edit
    /**
     * Both derived flows inherit uiState's WhileSubscribed behaviour and start as null until
     * collected.
     */
    val priceFieldState: StateFlow<TextArea.TextAreaState?> =
        uiState.map { it.getPlanPriceFieldState() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val priceLimitFlow: StateFlow<MembershipPlanPriceLimit?> =
        uiState.map { it.membershipPlanPriceLimit }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * loadData runs first; emitPlanPrice then starts a collector that lasts as long as
     * viewModelScope.
     */
    init {
        loadData()
        emitPlanPrice()
    }

    private suspend fun getExchangeRate() {
        // The repository call runs inside the update lambda, so the fetched rate is copied into
        // whatever state is current when it returns.
        _uiStateFlow.update {
            val exchangeRate = settingRepository.getExchangeRate()
            it.copy(exchangeRate = exchangeRate)
        }
    }

    private suspend fun getMembershipPlanPriceLimit() {
        val priceLimit = subscriptionRepository.getMembershipPlanPriceLimit()
        _uiStateFlow.update {
            it.copy(membershipPlanPriceLimit = priceLimit)
        }
    }

    /**
     * Throws if there is no current uid or, in edit mode, if the plan with mode's id is missing;
     * loadData catches either and shows a generic error.
     */
    private suspend fun getMyMembershipPlans() {
        val myUid =
            valrezaRepository.currentUid ?: throw IllegalStateException("invalid myUid")
        val plans = subscriptionRepository.getMembershipPlans(myUid)
        _uiStateFlow.update {
            it.copy(membershipPlans = plans)
        }

        if (mode is MembershipPlanDesignMode.Edit) {
            // initialPlanState is set only after setPlanBinding returns, and setPlanBinding itself
            // throws for a state other than Enabled or Disabled, leaving initialPlanState null.
            plans.firstOrNull { it.id == mode.id }?.also { plan ->
                setPlanBinding(plan)
                initialPlanState = plan.state
            } ?: throw IllegalStateException("invalid plan, id: ${mode.id}")
        }
    }

    /**
     * Public, so it can be called again to reload; each call starts a new coroutine on the IO
     * dispatcher.
     */
    fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // The three loads run one after another, so a failure in getMyMembershipPlans
                // skips the exchange rate and price limit; without a price limit,
                // buildCreateRequest later returns null.
                coroutineScope {
                    getMyMembershipPlans()
                    getExchangeRate()
                    getMembershipPlanPriceLimit()
                }
            } catch (exception: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to loadData, api", exception)
                // API failures show the server's description when present; other failures show the
                // default error and are also reported to Sentry.
                emitErrorMessage(exception.apiError?.desc)
            } catch (exception: Exception) {
                Log.errorWithThrowable(TAG, "failed to loadData", exception)
                emitErrorMessage()
                ValrezaSentry.capture(exception)
            }
        }
    }

    private suspend fun setPlanBinding(plan: MembershipPlan) {
        // LiveData.value may only be set on the main thread, and loadData runs this on IO, hence
        // the switch.
        withContext(Dispatchers.Main) {
            planTitleInput.value = plan.title
            // Shows the price in the plan's own currency as plain number text, which emitPlanPrice
            // then copies into planPriceField.
            planPriceInput.value = plan.priceInPlanCurrency.amount.formatNumberPlain()
            planDescriptionInput.value = plan.description ?: ""
            postAccessOptionInput.value = plan.postAccessOption

            val dmCondition = plan.dmCondition

            // NotAllowed only turns DMs off and leaves isPaidMessageInput at its previous value
            // (true by default).
            when (dmCondition) {
                is DmCondition.Paid -> {
                    dmAllowedInput.value = true
                    isPaidMessageInput.value = true
                    freeMsgCountTextInput.value = dmCondition.freeMsgCount.toString()
                    dmPriceTextInput.value = dmCondition.dmPrice.toString()
                }
                is DmCondition.Free -> {
                    dmAllowedInput.value = true
                    isPaidMessageInput.value = false
                }
                is DmCondition.NotAllowed -> {
                    dmAllowedInput.value = false
                }
            }

            isPlanEnabledInput.value = when (plan.state) {
                is MembershipPlanState.Enabled -> true
                is MembershipPlanState.Disabled -> false
                else -> throw IllegalStateException("invalid plan state, ${plan.state}")
            }
            isPriceLockedInput.value = plan.isEnabledBefore
        }
    }

    /**
     * postValue lets these setters be called from any thread; the change lands on the main thread
     * later, so reading value right after may still give the old one.
     */
    fun setPostAccessOption(option: MembershipPostAccessOption) {
        postAccessOptionInput.postValue(option)
    }

    fun setPaidMessage(isPaidMessage: Boolean) {
        isPaidMessageInput.postValue(isPaidMessage)
    }

    /**
     * The new value is based on the current value, read at call time; two quick calls before the
     * first post lands both read the same value, so the second posted value repeats the first.
     */
    fun togglePlanState() {
        try {
            isPlanEnabledInput.postValue(isPlanEnabledInput.value?.not()
                ?: throw IllegalStateException("invalid isPlanEnabled"))
        } catch(e: Exception) {
            Log.errorWithThrowable(TAG, "togglePlanState failed", e)
            ValrezaSentry.capture(e)
        }
    }

    /**
     * + 앱에서 체크한 오류
     */
    private fun buildCreateRequest(): CreateMembershipPlanRequest? {
        // Clearing first means only errors found in this pass remain on the fields.
        freeMsgCountError.postValue(null)
        dmPriceError.postValue(null)

        // isPlanNameValid is three-valued: false shows the name-specific text, null shows the
        // default error. Either way validation continues, so later checks can still report their
        // own errors.
        val planTitle = when(uiState.value.isPlanNameValid) {
            true -> planTitleInput.value
            false -> {
                emitErrorMessage(uiState.value.getPlanNameDescText(app.applicationContext))
                null
            }
            null -> {
                emitErrorMessage()
                null
            }
        }

        // A local snapshot that shadows the property for the rest of this method; the description
        // check below reads the property again through this.uiState.
        val uiState = uiState.value
        val priceLimit = uiState.membershipPlanPriceLimit ?: run {
            Log.debug(TAG, "invalid planPriceLimit")
            return null
        }
        // A price-field error goes to the event flow instead of the message flow and stops
        // validation at once.
        val errorMessage = uiState.getPlanPriceFieldErrorMessage(app.applicationContext)
        if (errorMessage != null) {
            _uiEventFlow.value = MembershipPlanDesignUiEvent.ShowErrorMessage(errorMessage)
            return null
        }
        val price = uiState.planPrice?.toDoubleOrNull()

        val description = when (this.uiState.value.isPlanDescValid) {
            true -> planDescriptionInput.value
            false -> {
                emitErrorMessage(
                    app.applicationContext.getString(R.string.mem_plan_design_plan_description_error)
                )
                return null
            }
        }

        // Any option other than the two known ones gives null, which is reported to Sentry below
        // as invalid input.
        val freeDaysAccess = when (val option = postAccessOptionInput.value) {
            is MembershipPostAccessOption.Recent30Days -> option.limitInDays
            is MembershipPostAccessOption.All -> 0
            else -> {
                Log.debug(TAG, "invalid postAccessOption, option: $option")
                null
            }
        }
        val isEnabled = when (isPlanEnabledInput.value) {
            true -> MembershipPlanStateCode.ENABLED
            false -> MembershipPlanStateCode.DISABLED
            else -> {
                Log.debug(TAG, "invalid isPlanEnabled")
                null
            }
        }
        val isDmAllowed = when (dmAllowedInput.value) {
            null -> {
                Log.debug(TAG, "invalid isDmAllowed")
                null
            }
            else -> dmAllowedInput.value
        }

        val paidMessageEnabled = when (hasDmPrice.value) {
            null -> {
                Log.debug(TAG, "invalid hasDmPrice")
                null
            }
            else -> hasDmPrice.value
        }

        // A missing title or price returns quietly, since the title check has already shown a
        // message.
        if (planTitle == null || price == null)
            return null
        if (freeDaysAccess == null || isEnabled == null || isDmAllowed == null || paidMessageEnabled == null) {
            ValrezaSentry.capture(IllegalStateException("invalid membership plan input"))
            return null
        }

        // Both the count and the price are checked before returning, so both field errors can be
        // shown together. Example: count "150" parses but is outside 0..100, and price "abc" fails
        // toIntOrNull, so both fields get their range message.
        val options = if (paidMessageEnabled) {
            val countText = freeMsgCountTextInput.value
            val freeMsgCount = when (val countValue = countText?.toIntOrNull()) {
                null -> {
                    val message =
                        app.getString(
                            R.string.mem_plan_design_alert_free_msg_count_range,
                            0.formatInt(),
                            100.formatInt()
                        )
                    freeMsgCountError.postValue(message)
                    emitErrorMessage(message)
                    Log.debug(TAG, "invalid freeMsgCount, countText: $countText")
                    null
                }
                else -> {
                    if (countValue !in 0..100) {
                        val message = app.getString(
                            R.string.mem_plan_design_alert_free_msg_count_range,
                            0.formatInt(),
                            100.formatInt()
                        )
                        freeMsgCountError.postValue(message)
                        emitErrorMessage(message)

                        Log.debug(TAG, "invalid freeMsgCount, countText: $countText")
                        null
                    } else countValue
                }
            }

            val priceText = dmPriceTextInput.value
            val dmPrice = when (val priceValue = priceText?.toIntOrNull()) {
                null -> {
                    val message = app.getString(
                        R.string.mem_plan_design_alert_dm_price_range,
                        1.formatInt(),
                        10.formatInt()
                    )
                    dmPriceError.postValue(message)
                    emitErrorMessage(message)
                    Log.debug(TAG, "invalid dmPrice, priceText: $priceText")
                    null
                }
                else -> {
                    if (priceValue !in 1..10) {
                        val message = app.getString(
                            R.string.mem_plan_design_alert_dm_price_range,
                            1.formatInt(),
                            10.formatInt()
                        )
                        dmPriceError.postValue(message)
                        emitErrorMessage(message)
                        Log.debug(TAG, "invalid dmPrice, priceText: $priceText")
                        null
                    } else priceValue
                }

            }
            if (freeMsgCount != null && dmPrice != null) {
                MembershipPlanOptionsPayload(
                    freeDaysAccess,
                    isDmAllowed,
                    paidMessageEnabled,
                    dmPrice,
                    freeMsgCount
                )
            } else {
                null
            }
        } else MembershipPlanOptionsPayload(freeDaysAccess, isDmAllowed, paidMessageEnabled)
        if (options == null)
            return null

        return CreateMembershipPlanRequest(
            planTitle,
            price,
            isEnabled,
            description,
            options,
            priceLimit.max.currency.id
        )
    }

    /**
     * Reuses all create validation; null from either the lock flag or the create request cancels
     * the update.
     */
    private fun buildUpdateRequest(): UpdateMembershipPlanRequest? {
        val priceLocked = isPriceLocked.value ?: return null
        val request = buildCreateRequest() ?: return null
        return UpdateMembershipPlanRequest(
            request.title,
            if (priceLocked) {
                null
            } else {
                request.price
            },
            request.state,
            request.description,
            request.options,
            if (priceLocked) {
                null
            } else {
                request.mainCurrency
            }
        )
    }

    /**
     * Message null means the UI shows its default error text.
     */
    fun emitErrorMessage(message: String? = null) {
        _uiMessageFlow.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun emitInfoMessage(message: String) {
        _uiMessageFlow.value = DefaultUiStateMessageEvent.Info(message)
    }

    /**
     * Resetting to null lets the next message be emitted as a new value, since a StateFlow does
     * not emit a value equal to its current one.
     */
    fun setMessageEventHandled() {
        _uiMessageFlow.value = null
    }

    /**
     * Any missing input is reported to Sentry and gives null instead of a Boolean, so callers must
     * handle three outcomes.
     */
    fun isPlanStateChanged(): Boolean? {
        return try {
            val currentIsEnabled = isPlanEnabledInput.value ?: throw IllegalStateException("invalid isPlanEnabled")
            val currentIsDisabled = !currentIsEnabled
            val initialPlanState = initialPlanState ?: throw IllegalStateException("invalid initailPlanState")

            (currentIsDisabled && initialPlanState !is MembershipPlanState.Enabled) ||
                (!currentIsDisabled && initialPlanState !is MembershipPlanState.Disabled)
        } catch (e: Exception){
            Log.errorWithThrowable(TAG, "checkPlanStateChanged failed", e)
            ValrezaSentry.capture(e)
            null
        }
    }

    @MainThread
    fun requestCreate() {
        // Checked on the main thread because of @MainThread, and set in the same call, so a second
        // tap while a request is running is ignored.
        if (requestJob != null) {
            Log.warn(TAG, "request in progress")
            return
        }
        InAppEventTracker.track { }

        // Validation runs inside the job, after loading is shown; an invalid form returns early,
        // and finally still clears loading and requestJob.
        requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                loadingInput.postValue(true)
                val createPlanRequest = buildCreateRequest() ?: run {
                    Log.debug(TAG, "invalid createPlanRequest")
                    return@valrezaLaunch
                }
                subscriptionRepository.createMembershipPlan(createPlanRequest)
                // closeEventInput.call() runs on Main, while delete posts its event with postValue
                // instead.
                withContext(Dispatchers.Main) {
                    closeEventInput.call()
                }
            } catch (exception: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to createMembershipPlan, api", exception)
                emitErrorMessage(exception.apiError?.desc)
            } catch (exception: Exception) {
                Log.errorWithThrowable(TAG, "failed to createMembershipPlan", exception)
                emitErrorMessage()
                ValrezaSentry.capture(exception)
            } finally {
                loadingInput.postValue(false)
                withContext(NonCancellable + Dispatchers.Main) {
                    requestJob = null
                }
            }
        }
    }

    @MainThread
    fun requestUpdate() {
        if (requestJob != null) {
            Log.warn(TAG, "request in progress")
            return
        }
        requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                loadingInput.postValue(true)
                // The plan id is resolved before validation, so Create mode fails here with the
                // generic error path.
                val planId = (mode as? MembershipPlanDesignMode.Edit)?.id ?: throw IllegalStateException("invalid plan id")
                val createPlanRequest = buildUpdateRequest() ?: run {
                    Log.debug(TAG, "invalid updatePlanRequest")
                    return@valrezaLaunch
                }
                subscriptionRepository.updateMembershipPlan(planId, createPlanRequest)

                withContext(Dispatchers.Main) {
                    closeEventInput.call()
                }
            } catch (exception: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to updateMembershipPlan, api", exception)
                emitErrorMessage(exception.apiError?.desc)
            } catch (exception: Exception) {
                Log.errorWithThrowable(TAG, "failed to updateMembershipPlan", exception)
                emitErrorMessage()
                ValrezaSentry.capture(exception)
            } finally {
                loadingInput.postValue(false)
                withContext(NonCancellable + Dispatchers.Main) {
                    requestJob = null
                }
            }
        }
    }

    @MainThread
    fun delete() {
        if (requestJob != null) {
            Log.warn(TAG, "request in progress")
            return
        }
        requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                loadingInput.postValue(true)

                // Delete does no form validation; deletedEvent is posted with true only after the
                // repository call returns.
                val planId = (mode as? MembershipPlanDesignMode.Edit)?.id ?: throw IllegalStateException("invalid plan id")
                subscriptionRepository.deleteMembershipPlan(planId)
                deletedEventInput.postValue(true)
            } catch (exception: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to deleteMembershipPlan, api", exception)
                emitErrorMessage(exception.apiError?.desc)
            } catch (exception: Exception) {
                Log.errorWithThrowable(TAG, "failed to deleteMembershipPlan", exception)
                emitErrorMessage()
                ValrezaSentry.capture(exception)
            } finally {
                loadingInput.postValue(false)
                withContext(NonCancellable + Dispatchers.Main) {
                    requestJob = null
                }
            }
        }
    }

    /**
     * Blank input clears the error and hides it. Text that does not parse as a Long, such as "-",
     * changes nothing. For example "20000" sets the range message, while "50" clears the error and
     * sets the shown flag to true. The strict 0..100 check happens in buildCreateRequest.
     */
    fun validateFreeMsgCount(s: CharSequence) {
        val count = s.toString().toLongOrNull()
        if (s.isBlank()) {
            freeMsgCountError.postValue(null)
            freeMsgCountErrorShownInput.postValue(false)
        } else if (count != null) {
            if (count > 10000L) {
                freeMsgCountError.postValue(
                    app.getString(R.string.mem_plan_design_alert_free_msg_count_range,
                    0.formatInt(),
                    100.formatInt()
                ))
            } else {
                freeMsgCountError.postValue(null)
                freeMsgCountErrorShownInput.postValue(true)
            }
        }
    }

    /**
     * Same flow as validateFreeMsgCount with the DM price range text; the strict 1..10 check is
     * left to buildCreateRequest.
     */
    fun validateDmPrice(s: CharSequence) {
        val price = s.toString().toLongOrNull()
        if (s.isBlank()) {
            dmPriceError.postValue(null)
            dmPriceErrorShownInput.postValue(false)
        } else if (price != null) {
            if (price > 10000L) {
                dmPriceError.postValue(
                    app.getString(R.string.mem_plan_design_alert_dm_price_range,
                    1.formatInt(),
                    10.formatInt()
                ))
            } else {
                dmPriceError.postValue(null)
                dmPriceErrorShownInput.postValue(true)
            }
        }
    }

    /**
     * Every value of planPriceInput, including the initial empty string and the value bound in
     * edit mode, is copied into planPriceField so the state's price validation sees the typed
     * text.
     */
    fun emitPlanPrice() {
        planPriceInput.asFlow().onEach { planPrice ->
            _uiStateFlow.update {
                it.copy(planPrice = planPrice)
            }
        }.valrezaLaunchIn(viewModelScope)
    }

    /**
     * Setting the event to null also removes a pending ShowErrorMessage, since both share one
     * flow.
     */
    fun clearPlanPriceFieldError() {
        _uiEventFlow.value = null
    }

    /**
     * Sets the feedback event; clearPlanPriceFieldError resets it to null.
     */
    fun emitPlanPriceFieldErrorFeedback() {
        _uiEventFlow.value = MembershipPlanDesignUiEvent.PerformPlanPriceFieldErrorFeedback
    }
}
