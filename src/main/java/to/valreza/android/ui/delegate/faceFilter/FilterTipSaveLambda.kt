/*
 * Stores a JSON false under the LiveCallPrepareSkinScreen.FilterTip key through the delegate's
 * keyValueDao, encoded with Moshi's adapter for the boxed Boolean type.
 */
package to.valreza.android.ui.delegate.faceFilter

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.model.KeyValue
import to.valreza.android.utils.JsonUtils

internal class FilterTipSaveLambda(private val delegate: CreateFilterPanelStateDelegate) {

    val send: suspend CoroutineScope.() -> Unit = {
        delegate.getKeyValueDao()
            .replaceKeyValue(
                KeyValue(
                    "LiveCallPrepareSkinScreen.FilterTip",
                    JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(false)
                )
            )
    }
}
