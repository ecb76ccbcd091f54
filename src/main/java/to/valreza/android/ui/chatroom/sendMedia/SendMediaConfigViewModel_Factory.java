/*
 * Builds SendMediaConfigViewModel instances from five providers: the application, a
 * SavedStateHandle, an IoDispatcher-qualified coroutine dispatcher, and the channel default values
 * and DM chat room repositories. The constructor only stores the providers. Each get() reads every
 * provider and passes the five values, in constructor order, to newInstance. create is a static
 * way to build the factory from the same providers. newInstance lets a caller that already holds
 * the dependencies construct the view model without providers.
 */
package to.valreza.android.ui.chatroom.sendMedia;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

import to.valreza.android.repo.channel.ChannelDefaultValuesRepository;
import to.valreza.android.repo.chat.DmChatRoomRepository;

@dagger.internal.DaggerGenerated
@QualifierMetadata("to.valreza.android.di.module.IoDispatcher")
@ScopeMetadata
public final class SendMediaConfigViewModel_Factory implements Factory<SendMediaConfigViewModel> {
    public final Provider<Application> appProvider;

    public final Provider<SavedStateHandle> savedStateHandleProvider;

    /**
     * The class-level QualifierMetadata records the IoDispatcher qualifier, so this provider is
     * the qualified dispatcher binding rather than just any CoroutineDispatcher.
     */
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider;

    public final Provider<DmChatRoomRepository> chatRoomDataRepoProvider;

    public SendMediaConfigViewModel_Factory(Provider<Application> appProvider,
                                            Provider<SavedStateHandle> savedStateHandleProvider,
                                            Provider<CoroutineDispatcher> ioDispatcherProvider,
                                            Provider<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider,
                                            Provider<DmChatRoomRepository> chatRoomDataRepoProvider) {
        this.appProvider = appProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.channelDefaultValuesRepoProvider = channelDefaultValuesRepoProvider;
        this.chatRoomDataRepoProvider = chatRoomDataRepoProvider;
    }

    @Override
    public SendMediaConfigViewModel get() {
        // Every call asks all five providers again. Whether the view model gets shared or fresh
        // dependencies therefore depends on how those providers are bound, not on this factory.
        return newInstance(appProvider.get(), savedStateHandleProvider.get(), ioDispatcherProvider.get(), channelDefaultValuesRepoProvider.get(), chatRoomDataRepoProvider.get());
    }

    public static SendMediaConfigViewModel_Factory create(
            Provider<Application> appProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<ChannelDefaultValuesRepository> channelDefaultValuesRepoProvider,
            Provider<DmChatRoomRepository> chatRoomDataRepoProvider) {
        // Keeps the constructor's parameter order: application, saved state, dispatcher, then the
        // channel and chat room repositories.
        return new SendMediaConfigViewModel_Factory(appProvider, savedStateHandleProvider, ioDispatcherProvider, channelDefaultValuesRepoProvider, chatRoomDataRepoProvider);
    }

    public static SendMediaConfigViewModel newInstance(Application app, SavedStateHandle savedStateHandle, CoroutineDispatcher ioDispatcher, ChannelDefaultValuesRepository channelDefaultValuesRepo, DmChatRoomRepository chatRoomDataRepo) {
        // Passes the arguments straight through. A change to the SendMediaConfigViewModel
        // constructor has to be mirrored here and in get(), where the providers supply these
        // arguments in the same order.
        return new SendMediaConfigViewModel(app, savedStateHandle, ioDispatcher, channelDefaultValuesRepo, chatRoomDataRepo);
    }
}
