/*
 * Produces a PendingPurchaseConfirmListItemMapper for dependency injection from a single
 * StatusLabelMapper dependency. create wraps the provider once. Each get() then asks that provider
 * for a mapper and passes it to newInstance, which always builds a new
 * PendingPurchaseConfirmListItemMapper, so nothing is cached here.
 */
package app.purchase;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StatusLabelPresenterFactory implements Factory<PendingPurchaseConfirmListItemMapper> {
    /**
     * Read on every get() call, not at construction.
     */
    public final Provider<StatusLabelMapper> statusLabelMapperProvider;

    public StatusLabelPresenterFactory(Provider<StatusLabelMapper> statusLabelMapperProvider) {
        this.statusLabelMapperProvider = statusLabelMapperProvider;
    }

    public static StatusLabelPresenterFactory create(Provider<StatusLabelMapper> statusLabelMapperProvider) {
        return new StatusLabelPresenterFactory(statusLabelMapperProvider);
    }

    public static PendingPurchaseConfirmListItemMapper newInstance(StatusLabelMapper statusLabelMapper) {
        return new PendingPurchaseConfirmListItemMapper(statusLabelMapper);
    }

    @Override
    public PendingPurchaseConfirmListItemMapper get() {
        return newInstance(statusLabelMapperProvider.get());
    }
}
