/*
 * Declares the one method that injects App, which SingletonC implements.
 */
package com.elsano.allinone;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
