/*
 * Implements Function1 so it can be passed as an (Int) -> Any? lambda; it answers null for every
 * in-range position of the DVPN servers.
 */
package com.valtavo.fastestvpnservice.screensTV

import com.valtavo.fastestvpnservice.beans.Server

class DvpnDefaultKey(
    private val items: List<Server>,
) : Function1<Int, Any?> {
    // No content type; the item is still looked up so a bad index fails here
    override fun invoke(index: Int): Any? {
        // The result is discarded and null returned for every row; only the bounds check varies.
        items[index]
        return null
    }
}
