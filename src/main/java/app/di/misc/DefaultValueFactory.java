/*
 * Supplies DefaultUiMessageChannel with no dependencies. provideDefaultValue constructs a new
 * channel on every call, so two get() calls never share one. The factory itself is stateless, so
 * create() returns the single InstanceHolder instance.
 */
package app.di.misc;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultValueFactory implements Factory<DefaultUiMessageChannel> {
    public static DefaultValueFactory create() {
        return InstanceHolder.getInstance();
    }

    public static DefaultUiMessageChannel provideDefaultValue() {
        return new DefaultUiMessageChannel();
    }

    @Override
    public DefaultUiMessageChannel get() {
        return provideDefaultValue();
    }

    public static final class InstanceHolder {
        /**
         * Initialised once, when InstanceHolder is first accessed.
         */
        public static final DefaultValueFactory instance = new DefaultValueFactory();

        public static DefaultValueFactory getInstance() {
            return instance;
        }
    }
}
