/*
 * Declares one callback that is given the integer position of a clicked search suggestion.
 */
package com.elsano.allinone.interfaces

interface SearchSuggestionInterface {
    fun onSearchSuggestionClick(position: Int)
}
