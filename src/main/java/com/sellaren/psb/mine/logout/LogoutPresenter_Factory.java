/*
 * Dagger factory for LogoutPresenter: get asks each provider for its value on every call and
 * passes the two values to the constructor. create and newInstance let generated components build
 * the factory or a presenter directly.
 */
package com.sellaren.psb.mine.logout;

import com.guanghe.base.base.IView;
import com.sellaren.psb.net.RiderNetService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutPresenter_Factory implements Factory<LogoutPresenter> {
  private final Provider<IView> rootViewProvider;

  private final Provider<RiderNetService> serviceProvider;

  public LogoutPresenter_Factory(Provider<IView> rootViewProvider,
      Provider<RiderNetService> serviceProvider) {
    this.rootViewProvider = rootViewProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LogoutPresenter get() {
    return newInstance(rootViewProvider.get(), serviceProvider.get());
  }

  public static LogoutPresenter_Factory create(Provider<IView> rootViewProvider,
      Provider<RiderNetService> serviceProvider) {
    return new LogoutPresenter_Factory(rootViewProvider, serviceProvider);
  }

  public static LogoutPresenter newInstance(IView rootView, RiderNetService service) {
    return new LogoutPresenter(rootView, service);
  }
}
