/*
 * Renders the membership plan price input: a text field with a currency label, a helper or error
 * line below it, and tappable recommended prices while the field is focused. The public composable
 * listens to focus events from an interaction source it shares with the text field and keeps the
 * focus flag. When focus leaves, it passes the latest text through normalizeVersion and reports a
 * change only if the result differs. The private content composable is stateless and draws
 * everything from that flag and the caller's values. Typed edits and recommendation taps both go
 * through filterPriceInput, which forwards only input that passes its checks or a zero-trimmed
 * replacement.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.planEditor

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import to.valreza.android.R
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanMainCurrency
import to.valreza.android.ui.component.textField.DefaultTextField
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.RecommendedMembershipPriceItem
import to.valreza.android.utils.normalizeVersion

// Integer part, optional decimal point, fraction part.
val priceRegex = "^([0-9]*)(\\.?)([0-9]*)$".toRegex()

/**
 * Owns the focus state and the unfocus step for the price field. The caller holds the text and
 * updates it through onValueChange.
 */
@Composable
fun MembershipPlanEditorPriceField(
    modifier: Modifier = Modifier,
    input: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: String? = null,
    isInputEnabled: Boolean,
    currency: MembershipPlanMainCurrency?,
    recommendedPriceItems: List<RecommendedMembershipPriceItem>,
    errorDescription: String?,
) {
    // Latest input, read when the field loses focus.
    val tempInputForNormalize = rememberUpdatedState(input)

    // Shared with DefaultTextField, so the focus events the field emits come back here to drive
    // isFocused.
    val interactionSource = remember { MutableInteractionSource() }

    // Drives the border, the raw versus formatted display, the helper line and the recommendation
    // panel in the content composable.
    var isFocused by remember { mutableStateOf(false) }

    // Keyed on a remembered source, so one collector runs for the lifetime of this composable.
    // That is why the current text is read through tempInputForNormalize and not from the captured
    // input parameter.
    LaunchedEffect(interactionSource) {
        // Holds the Focus interactions that have no matching Unfocus yet. The field counts as
        // focused while this list is non-empty.
        val focusInteractions = mutableListOf<FocusInteraction.Focus>()
        interactionSource.interactions.collect { interaction ->
            if (interaction is FocusInteraction.Focus) {
                focusInteractions.add(interaction)
            } else if (interaction is FocusInteraction.Unfocus) {
                // An Unfocus carries the Focus it ends, so removing that exact object keeps the
                // list balanced.
                focusInteractions.remove(interaction.focus)
                // Normalize the typed price once focus is lost.
                tempInputForNormalize.value.text.normalizeVersion()?.let { normalized ->
                    if (tempInputForNormalize.value.text != normalized) {
                        // Fires only when normalizeVersion returns a non-null value that differs
                        // from the current text. Reading the same text again causes no extra
                        // update.
                        onValueChange(
                            tempInputForNormalize.value.copy(
                                text = normalized
                            )
                        )
                    }
                }
            }
            // Recomputed after every interaction, including non-focus ones, which leave the list
            // and the flag unchanged.
            isFocused = focusInteractions.isNotEmpty()
        }
    }

    // The same interactionSource is passed down so the text field reports its focus to the
    // collector above.
    MembershipPlanEditorPriceFieldContent(
        modifier = modifier,
        value = input,
        onValueChange = onValueChange,
        hint = hint,
        isFocused = isFocused,
        isInputEnabled = isInputEnabled,
        currency = currency,
        recommendedPriceItems = recommendedPriceItems,
        errorDescription = errorDescription,
        interactionSource = interactionSource,
    )
}

/**
 * Draws the field purely from its parameters. isFocused switches between editing mode (raw text,
 * helper text, recommendations) and display mode (formatted price).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun MembershipPlanEditorPriceFieldContent(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    hint: String? = null,
    isFocused: Boolean,
    isInputEnabled: Boolean,
    currency: MembershipPlanMainCurrency?,
    recommendedPriceItems: List<RecommendedMembershipPriceItem>,
    errorDescription: String?,
    interactionSource: MutableInteractionSource,
) {
    // Needed by PriceVisualTransformation when the field is not focused.
    val context = LocalContext.current
    // Any non-null description, even an empty one, counts as an error and gives the field a
    // border.
    val isError = errorDescription != null

    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Every keystroke is filtered first. A rejected edit never reaches the caller, so the
        // field keeps its previous value.
        DefaultTextField(
            value = value,
            onValueChange = { input ->
                filterPriceInput(input, onValueChange)
            },
            modifier = Modifier,
            hint = hint,
            isEnabled = isInputEnabled,
            isFocused = isFocused,
            isOnError = isError,
            isSingleLine = true,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            borderWidth = if (!isFocused && !isError) 0.dp else 1.dp,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number
            ),
            startContent = {
                val text = when (currency) {
                    MembershipPlanMainCurrency.KRW -> "KRW"
                    MembershipPlanMainCurrency.USD -> "USD"
                    // With no currency chosen, the label is an empty string and the accessory
                    // keeps its padding.
                    null -> ""
                }

                Text(
                    text = text,
                    modifier = Modifier.padding(start = Dp(16f)),
                    color = ColorPalette.brown,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal,
                )
            },
            endContent = if (isFocused) {
                {}
            } else {
                // A focused field gets an empty end slot and an unfocused field gets none.
                // DefaultTextField decides how each is drawn.
                null
            },
            visualTransformation = if (isFocused) {
                // While editing, the user sees and moves the cursor through the exact typed
                // characters.
                VisualTransformation.None
            } else {
                // Unfocused, the stored text is only displayed through the price transformation.
                // The value itself is not changed.
                PriceVisualTransformation(context)
            },
            interactionSource = interactionSource,
        )

        // The helper line shows only while editing and gives way to the error line whenever there
        // is one.
        if (isFocused && errorDescription == null) {
            Text(
                text = stringResource(R.string.creator_setting_membership_plan_editor_price_field_description),
                modifier = Modifier
                    .padding(top = Dp(4f)),
                color = ColorPalette.gray,
                fontSize = 12.sp,
            )
        }

        // The error line shows whether or not the field is focused.
        if (errorDescription != null) {
            Text(
                text = errorDescription,
                modifier = Modifier
                    .padding(top = Dp(4f)),
                color = ColorPalette.rose,
                fontSize = 12.sp,
            )
        }

        // The recommendation panel is hidden when unfocused or when the list is empty.
        if (isFocused && recommendedPriceItems.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Dp(8f))
                    .background(
                        ColorPalette.darkBlueOverlay,
                        shape = RoundedCornerShape(Dp(8f))
                    )
                    .padding(Dp(16f))
            ) {
                Text(
                    text = stringResource(R.string.creator_setting_membership_plan_editor_price_field_recommended_price_title),
                    color = ColorPalette.gray,
                    fontSize = 12.sp,
                )

                FlowRow(
                    modifier = Modifier
                        .padding(top = Dp(8f)),
                    horizontalArrangement = Arrangement.spacedBy(Dp(8f))
                ) {
                    // A tap replaces the whole text with the item's formatted price and puts the
                    // cursor at the end. It goes through the same filter as typed text, so a
                    // string the regex rejects is dropped.
                    recommendedPriceItems.forEach { item ->
                        MembershipPlanEditorRecommendedPriceItem(
                            item = item,
                            onClick = {
                                val formattedPrice = item.value.buildFormattedString()
                                val newInput = TextFieldValue(
                                    text = formattedPrice,
                                    selection = TextRange(formattedPrice.length),
                                )

                                filterPriceInput(newInput, onValueChange)
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Editing state: KRW label, helper line and one recommendation chip.
 */
@Preview
@Composable
fun MembershipPlanEditorPriceFieldContentFocusedPreview() {
    MembershipPlanEditorPriceFieldContent(
        value = TextFieldValue(text = "9900"),
        onValueChange = {},
        hint = "9900",
        isFocused = true,
        isInputEnabled = true,
        currency = MembershipPlanMainCurrency.KRW,
        recommendedPriceItems = listOf(
            RecommendedMembershipPriceItem(
                value = CurrencyValue.Krw(9900),
            )
        ),
        errorDescription = null,
        interactionSource = MutableInteractionSource(),
    )
}

/**
 * Display state: USD label and formatted text. The recommendation list is passed but not drawn
 * because the field is unfocused.
 */
@Preview
@Composable
fun MembershipPlanEditorPriceFieldContentNotFocusedPreview() {
    MembershipPlanEditorPriceFieldContent(
        value = TextFieldValue(text = "10.2"),
        onValueChange = {},
        hint = "10.2",
        isFocused = false,
        isInputEnabled = true,
        currency = MembershipPlanMainCurrency.USD,
        recommendedPriceItems = listOf(
            RecommendedMembershipPriceItem(
                value = CurrencyValue.Krw(9900),
            )
        ),
        errorDescription = null,
        interactionSource = MutableInteractionSource(),
    )
}

/**
 * A clickable cream chip that shows one recommended price.
 */
@Composable
private fun MembershipPlanEditorRecommendedPriceItem(
    modifier: Modifier = Modifier,
    item: RecommendedMembershipPriceItem,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(
                shape = RoundedCornerShape(Dp(4f))
            )
            .background(
                color = ColorPalette.cream
            )
            .clickable(onClick = onClick)
            .padding(
                horizontal = Dp(6f),
                vertical = Dp(4f),
            ),
        contentAlignment = Alignment.Center
    ) {
        // KRW values get the unit suffix and other currencies the currency sign. Both are grouped
        // with commas.
        Text(
            text = item.value.buildFormattedString(
                isCommaEnabled = true,
                isSymbolEnabled = item.value !is CurrencyValue.Krw,
                isUnitEnabled = item.value is CurrencyValue.Krw
            ),
            color = ColorPalette.red,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
}

/**
 * Chip preview for a KRW amount.
 */
@Preview
@Composable
private fun MembershipPlanEditorRecommendedPriceItemPreview() {
    MembershipPlanEditorRecommendedPriceItem(
        item = RecommendedMembershipPriceItem(
            value = CurrencyValue.Krw(9900),
        ),
        onClick = {},
    )
}

/**
 * Chip preview for a USD amount built from two integer parts.
 */
@Preview
@Composable
private fun MembershipPlanEditorRecommendedPriceItemUsdPreview() {
    MembershipPlanEditorRecommendedPriceItem(
        item = RecommendedMembershipPriceItem(
            value = CurrencyValue.Usd(10, 20),
        ),
        onClick = {},
    )
}

/**
 * Decides whether a proposed TextFieldValue reaches the caller: unchanged, with the leading zeros
 * of its integer part trimmed, or not at all. Example: "12.50" splits into "12", "." and "50".
 * "12" survives toInt unchanged, so the value is forwarded as typed.
 */
private fun filterPriceInput(value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit) {
    // runCatching is inline, so each return inside it exits filterPriceInput and skips the final
    // forward.
    runCatching {
        val newInput = value.text
        if (newInput.isBlank()) {
            // Blank input is forwarded so the user can clear the field.
            onValueChange(value)
            return
        }

        // Any character other than digits, or a second dot, makes the anchored match fail. The
        // edit is then ignored.
        val result = priceRegex.find(newInput) ?: return

        val integerPart = result.groupValues[1]
        if (integerPart.isBlank()) {
            // Input with no digits before the dot, such as "." or ".5", is forwarded without
            // further checks.
            onValueChange(value)
            return
        }

        // toInt throws for an integer part beyond Int range, such as "3000000000". runCatching
        // then drops the edit.
        val trimmedIntegerPart = integerPart.toInt().toString()
        if (trimmedIntegerPart.length > 12) return // over huge number

        // A differing round-trip means leading zeros. Example: "05.5" becomes "5.5", with the dot
        // and fraction kept and the cursor moved back by the zeros removed.
        if (trimmedIntegerPart != integerPart) {
            onValueChange(
                value.copy(
                    text = trimmedIntegerPart + result.groupValues[2] + result.groupValues[3],
                    selection = TextRange(
                        (value.selection.end - (integerPart.length - trimmedIntegerPart.length)).coerceAtLeast(0)
                    ),
                )
            )
            return
        }
    }.exceptionOrNull()?.let { return }

    // Reached only when no check above returned or threw, so the value is forwarded exactly as
    // given.
    onValueChange(value)
}
