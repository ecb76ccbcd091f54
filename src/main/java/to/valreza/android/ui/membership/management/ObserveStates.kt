/*
 * Starts three coroutines in the given scope, each collecting one of the fragment's view-model
 * flows: a text-area error is reported back to the view model, each new price limit installs a
 * fresh input filter on the price field, and one-shot UI events are marked consumed and then shown
 * as a message or a haptic rejection.
 */
package to.valreza.android.ui.membership.management

import android.text.InputFilter
import android.view.HapticFeedbackConstants
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.component.TextArea
import to.valreza.android.model.MembershipPlanPriceLimit
import to.valreza.android.ui.model.membership.MembershipPlanDesignUiEvent
import to.valreza.android.utils.DecimalInputFilter
import to.valreza.android.utils.valrezaLaunch

@Suppress("LongMethod")
internal fun CoroutineScope.observeStates(fragment: MembershipPlanDesignFragment) {
    valrezaLaunch {
        fragment.viewModel.priceFieldState.collect { textAreaState: TextArea.TextAreaState? ->
            if (textAreaState === TextArea.TextAreaState.ERROR) {
                fragment.viewModel.emitPlanPriceFieldErrorFeedback()
            }
        }
    }

    valrezaLaunch {
        fragment.viewModel.priceLimitFlow.collect { priceLimit: MembershipPlanPriceLimit? ->
            if (priceLimit != null) {
                // one less than the number of digits in the maximum whole amount
                val decimalLength =
                    priceLimit.max.amount.toInt().toString().length - 1

                val planPriceField = fragment.binding.planPriceField
                // For a maximum of 50000.00 the whole part has 5 digits, so the length is 4; the
                // callback writes the filter's corrected text and cursor position back into the
                // field.
                planPriceField.filters = arrayOf<InputFilter>(
                    DecimalInputFilter(
                        decimalLength,
                        priceLimit.max.currency
                    ) { newVal, pos ->
                        planPriceField.setText(newVal)
                        planPriceField.setSelection(pos)
                    }
                )
            }
        }
    }

    valrezaLaunch {
        fragment.viewModel
            .uiEvent
            .collect { uiEvent: MembershipPlanDesignUiEvent? ->
                if (uiEvent != null) {
                    // Consumption is reported before the event is acted on, so it is recorded even
                    // if showing the message or feedback throws.
                    fragment.viewModel.clearPlanPriceFieldError()

                    when (uiEvent) {
                        is MembershipPlanDesignUiEvent.ShowErrorMessage -> fragment.showMessage(
                            uiEvent.message
                        )
                        is MembershipPlanDesignUiEvent.PerformPlanPriceFieldErrorFeedback -> {
                            // REJECT with FLAG_IGNORE_GLOBAL_SETTING vibrates even when the system
                            // haptic setting is turned off.
                            fragment.binding.planPriceField.performHapticFeedback(
                                HapticFeedbackConstants.REJECT,
                                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                            )

                        }
                    }
                }
            }
    }
}
