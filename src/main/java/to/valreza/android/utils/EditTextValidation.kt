/*
 * Attaches a Validator to an EditText so every text change is checked at once. It calls onValid on
 * success, or onInvalid with the validator's errorMessage on failure.
 */
package to.valreza.android.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addValidator(validator: Validator) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null s turns into the string "null" here, because toString on a nullable value
            // never throws.
            if (validator.validate(s.toString())) {
                validator.onValid()
            } else {
                validator.onInvalid(validator.errorMessage)
            }
        }
    })
}
