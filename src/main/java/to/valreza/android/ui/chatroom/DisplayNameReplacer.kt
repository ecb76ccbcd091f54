/*
 * Replaces each match of tag not followed by a zero-width space with a displayName placeholder.
 * tag is read as a regex.
 */
package to.valreza.android.ui.chatroom

fun replaceTagWithDisplayName(input: String, tag: String): String {
    return input.replace(Regex("${tag}(?!\u200B)"), "{{displayName}}")
}

@JvmName("replaceTagWithDisplayNameOf")
fun String.replaceTagWithDisplayName(tag: String): String = replaceTagWithDisplayName(this, tag)
