/*
 * Creates MessagePresenter for the dependency graph. get calls the view provider and the service
 * provider each time it runs and passes both results to the presenter's constructor. newInstance
 * does the same with values the caller supplies, and create only wraps the two providers.
 */
package com.sellaren.psb.message;

import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePresenter_Factory implements Factory<MessagePresenter> {
  private final Provider<IView> rootViewProvider;

  private final Provider<RiderNetService> serviceProvider;

  public MessagePresenter_Factory(
      Provider<IView> rootViewProvider, Provider<RiderNetService> serviceProvider) {
    this.rootViewProvider = rootViewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each get builds a new presenter; whether the view and service are shared depends on the
    // providers.
    return newInstance(rootViewProvider.get(), serviceProvider.get());
  }

  public static MessagePresenter_Factory create(
      Provider<IView> rootViewProvider, Provider<RiderNetService> serviceProvider) {
    return new MessagePresenter_Factory(rootViewProvider, serviceProvider);
  }

  public static MessagePresenter newInstance(IView iView, RiderNetService service) {
    return new MessagePresenter(iView, service);
  }
}
