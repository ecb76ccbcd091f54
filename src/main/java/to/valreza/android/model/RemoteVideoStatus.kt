/*
 * Maps server status strings to enum values; of returns null for any unknown string.
 */
package to.valreza.android.model

enum class RemoteVideoStatus(val id: String) {
    UPLOADED("uploaded"), DONE("done");
    companion object {
        fun of(id: String) = values().firstOrNull { it.id == id }
    }
}
