/*
 * Builds a MyAudioMsgMapper, the second dependency of ChatUiGroupAudioMsgFactory, from one
 * AudioMsgCommonMapper. Each get() asks the stored provider again and always constructs a new
 * MyAudioMsgMapper, so nothing is cached.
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
public final class ChatUiMyAudioMsgFactory implements Factory<MyAudioMsgMapper> {
    public final Provider<AudioMsgCommonMapper> audioMsgCommonMapperProvider;

    public ChatUiMyAudioMsgFactory(Provider<AudioMsgCommonMapper> chatUiAudioMsgCommonMapperProvider) {
        this.audioMsgCommonMapperProvider = chatUiAudioMsgCommonMapperProvider;
    }

    public static ChatUiMyAudioMsgFactory create(Provider<AudioMsgCommonMapper> chatUiAudioMsgCommonMapperProvider) {
        return new ChatUiMyAudioMsgFactory(chatUiAudioMsgCommonMapperProvider);
    }

    public static MyAudioMsgMapper newInstance(AudioMsgCommonMapper chatUiAudioMsgCommonMapper) {
        return new MyAudioMsgMapper(chatUiAudioMsgCommonMapper);
    }

    @Override
    public MyAudioMsgMapper get() {
        // The common mapper is fetched on every call; whether it is the same object each time
        // depends only on the provider.
        return newInstance(audioMsgCommonMapperProvider.get());
    }
}
