/*
 * Test helper: the texts a ComposeView shows, read from its composition's semantics tree (the
 * Compose test library is not served here).
 */
package to.valreza.android.live

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

fun composeTexts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walkNode(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { walkNode(it) }
    }
    fun walkView(v: View) {
        if (v is ViewRootForTest) walkNode(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walkView(v.getChildAt(i))
    }
    walkView(view)
    return out
}
