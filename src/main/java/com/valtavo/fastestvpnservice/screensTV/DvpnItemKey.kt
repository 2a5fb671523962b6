/*
 * Adapts a key function of position and server into one of position alone, by fetching the DVPN
 * server from items first.
 */
package com.valtavo.fastestvpnservice.screensTV

import com.valtavo.fastestvpnservice.beans.Server

class DvpnItemKey(
    private val key: Function2<Int, Server, Any>,
    private val items: List<Server>,
) : Function1<Int, Any> {
    /**
     * The key function receives both the position and the server; an index outside items throws.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
