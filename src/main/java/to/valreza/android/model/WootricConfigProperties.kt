/*
 * Describes a user as typed fields. toHashMap flattens them into string values: isCeleb becomes
 * role "celeb" or "fan", subscribedBefore becomes haveBeenSubscribed, and absent optional fields
 * map to null.
 */
package to.valreza.android.model

import java.util.HashMap

data class WootricConfigProperties(
  val uid: String,
  val isCeleb: Boolean,
  val username: String,
  val country: String? = null,
  val sexualLevel: Int? = null,
  val signUpPlatform: String? = null,
  val subscribedBefore: Boolean,
  val hearts: Int,
  val platform: String = "android",
) {

  fun toHashMap(): HashMap<String, String?> = hashMapOf(
    "uid" to uid,
    "role" to if (isCeleb) "celeb" else "fan",
    "username" to username,
    "country" to country,
    "sexualLevel" to sexualLevel?.toString(),
    "signUpPlatform" to signUpPlatform,
    "haveBeenSubscribed" to subscribedBefore.toString(),
    "hearts" to hearts.toString(),
    "platform" to platform
  )
}
