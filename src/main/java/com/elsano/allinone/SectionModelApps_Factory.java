/*
 * Builds SectionModelApps instances for Dagger from four providers: context, app list, section
 * label and web app callback. create only stores the providers and resolves none of them. get()
 * pulls a value from each provider on every call and passes them to newInstance in constructor
 * order.
 */
package com.elsano.allinone;

import android.content.Context;

import com.elsano.allinone.interfaces.WebAppInterFace;
import com.elsano.allinone.models.Apps;

import dagger.internal.Factory;

import java.util.ArrayList;

import javax.inject.Provider;

public final class SectionModelApps_Factory implements Factory<SectionModelApps> {
  private final Provider<Context> mContextProvider;

  private final Provider<ArrayList<Apps>> allAppListProvider;

  private final Provider<String> sectionLabelProvider;

  private final Provider<WebAppInterFace> webAppInterFaceProvider;

  public SectionModelApps_Factory(Provider<Context> mContextProvider,
      Provider<ArrayList<Apps>> allAppListProvider, Provider<String> sectionLabelProvider,
      Provider<WebAppInterFace> webAppInterFaceProvider) {
    this.mContextProvider = mContextProvider;
    this.allAppListProvider = allAppListProvider;
    this.sectionLabelProvider = sectionLabelProvider;
    this.webAppInterFaceProvider = webAppInterFaceProvider;
  }

  @Override
  public SectionModelApps get() {
    // Providers are read in argument order on each call, so two get() calls can yield instances
    // built from different values; if any provider throws, no instance is made.
    return newInstance(mContextProvider.get(), allAppListProvider.get(), sectionLabelProvider.get(), webAppInterFaceProvider.get());
  }

  public static SectionModelApps_Factory create(Provider<Context> mContextProvider,
      Provider<ArrayList<Apps>> allAppListProvider, Provider<String> sectionLabelProvider,
      Provider<WebAppInterFace> webAppInterFaceProvider) {
    return new SectionModelApps_Factory(mContextProvider, allAppListProvider, sectionLabelProvider, webAppInterFaceProvider);
  }

  /**
   * Static, so callers that already hold the four values can build an instance without any
   * providers.
   */
  public static SectionModelApps newInstance(Context mContext, ArrayList<Apps> allAppList,
      String sectionLabel, WebAppInterFace webAppInterFace) {
    return new SectionModelApps(mContext, allAppList, sectionLabel, webAppInterFace);
  }
}
