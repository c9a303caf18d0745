/*
 * Declares the app's Dagger component tree across Hilt's standard scopes. SingletonC is the root
 * component, and its builder modules make ActivityRetainedC and ServiceC its children.
 * ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents FragmentC and ViewC, and
 * FragmentC parents ViewWithFragmentC. Each builder module binds a child's concrete Builder to
 * Hilt's matching builder interface, and the entry points on the parent expose that builder to
 * Hilt's component managers. A child is built from its parent, so it sees every binding of its
 * ancestors, and the injector interfaces a component implements decide which Android classes are
 * injected at that level.
 */
package com.elsano.allinone;

import com.elsano.allinone.activities.GamesActivity_GeneratedInjector;
import com.elsano.allinone.activities.HomeActivity_GeneratedInjector;
import com.elsano.allinone.fragments.BrowserFragment_GeneratedInjector;
import com.elsano.allinone.fragments.GamesFragment_GeneratedInjector;
import com.elsano.allinone.fragments.WebAppsFragment_GeneratedInjector;
import com.elsano.allinone.modules.AppModule;
import com.elsano.allinone.search.fragment.SearchActivity_GeneratedInjector;
import com.elsano.allinone.search.fragment.ui.SearchFragment_GeneratedInjector;
import com.elsano.allinone.search.fragment.ui.SearchViewModel_HiltModules;
import com.elsano.allinone.viewmodel.GamesFragmentViewModel_HiltModules;
import com.elsano.allinone.viewmodel.HomeActivityViewModel_HiltModules;
import com.elsano.allinone.viewmodel.WebAppsFragmentViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {

  /**
   * Private because the class only serves as a namespace for the nested components and modules.
   */
  private App_HiltComponents() {
  }

  /**
   * Lowest level of the tree; it installs no modules, so it offers only bindings inherited from
   * FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC
      implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Extending Hilt's builder type lets ViewWithFragmentCBuilderModule bind this builder as a
     * ViewWithFragmentComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injects the browser, games, web apps and search fragments. ViewWithFragmentCBuilderModule
   * makes ViewWithFragmentC its child, and the view-with-fragment builder entry point lets Hilt's
   * view component manager fetch that builder from a fragment's component; FragmentEntryPoint
   * gives fragments the default view model factories.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC
      implements BrowserFragment_GeneratedInjector,
          GamesFragment_GeneratedInjector,
          WebAppsFragment_GeneratedInjector,
          SearchFragment_GeneratedInjector,
          FragmentComponent,
          DefaultViewModelFactories.FragmentEntryPoint,
          ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule; with no modules of its own, it resolves
   * everything from the activity level upward.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Built beneath ActivityRetainedC. The four BindsModules bind the games, home, search and web
   * apps view models, each paired with its KeyModule listed on ActivityRetainedC, and
   * ViewModelFactoriesEntryPoint hands these bindings to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          GamesFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeActivityViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          WebAppsFragmentViewModel_HiltModules.BindsModule.class
      })
  public abstract static class ViewModelC
      implements ViewModelComponent,
          HiltViewModelFactory.ViewModelFactoriesEntryPoint,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injects the browser, games, home and search activities. FragmentCBuilderModule and
   * ViewCBuilderModule make FragmentC and ViewC its children, the matching builder entry points
   * let Hilt's fragment and view managers reach those builders, and the view model factory entry
   * points let activities obtain Hilt view model factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      })
  public abstract static class ActivityC
      implements BrowserActivity_GeneratedInjector,
          GamesActivity_GeneratedInjector,
          HomeActivity_GeneratedInjector,
          SearchActivity_GeneratedInjector,
          ActivityComponent,
          DefaultViewModelFactories.ActivityEntryPoint,
          HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
          FragmentComponentManager.FragmentComponentBuilderEntryPoint,
          ViewComponentManager.ViewComponentBuilderEntryPoint,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * ActivityRetainedScoped bindings here live as long as the retained activity scope, so they
   * survive an activity's recreation. It installs the four view model KeyModules and the lifecycle
   * module, and its builder modules make ActivityC and ViewModelC its children.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          GamesFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeActivityViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          WebAppsFragmentViewModel_HiltModules.KeyModule.class
      })
  @dagger.hilt.android.scopes.ActivityRetainedScoped
  public abstract static class ActivityRetainedC
      implements ActivityRetainedComponent,
          ActivityComponentManager.ActivityComponentBuilderEntryPoint,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
          GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC for services; it installs no modules and lists no injector interface.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root singleton component: AppModule supplies app-wide bindings and ApplicationContextModule
   * the application context. It injects App, and its two builder entry points let Hilt's managers
   * build ActivityRetainedC and ServiceC from it.
   */
  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class
      })
  @Singleton
  public abstract static class SingletonC
      implements App_GeneratedInjector,
          HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
          ServiceComponentManager.ServiceComponentBuilderEntryPoint,
          SingletonComponent,
          GeneratedComponent {
  }

  /**
   * Each builder module names one child in subcomponents and binds that child's Builder to Hilt's
   * builder interface; removing one detaches that level, so Hilt can no longer build its
   * components.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
