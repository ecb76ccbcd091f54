/*
 * Wraps one DataSource.Factory as an HlsDataSourceFactory, delegating each createDataSource call
 * straight to it while ignoring dataType.
 */
package androidx.media3.exoplayer.hls;

import androidx.media3.datasource.DataSource;

import androidx.media3.common.util.UnstableApi;

@UnstableApi
public final class DefaultHlsDataSourceFactory implements HlsDataSourceFactory {
   public final DataSource.Factory upstreamFactory;

   public DefaultHlsDataSourceFactory(DataSource.Factory upstreamFactory) {
      this.upstreamFactory = upstreamFactory;
   }

   @Override
   public DataSource createDataSource(int dataType) {
      // Every data type is served by the same upstream factory.
      return this.upstreamFactory.createDataSource();
   }
}
