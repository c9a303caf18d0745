/*
 * Gives Dagger a MyWebAppsDAO by fetching the MyWebAppsDatabase from its provider and asking
 * AppModule.INSTANCE.provideWebAppsDAO for the DAO of that database.
 */
package com.elsano.allinone.modules;

import com.elsano.allinone.database.MyWebAppsDAO;
import com.elsano.allinone.database.MyWebAppsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWebAppsDAOFactory implements Factory<MyWebAppsDAO> {
  private final Provider<MyWebAppsDatabase> dbProvider;

  public AppModule_ProvideWebAppsDAOFactory(Provider<MyWebAppsDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MyWebAppsDAO get() {
    return provideWebAppsDAO(dbProvider.get());
  }

  public static AppModule_ProvideWebAppsDAOFactory create(Provider<MyWebAppsDatabase> dbProvider) {
    return new AppModule_ProvideWebAppsDAOFactory(dbProvider);
  }

  /**
   * Static form of the same step for callers that already hold the database; a null DAO is turned
   * into an exception.
   */
  public static MyWebAppsDAO provideWebAppsDAO(MyWebAppsDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWebAppsDAO(db));
  }
}
