/*
 * Supplies the DataRepository binding through ApplicationModule.providerDataRepository(), feeding
 * it a RemoteDataSource taken from the injected provider. Unlike DataRepository_Factory, which
 * calls the constructor itself, this route leaves construction to the module method, and a null
 * result is rejected.
 */
package com.valbelix.eichermechanic.di.modules;

import com.valbelix.eichermechanic.data.DataRepository;
import com.valbelix.eichermechanic.remote.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProviderDataRepositoryFactory implements Factory<DataRepository> {
  private final ApplicationModule module;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  public ApplicationModule_ProviderDataRepositoryFactory(
      ApplicationModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DataRepository get() {
    // The source is resolved first on every get(), so if the RemoteDataSource provider throws, the
    // module method is never reached.
    return providerDataRepository(module, remoteDataSourceProvider.get());
  }

  public static ApplicationModule_ProviderDataRepositoryFactory create(
      ApplicationModule module, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new ApplicationModule_ProviderDataRepositoryFactory(module, remoteDataSourceProvider);
  }

  public static DataRepository providerDataRepository(
      ApplicationModule instance, RemoteDataSource remoteDataSource) {
    // A null from the module method becomes a NullPointerException with the message below instead
    // of a null repository handed to dependents.
    return Preconditions.checkNotNull(
        instance.providerDataRepository(remoteDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
