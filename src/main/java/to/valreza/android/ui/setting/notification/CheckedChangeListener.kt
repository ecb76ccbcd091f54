/*
 * Adapts a Kotlin callback into a CompoundButton listener, forwarding only the new checked state
 * and dropping the button.
 */
package to.valreza.android.ui.setting.notification

import android.widget.CompoundButton

class CheckedChangeListener(private val onCheckedChange: (Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        onCheckedChange.invoke(isChecked)
    }
}
