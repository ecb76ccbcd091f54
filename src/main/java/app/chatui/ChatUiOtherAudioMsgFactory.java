/*
 * Builds an OtherAudioMsgMapper, the third dependency of ChatUiGroupAudioMsgFactory, from one
 * AudioMsgCommonMapper. Each get() asks the stored provider again and always constructs a new
 * OtherAudioMsgMapper, so nothing is cached.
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
public final class ChatUiOtherAudioMsgFactory implements Factory<OtherAudioMsgMapper> {
    public final Provider<AudioMsgCommonMapper> audioMsgCommonMapperProvider;

    public ChatUiOtherAudioMsgFactory(Provider<AudioMsgCommonMapper> chatUiAudioMsgCommonMapperProvider) {
        this.audioMsgCommonMapperProvider = chatUiAudioMsgCommonMapperProvider;
    }

    public static ChatUiOtherAudioMsgFactory create(Provider<AudioMsgCommonMapper> chatUiAudioMsgCommonMapperProvider) {
        return new ChatUiOtherAudioMsgFactory(chatUiAudioMsgCommonMapperProvider);
    }

    public static OtherAudioMsgMapper newInstance(AudioMsgCommonMapper chatUiAudioMsgCommonMapper) {
        return new OtherAudioMsgMapper(chatUiAudioMsgCommonMapper);
    }

    @Override
    public OtherAudioMsgMapper get() {
        // The common mapper is fetched on every call; whether it is the same object each time
        // depends only on the provider.
        return newInstance(audioMsgCommonMapperProvider.get());
    }
}
