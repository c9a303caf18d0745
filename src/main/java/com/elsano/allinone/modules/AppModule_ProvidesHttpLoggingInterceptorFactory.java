/*
 * Hands Dagger the HttpLoggingInterceptor built by
 * AppModule.INSTANCE.providesHttpLoggingInterceptor, which takes no inputs, so a single shared
 * factory instance is reused.
 */
package com.elsano.allinone.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class AppModule_ProvidesHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return providesHttpLoggingInterceptor();
  }

  public static AppModule_ProvidesHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, so any reuse of one interceptor is up to the module; a null
   * result is rejected with an exception.
   */
  public static HttpLoggingInterceptor providesHttpLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesHttpLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvidesHttpLoggingInterceptorFactory INSTANCE = new AppModule_ProvidesHttpLoggingInterceptorFactory();
  }
}
