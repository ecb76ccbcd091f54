/*
 * Maps a button style id to its constant; of returns null for unrecognised ids.
 */
package to.valreza.android.data.model.chat.noticeCta

enum class NoticeCtaMessageButtonType(private val id: String) {
    DEFAULT("default"),
    Primary("primary");

    fun getId(): String = id

    companion object {
        fun of(id: String): NoticeCtaMessageButtonType? = values().find { it.getId() == id }
    }
}
