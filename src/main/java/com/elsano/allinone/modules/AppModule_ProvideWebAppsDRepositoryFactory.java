/*
 * Supplies a WebAppsRepository that needs no inputs, so the factory has no fields and one shared
 * instance serves every create() call.
 */
package com.elsano.allinone.modules;

import com.elsano.allinone.repository.WebAppsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideWebAppsDRepositoryFactory implements Factory<WebAppsRepository> {
  @Override
  public WebAppsRepository get() {
    return provideWebAppsDRepository();
  }

  public static AppModule_ProvideWebAppsDRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebAppsRepository provideWebAppsDRepository() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebAppsDRepository());
  }

  /**
   * Defers building the shared factory until create() first reads it; JVM class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideWebAppsDRepositoryFactory INSTANCE = new AppModule_ProvideWebAppsDRepositoryFactory();
  }
}
