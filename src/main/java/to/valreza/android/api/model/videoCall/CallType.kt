/*
 * Names the two call kinds, each carrying its own string identifier.
 */
package to.valreza.android.api.model.videoCall

import java.io.Serializable

enum class CallType(val id: String) : Serializable {
    VIDEO(id = "video"),
    AUDIO(id = "audio")
}
