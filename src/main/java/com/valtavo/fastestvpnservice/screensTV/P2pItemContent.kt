/*
 * Renders one P2P row. invoke draws the server at the index as a ServerItemTV card, whose click
 * stores that server and leaves the list. p2pItem creates a fresh instance for each row.
 */
package com.valtavo.fastestvpnservice.screensTV

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.valtavo.fastestvpnservice.beans.Server
import com.valtavo.fastestvpnservice.customItems.ServerItemTV

class P2pItemContent(
    private val items: List<Server>,
    private val navHostController: NavHostController,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val s = items[index]
        // Each row gets its server, the shared navigation controller and that server's ping; the
        // index must lie within items.
        ServerItemTV(s, navHostController, s.ping)
    }
}
