/*
 * Stand-in for AndroidViewBinding of androidx.compose.ui:ui-viewbinding, which no registry serves
 * here. It hosts a view binding's layout inside Compose through AndroidView: factory inflates the
 * layout into a FrameLayout once, and update runs on the binding after inflation and on each
 * recomposition, as in the library.
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                val binding = factory(LayoutInflater.from(context), this, false)
                addView(binding.root)
                // The binding rides on the host view so update can reach it.
                tag = binding
            }
        },
        modifier = modifier,
        update = { host ->
            @Suppress("UNCHECKED_CAST")
            (host.tag as T).update()
        },
    )
}
