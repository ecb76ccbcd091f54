/*
 * Supplies a ChannelRepositoryImpl bound to the IO dispatcher, building a new instance on every
 * invocation.
 */
package to.valreza.android.repo

import kotlinx.coroutines.Dispatchers
import to.valreza.android.repo.channel.ChannelRepositoryImpl

/**
 * The SOP to create channel's repository.
 */
private object ChannelRepoFactory : () -> ChannelRepositoryImpl {
    override fun invoke(): ChannelRepositoryImpl {
        return ChannelRepositoryImpl(Dispatchers.IO)
    }

}
