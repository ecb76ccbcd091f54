/*
 * Drives the membership plan editor screen. It reads the plan and price limits passed in saved
 * state and seeds three Compose text inputs from the plan. It then copies every input change into
 * a single uiData flow, which validation and the next-button handler read. UI events arrive
 * through onIntent, and results leave three ways: a derived uiState, a one-shot side effect
 * (navigation or a browser tab) and a one-shot message event. The side effect and message event
 * are each held until the UI calls its handled method. Input observation starts only after loading
 * succeeds, so the first snapshot emissions carry the seeded plan values and trigger an initial
 * price validation.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.creator.ChipSource
import analytics.creator.ChipType
import analytics.creator.QuareLinChipTrigger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanConfig
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanMainCurrency
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorUiData
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorUiState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.RecommendedMembershipPriceItem
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish.MembershipPlanPublishTarget
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher

@HiltViewModel
internal class MembershipPlanEditorScreenViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AndroidViewModel(app), MembershipPlanEditorState {

    /**
     * Text the user edits, kept as Compose state so snapshotFlow in observeInputs can watch it; it
     * is written only by the change handlers, loadData and applyRecommendedPrice.
     */
    private val titleInputFlow: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    private val priceInputFlow: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))
    private val descriptionInputFlow: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue(""))

    /**
     * Holds the input text, loaded plan, editor config and error messages; every write goes
     * through update, so coroutines on different dispatchers do not overwrite each other's copy
     * changes.
     */
    private val uiDataFlow: MutableStateFlow<MembershipPlanEditorUiData> = MutableStateFlow(MembershipPlanEditorUiData())
    /**
     * Eager sharing starts the mapping at construction, so uiState has a value before any
     * collector arrives.
     */
    private val uiStateFlow: StateFlow<MembershipPlanEditorUiState> = uiDataFlow
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = MembershipPlanEditorUiState())

    /**
     * Holds the pending side effect until setSideEffectHandled clears it; a StateFlow drops a
     * value equal to its current one, so clearing to null is what lets the same effect fire twice
     * in a row.
     */
    private val sideEffectFlow: MutableStateFlow<MembershipPlanEditorSideEffect?> = MutableStateFlow(null)
    /**
     * Uses the same hold-until-handled pattern as sideEffectFlow, here for error messages.
     */
    private val messageEventFlow: MutableStateFlow<DefaultUiStateMessageEvent?> = MutableStateFlow(null)

    /**
     * Read-only views, so the UI can render the inputs but only the view model writes them.
     */
    override val titleInput: State<TextFieldValue> = titleInputFlow
    override val priceInput: State<TextFieldValue> = priceInputFlow
    override val descriptionInput: State<TextFieldValue> = descriptionInputFlow

    override val uiState: StateFlow<MembershipPlanEditorUiState> = uiStateFlow
    override val sideEffect: StateFlow<MembershipPlanEditorSideEffect?> = sideEffectFlow.asStateFlow()
    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = messageEventFlow.asStateFlow()

    // group 1 captures the digits after the decimal separator
    private val priceRegex = Regex("^[0-9]*.?([0-9]*)\$")

    /**
     * Loading runs once per view model instance, not on recomposition or configuration change.
     */
    init {
        initialize()
    }

    /**
     * Each snapshotFlow emits the current value at once and again after every change, so uiData
     * receives the seeded text and then each edit.
     */
    private fun observeInputs() {
        snapshotFlow { titleInput.value }
            .onEach { input -> uiDataFlow.update { it.copy(titleInput = input.text) } }
            .flowOn(Dispatchers.Default)
            .valrezaLaunchIn(viewModelScope)
        snapshotFlow { priceInput.value }
            .onEach { input ->
                uiDataFlow.update { it.copy(priceInput = input.text) }
                // The price is revalidated on every change, including the seeded price and
                // recommended-price taps, so priceError follows the current text.
                onIntent(MembershipPlanEditorUiIntent.ValidatePrice(input.text))
            }
            .flowOn(Dispatchers.Default)
            .valrezaLaunchIn(viewModelScope)
        snapshotFlow { descriptionInput.value }
            .onEach { input -> uiDataFlow.update { it.copy(descriptionInput = input.text) } }
            .flowOn(Dispatchers.Default)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * If loadData fails, for example because the target argument is missing, observeInputs never
     * runs, so uiData never receives input text and an error event is emitted instead.
     */
    private fun initialize() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                loadData()
                observeInputs()
            } catch (e: Exception) {
                // Only API errors carry a server description; any other exception produces an
                // Error event with a null message.
                val message = (e as? ValrezaApiErrorException)?.apiError?.desc
                emitError(message)
                e.logThrowable(getTag())
            }
        }
    }

    /**
     * Single entry point for UI events; validation and the next button launch coroutines, and the
     * other branches complete synchronously.
     */
    override fun onIntent(intent: MembershipPlanEditorUiIntent) {
        when (intent) {
            is MembershipPlanEditorUiIntent.OnClickMembershipGuideButton -> openMembershipGuide()
            is MembershipPlanEditorUiIntent.OnClickPopularCreatorListButton -> openPopularCreatorList()
            is MembershipPlanEditorUiIntent.OnTitleInputChanged -> onTitleInputChanged(intent.value)
            is MembershipPlanEditorUiIntent.OnPriceInputChanged -> onPriceInputChanged(intent.value)
            is MembershipPlanEditorUiIntent.OnDescriptionInputChanged -> onDescriptionInputChanged(intent.value)
            is MembershipPlanEditorUiIntent.OnClickRecommendedPrice -> applyRecommendedPrice(intent.item)
            is MembershipPlanEditorUiIntent.ValidatePrice -> validatePrice(intent.price)
            is MembershipPlanEditorUiIntent.OnClickNextButton -> onClickNextButton()
        }
    }

    /**
     * Sends the analytics chip event before requesting navigation.
     */
    private fun openPopularCreatorList() {
        AnalyticsTracker.get()
            .track(
                event = QuareLinChipTrigger(ChipSource.MembershipEditor, ChipType.PopularCreator).toEvent()
            )
        sideEffectFlow.value = MembershipPlanEditorSideEffect.GoToPopularCreatorList
    }

    /**
     * The UI must call this after acting on a side effect, otherwise an identical next effect is
     * not delivered.
     */
    override fun setSideEffectHandled() {
        sideEffectFlow.value = null
    }

    /**
     * Throws when the "target" argument is absent; initialize catches the exception.
     */
    private suspend fun loadData() = withContext(Dispatchers.Default) {
        val target = savedStateHandle.get<MembershipPlanEditorTarget>("target")
            ?: throw IllegalArgumentException("invalid argument, target")

        // A missing plan title seeds an empty field, and the price is seeded as its formatted
        // string, which is the text validatePrice and onClickNextButton later parse.
        titleInputFlow.value = TextFieldValue(target.defaultMembershipPlan.title ?: "")
        priceInputFlow.value = TextFieldValue(target.defaultMembershipPlan.price.buildFormattedString())
        descriptionInputFlow.value = TextFieldValue(target.defaultMembershipPlan.description)

        // editorConfig supplies the limits validatePrice compares against; until this runs,
        // validation does nothing.
        uiDataFlow.update {
            it.copy(
                defaultMembershipPlan = target.defaultMembershipPlan,
                editorConfig = target.editorConfig,
            )
        }
    }

    private fun openMembershipGuide() {
        AnalyticsTracker.get()
            .track(
                event = QuareLinChipTrigger(ChipSource.MembershipEditor, ChipType.MembershipPlanGuide).toEvent()
            )
        // If the guide URL cannot be parsed, no side effect is set, although the analytics event
        // has already been sent.
        val url = ValrezaUrl.getInstance().settingPlanGuide.uri() ?: return
        sideEffectFlow.value = MembershipPlanEditorSideEffect.OpenBrowserCustomTab(url)
    }

    /**
     * Writes the state directly and bypasses onPriceInputChanged's filter; the snapshot observer
     * still picks the value up and validates it.
     */
    private fun applyRecommendedPrice(item: RecommendedMembershipPriceItem) {
        priceInputFlow.value = TextFieldValue(item.value.buildFormattedString())
    }

    private fun onDescriptionInputChanged(value: TextFieldValue) {
        descriptionInputFlow.value = value
    }

    /**
     * Acts as an input filter: the new value is stored only if it passes, otherwise the old text
     * stays and the keystroke is dropped. Blank text is always accepted, nothing else is accepted
     * until uiData has a main currency, and USD text passes without further checks.
     */
    private fun onPriceInputChanged(value: TextFieldValue) {
        try {
            if (value.text.isBlank()) {
                priceInputFlow.value = value
                return
            }

            val mainCurrency = uiDataFlow.value.mainCurrency ?: return
            if (mainCurrency == MembershipPlanMainCurrency.KRW) {
                // KRW는 정수만 입력가능
                val krw = value.text.toInt()
                // The round trip rejects text that toInt accepts but that differs from plain
                // digits: "0500" and "+500" both parse to 500, whose string "500" does not match,
                // so both are dropped.
                if (value.text != krw.toString()) {
                    // KRW일경우, 정수만 입력받는다. 다른경우 메소드를 나가도록 한다.
                    return
                }
            }
        } catch (t: Throwable) {
            // Parse failures, such as "12.5", letters or values beyond Int range, silently discard
            // the edit.
            return
        }
        priceInputFlow.value = value
    }

    private fun onTitleInputChanged(value: TextFieldValue) {
        titleInputFlow.value = value
    }

    /**
     * Collects error strings into a list and stores them joined by newlines as priceError, or null
     * when the list is empty.
     */
    private fun validatePrice(price: String) {
        viewModelScope.valrezaLaunch(defaultDispatcher) {
            // Without the loaded editor config, no check runs and priceError keeps its previous
            // value.
            val priceLimit = uiDataFlow.value.editorConfig ?: return@valrezaLaunch

            // 가격 필드 유효성 검사
            mutableListOf<String>().apply {
                // Both limits must be the same currency type; if no branch matches, the list stays
                // empty and priceError is cleared.
                when {
                    priceLimit.priceLowerLimit is CurrencyValue.Krw &&
                            priceLimit.priceUpperLimit is CurrencyValue.Krw -> {
                        if (price.isNotBlank()) {
                            // For limits of 1000 and 100000, "1550" is in range but 1550 % 100 =
                            // 50, so only the format message is added; "50" fails only the range
                            // check.
                            val parsedPrice = price.toInt()
                            val krw = CurrencyValue.Krw(parsedPrice)

                            // 가격 범위 유효하지 않은 경우
                            if (krw < priceLimit.priceLowerLimit || priceLimit.priceUpperLimit < krw) {
                                this += app.getString(
                                    R.string.creator_setting_membership_plan_editor_price_field_invalid_range_alert,
                                    priceLimit.priceLowerLimit.buildFormattedString(true, true),
                                    priceLimit.priceUpperLimit.buildFormattedString(true, true),
                                )
                            }

                            // 100 단위가 아닌 경우
                            if (parsedPrice % 100 != 0) {
                                this += app.getString(R.string.creator_setting_membership_plan_editor_price_field_krw_invalid_format_alert)
                            }
                        }
                    }
                    priceLimit.priceLowerLimit is CurrencyValue.Usd &&
                            priceLimit.priceUpperLimit is CurrencyValue.Usd -> {
                        if (price.isNotBlank()) {
                            // The range check compares CurrencyValue instances directly, relying
                            // on their ordering.
                            val usd = CurrencyValue.Usd(price.toDouble())

                            // 가격 범위 유효하지 않은 경우
                            if (usd < priceLimit.priceLowerLimit || priceLimit.priceUpperLimit < usd) {
                                this += app.getString(
                                    R.string.creator_setting_membership_plan_editor_price_field_invalid_range_alert,
                                    priceLimit.priceLowerLimit.buildFormattedString(true, true),
                                    priceLimit.priceUpperLimit.buildFormattedString(true, true),
                                )
                            }

                            // 소수점 입력이 유효하지 않은 경우
                            val matchResult = priceRegex.find(price)
                            // For "4.999", group 1 is "999", length 3 > 2, so the format message
                            // is added, while "4.99" passes. The elvis binds tighter than the
                            // comparison, so a missing match counts as zero digits.
                            if (matchResult?.groupValues?.get(1)?.length ?: 0 > 2) {
                                this += app.getString(R.string.creator_setting_membership_plan_editor_price_field_usd_invalid_format_alert)
                            }
                        }
                    }
                }

            }.let { messages ->
                uiDataFlow.update { it.copy(priceInputErrorDescription = if (messages.isEmpty()) null else messages.joinToString("\n")) }
            }
        }
    }

    /**
     * Builds the plan from the current uiData and navigates to publishing; blank title, price or
     * description fall back to the loaded plan's values.
     */
    private fun onClickNextButton() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // A null here means loading or input observation has not completed; the exception
                // reaches the catch and emits an error with no message.
                val target = uiDataFlow.value.defaultMembershipPlan
                    ?: throw IllegalStateException("invalid uiData, defaultMembershipPlan")
                val mainCurrency = uiDataFlow.value.mainCurrency
                    ?: throw IllegalStateException("invalid uiData, mainCurrency")
                val titleInput = uiDataFlow.value.titleInput
                    ?: throw IllegalStateException("invalid uiData, titleInput")
                val priceInput = uiDataFlow.value.priceInput
                    ?: throw IllegalStateException("invalid uiData, priceInput")
                val descriptionInput = uiDataFlow.value.descriptionInput
                    ?: throw IllegalStateException("invalid uiData, descriptionInput")

                val title = titleInput.ifBlank { target.title }
                // USD text is parsed as Double and KRW as Int; text that does not parse throws and
                // is reported through the catch.
                val instantPrice = if (priceInput.isBlank()) {
                    target.price
                } else {
                    when (mainCurrency) {
                        MembershipPlanMainCurrency.USD -> CurrencyValue.Usd(priceInput.toDouble())
                        MembershipPlanMainCurrency.KRW -> CurrencyValue.Krw(priceInput.toInt())
                    }
                }
                val description = descriptionInput.ifBlank { target.description }

                // The title is null only when the input is blank and the plan has no title; the
                // error is shown on the field rather than as a message event.
                if (title == null) {
                    uiDataFlow.update {
                        it.copy(
                            titleInputErrorDescription = app.getString(R.string.creator_setting_membership_plan_editor_title_required_alert),
                        )
                    }
                    return@valrezaLaunch
                }

                // isInputInvalid is checked after the title, so a missing title is reported first
                // even when other fields are also invalid.
                if (uiDataFlow.value.isInputInvalid) {
                    emitError(message = app.getString(R.string.creator_setting_membership_plan_editor_invalid_input_alert))
                    return@valrezaLaunch
                }

                // Options pass through unchanged from the loaded plan; only the title, description
                // and price come from the editor.
                sideEffectFlow.value = MembershipPlanEditorSideEffect.GoToPlanPublish(
                    target = MembershipPlanPublishTarget(
                        membershipPlan = QuareLinMembershipPlanConfig(
                            title = title,
                            description = description,
                            price = instantPrice,
                            options = target.options,
                        )
                    )
                )
            } catch (e: Exception) {
                val message = (e as? ValrezaApiErrorException)?.apiError?.desc
                emitError(message)
                e.logThrowable(getTag())
            }
        }
    }

    /**
     * A newer error replaces one the UI has not yet handled.
     */
    private fun emitError(message: String?) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Error(message)
    }

    /**
     * Clears the event so an identical error can be shown again.
     */
    override fun setMessageEventHandled() {
        messageEventFlow.value = null
    }
}
