/*
 * Declares an empty final class with no members or behaviour.
 */
package com.elsano.allinone;

public final class App_ComponentTreeDeps {
}
