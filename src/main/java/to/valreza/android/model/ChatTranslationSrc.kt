/*
 * Supplies the cid, id and text for a translation request; the text may be null.
 */
package to.valreza.android.model

interface ChatTranslationSrc {
    val cid: String
    val id: String
    val textToTranslate: String?
}
