package to.valreza.android.repo

/**
 * Hands back the shared MessageRepository instance each time it is invoked.
 */
internal object MessageRepoProvider : () -> MessageRepository {
    override fun invoke() = MessageRepository.getInstance()
}
