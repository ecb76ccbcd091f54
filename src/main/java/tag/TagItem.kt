/*
 * A tag that text may contain: the literal token the message carries (tag) and the words shown for
 * it (label).
 */
package tag

interface TagItem {
    val tag: String
    val label: String
}
