/*
 * Builds an OtherAudioMsgMapper, the third dependency of ChatUiGroupAudioMsgFactory, from one
 * AudioMsgCommonMapper. Each get() asks the stored provider again and always constructs a new
 * OtherAudioMsgMapper, so nothing is cached.
 */
package app.chatui;

import app.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.q_2;
import dagger.internal.r_2;

@e_2
@q_2
@r_2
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
