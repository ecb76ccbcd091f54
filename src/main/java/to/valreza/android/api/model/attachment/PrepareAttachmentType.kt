/*
 * Lists four attachment kinds, each paired with its lowercase wire string.
 */
package to.valreza.android.api.model.attachment

public enum class PrepareAttachmentType(
  public val type: String
) {
  FILE(type = "file"),
  VIDEO(type = "video"),
  AUDIO(type = "audio"),
  IMAGE(type = "image"),
}
