/*
 * Answers null for every in-range position of the search results, whose elements are typed Any?
 * rather than Server.
 */
package com.valtavo.fastestvpnservice.screensTV

class SearchDefaultKey(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    // No content type; the item is still looked up so a bad index fails here
    override fun invoke(index: Int): Any? {
        // A null element passes the lookup; only an index outside items throws.
        items[index]
        return null
    }
}
