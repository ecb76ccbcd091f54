/*
 * Maps request source ids to values; of returns null for null or unmatched ids.
 */
package to.valreza.android.data.model.chat

enum class ChannelDefaultValuesRequestParamFrom(val id: String) {
    REGULAR_DM_NOTI("regularDmNoti");

    companion object {
        fun of(id: String?) = values().firstOrNull {
            it.id == id
        }
    }
}
