/*
 * Declares one callback that a section implements to narrow itself by a text query.
 */
package com.elsano.allinone;

public interface FilterableSection {

     void filter(final String query);

}
