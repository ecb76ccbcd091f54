/*
 * Names the three media kinds a send preview can show.
 */
package to.valreza.android.model

enum class SendMediaPreviewMode {
    IMAGE,
    VIDEO,
    AUDIO,
}
