/*
 * Reports a platform's SNS value change, along with its previous value.
 */
package to.valreza.android.ui.common

import to.valreza.android.model.PlatformType

interface SnsListener {
    fun onSnsValueChanged(platformType: PlatformType, oldValue: String?)
}
