package to.valreza.android.model

/** @property targetUid 유효하지 않은 대상의 UID. */
public class InvalidPostListTargetException(
  override val message: String? = null,
  public val targetUid: String,
) : IllegalStateException(message)
