package to.valreza.android.model

/**
 * Three outcomes of checking a post link: a valid link, invalid, or a failure with an optional
 * message.
 */
sealed class PostLinkValidationResult {

    data class Valid(val link: String) : PostLinkValidationResult()

    object Invalid : PostLinkValidationResult()

    data class Failure(val errorMessage: String? = null) : PostLinkValidationResult()
}
