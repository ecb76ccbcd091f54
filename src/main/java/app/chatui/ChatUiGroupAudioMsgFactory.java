/*
 * Assembles an AudioMsgMapper from three mappers (group, own and other), each drawn from its own
 * provider. The constructor or create stores the providers. Every get() asks each provider once
 * and passes the results to newInstance, which always builds a new AudioMsgMapper and caches
 * nothing.
 */
package app.chatui;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatUiGroupAudioMsgFactory implements Factory<AudioMsgMapper> {
    public final Provider<GroupAudioMsgMapper> groupAudioMsgMapperProvider;
    public final Provider<MyAudioMsgMapper> myAudioMsgMapperProvider;
    public final Provider<OtherAudioMsgMapper> otherAudioMsgMapperProvider;

    /**
     * The three provider types differ, so passing them in the wrong order fails to compile rather
     * than mixing up mappers.
     */
    public ChatUiGroupAudioMsgFactory(Provider<GroupAudioMsgMapper> chatUiGroupAudioMsgMapperProvider,
            Provider<MyAudioMsgMapper> chatUiMyAudioMsgMapperProvider,
            Provider<OtherAudioMsgMapper> chatUiOtherAudioMsgMapperProvider) {
        this.groupAudioMsgMapperProvider = chatUiGroupAudioMsgMapperProvider;
        this.myAudioMsgMapperProvider = chatUiMyAudioMsgMapperProvider;
        this.otherAudioMsgMapperProvider = chatUiOtherAudioMsgMapperProvider;
    }

    public static ChatUiGroupAudioMsgFactory create(Provider<GroupAudioMsgMapper> chatUiGroupAudioMsgMapperProvider,
            Provider<MyAudioMsgMapper> chatUiMyAudioMsgMapperProvider,
            Provider<OtherAudioMsgMapper> chatUiOtherAudioMsgMapperProvider) {
        return new ChatUiGroupAudioMsgFactory(chatUiGroupAudioMsgMapperProvider, chatUiMyAudioMsgMapperProvider,
                chatUiOtherAudioMsgMapperProvider);
    }

    public static AudioMsgMapper newInstance(GroupAudioMsgMapper chatUiGroupAudioMsgMapper,
            MyAudioMsgMapper chatUiMyAudioMsgMapper, OtherAudioMsgMapper chatUiOtherAudioMsgMapper) {
        return new AudioMsgMapper(chatUiGroupAudioMsgMapper, chatUiMyAudioMsgMapper, chatUiOtherAudioMsgMapper);
    }

    @Override
    public AudioMsgMapper get() {
        // Java evaluates arguments left to right, so on each call the providers are asked in the
        // order group, own, other.
        return newInstance(groupAudioMsgMapperProvider.get(), myAudioMsgMapperProvider.get(),
                otherAudioMsgMapperProvider.get());
    }
}
