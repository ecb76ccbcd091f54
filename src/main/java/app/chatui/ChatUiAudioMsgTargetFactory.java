/*
 * Builds a GroupAudioMsgMapper, the type ChatUiGroupAudioMsgFactory takes as its first dependency,
 * from an AudioMsgCommonMapper and a ChatGroupTargetMapper. Both providers are stored at
 * construction. Each get() asks both once and passes the results to newInstance, which always
 * constructs a new mapper.
 */
package app.chatui;

import javax.inject.Provider;
import chat.groupmsg.ChatGroupTargetMapper;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChatUiAudioMsgTargetFactory implements Factory<GroupAudioMsgMapper> {
    public final Provider<AudioMsgCommonMapper> audioMsgCommonMapperProvider;
    public final Provider<ChatGroupTargetMapper> groupMsgTargetMapperProvider;

    /**
     * The parameters carry a chatUi prefix that the fields drop. They are assigned by position,
     * and their distinct types keep them from being swapped.
     */
    public ChatUiAudioMsgTargetFactory(Provider<AudioMsgCommonMapper> chatUiAudioMsgCommonMapperProvider,
            Provider<ChatGroupTargetMapper> chatUiGroupMsgTargetMapperProvider) {
        this.audioMsgCommonMapperProvider = chatUiAudioMsgCommonMapperProvider;
        this.groupMsgTargetMapperProvider = chatUiGroupMsgTargetMapperProvider;
    }

    public static ChatUiAudioMsgTargetFactory create(Provider<AudioMsgCommonMapper> chatUiAudioMsgCommonMapperProvider,
            Provider<ChatGroupTargetMapper> chatUiGroupMsgTargetMapperProvider) {
        return new ChatUiAudioMsgTargetFactory(chatUiAudioMsgCommonMapperProvider, chatUiGroupMsgTargetMapperProvider);
    }

    public static GroupAudioMsgMapper newInstance(AudioMsgCommonMapper chatUiAudioMsgCommonMapper,
            ChatGroupTargetMapper chatUiGroupMsgTargetMapper) {
        return new GroupAudioMsgMapper(chatUiAudioMsgCommonMapper, chatUiGroupMsgTargetMapper);
    }

    @Override
    public GroupAudioMsgMapper get() {
        return newInstance(audioMsgCommonMapperProvider.get(),
                groupMsgTargetMapperProvider.get());
    }
}
