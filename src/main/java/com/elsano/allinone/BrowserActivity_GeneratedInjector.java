/*
 * Declares the method that injects BrowserActivity, which ActivityC implements.
 */
package com.elsano.allinone;

public interface BrowserActivity_GeneratedInjector {
  void injectBrowserActivity(BrowserActivity BrowserActivity);
}
