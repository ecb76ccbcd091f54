/*
 * Holds one composable lambda that draws the face filter panel, filled with mock sample state,
 * across the full available width.
 */
package to.valreza.android.ui.faceFilter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import to.valreza.android.R
import to.valreza.android.ui.model.mock.faceFilter.SampleFilterPanelState

/**
 * As an object, this is built once and the same lambda instance is shared by every caller.
 */
object ComposableSingletons {
    // Sample filter panel shown on a black background.
    val contentLambda = @Composable {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = R.color.black))
        ) {
            FaceFilterPanel(SampleFilterPanelState)
        }
    }
}
