/*
 * Builds SuggestAppsAdapter instances for Dagger from three providers: a context, an Apps list and
 * a MyAppInterFace. get asks each provider for a value on every call and passes the three to the
 * constructor, so no adapter is cached here. The static create and newInstance methods build a
 * factory and an adapter directly.
 */
package com.elsano.allinone.adapters;

import android.content.Context;

import com.elsano.allinone.interfaces.MyAppInterFace;
import com.elsano.allinone.models.Apps;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SuggestAppsAdapter_Factory implements Factory<SuggestAppsAdapter> {
  private final Provider<Context> mContextProvider;

  private final Provider<ArrayList<Apps>> mDataProvider;

  private final Provider<MyAppInterFace> myAppInterFaceProvider;

  public SuggestAppsAdapter_Factory(Provider<Context> mContextProvider,
      Provider<ArrayList<Apps>> mDataProvider, Provider<MyAppInterFace> myAppInterFaceProvider) {
    this.mContextProvider = mContextProvider;
    this.mDataProvider = mDataProvider;
    this.myAppInterFaceProvider = myAppInterFaceProvider;
  }

  @Override
  public SuggestAppsAdapter get() {
    // The providers are queried in constructor-argument order on each call.
    return newInstance(mContextProvider.get(), mDataProvider.get(), myAppInterFaceProvider.get());
  }

  public static SuggestAppsAdapter_Factory create(Provider<Context> mContextProvider,
      Provider<ArrayList<Apps>> mDataProvider, Provider<MyAppInterFace> myAppInterFaceProvider) {
    return new SuggestAppsAdapter_Factory(mContextProvider, mDataProvider, myAppInterFaceProvider);
  }

  /**
   * Builds the adapter from ready values, with no providers involved.
   */
  public static SuggestAppsAdapter newInstance(Context mContext, ArrayList<Apps> mData,
      MyAppInterFace myAppInterFace) {
    return new SuggestAppsAdapter(mContext, mData, myAppInterFace);
  }
}
