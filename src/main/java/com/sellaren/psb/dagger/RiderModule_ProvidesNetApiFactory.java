/*
 * Wraps RiderModule.providesNetApi as a Dagger factory: get takes a Retrofit from its provider and
 * asks the stored module instance to build the service.
 */
package com.sellaren.psb.dagger;

import com.sellaren.psb.net.RiderNetService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RiderModule_ProvidesNetApiFactory implements Factory<RiderNetService> {
  private final RiderModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RiderModule_ProvidesNetApiFactory(RiderModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RiderNetService get() {
    return providesNetApi(module, retrofitProvider.get());
  }

  public static RiderModule_ProvidesNetApiFactory create(
      RiderModule module, Provider<Retrofit> retrofitProvider) {
    return new RiderModule_ProvidesNetApiFactory(module, retrofitProvider);
  }

  public static RiderNetService providesNetApi(RiderModule instance, Retrofit retrofit) {
    // If the module returns null, the call fails here with a NullPointerException carrying this
    // message, instead of failing later where the service is injected.
    return Preconditions.checkNotNull(
        instance.providesNetApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
