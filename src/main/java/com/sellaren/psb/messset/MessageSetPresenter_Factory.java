/*
 * Creates MessageSetPresenter for the dependency graph. get calls the view provider and the
 * network service provider on every call and hands both results to the presenter's constructor.
 * newInstance does the same with values passed in directly, and create only wraps the two
 * providers in a new factory.
 */
package com.sellaren.psb.messset;

import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageSetPresenter_Factory implements Factory<MessageSetPresenter> {
  private final Provider<IView> iViewProvider;

  private final Provider<RiderNetService> netServiceProvider;

  public MessageSetPresenter_Factory(
      Provider<IView> iViewProvider, Provider<RiderNetService> netServiceProvider) {
    this.iViewProvider = iViewProvider;
    this.netServiceProvider = netServiceProvider;
  }

  @Override
  public MessageSetPresenter get() {
    // Every get returns a new presenter; whether the view and service are shared is up to the
    // providers.
    return newInstance(iViewProvider.get(), netServiceProvider.get());
  }

  public static MessageSetPresenter_Factory create(
      Provider<IView> iViewProvider, Provider<RiderNetService> netServiceProvider) {
    return new MessageSetPresenter_Factory(iViewProvider, netServiceProvider);
  }

  public static MessageSetPresenter newInstance(IView iView, RiderNetService riderNetService) {
    return new MessageSetPresenter(iView, riderNetService);
  }
}
