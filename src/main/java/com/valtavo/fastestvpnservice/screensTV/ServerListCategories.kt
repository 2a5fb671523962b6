/*
 * Holds the server list's category rows as top-level state, along with composable helpers that
 * each draw one item of a row. showCategories runs when ServerListViewModel is built; it fills the
 * five lists and sets the five flags. The lists are plain vars, so Compose observes only the
 * flags, which are snapshot states. Each item helper wraps the given list and controller in a
 * content object and draws the entry at the index.
 */
package com.valtavo.fastestvpnservice.screensTV

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import com.valtavo.fastestvpnservice.beans.Server

/**
 * The category rows of ServerListTV. A row is shown while its flag is true, which is exactly when
 * its category has servers.
 */
var locations: List<Server> = emptyList()
var dedicatedIP: List<Server> = emptyList()
var streaming: List<Server> = emptyList()
var dvpn: List<Server> = emptyList()
var p2p: List<Server> = emptyList()
var isLocationsEnabled = mutableStateOf(false)
var isDedicatedIpEnabled = mutableStateOf(false)
var isStreamingEnabled = mutableStateOf(false)
var isDvpnEnabled = mutableStateOf(false)
var isP2pEnabled = mutableStateOf(false)

// Splits the servers by the category each one names.
fun showCategories(servers: List<Server>) {
    // groupBy keeps input order within each group, so each row lists its servers in file order. A
    // category outside the five names is dropped, and an absent one becomes an empty list through
    // orEmpty. For example, servers with categories streaming, p2p, streaming give streaming two
    // entries and p2p one; the other three lists come out empty and their flags false.
    val byCategory = servers.groupBy { it.category }
    locations = byCategory["top_locations"].orEmpty()
    dedicatedIP = byCategory["dedicated_ip"].orEmpty()
    streaming = byCategory["streaming"].orEmpty()
    dvpn = byCategory["dvpn"].orEmpty()
    p2p = byCategory["p2p"].orEmpty()
    // An empty input list turns all five flags off.
    isLocationsEnabled.value = locations.isNotEmpty()
    isDedicatedIpEnabled.value = dedicatedIP.isNotEmpty()
    isStreamingEnabled.value = streaming.isNotEmpty()
    isDvpnEnabled.value = dvpn.isNotEmpty()
    isP2pEnabled.value = p2p.isNotEmpty()
}

/**
 * Every call builds a new content object holding only the list and the controller, so nothing is
 * carried from one row to the next.
 */
@Composable
fun LazyItemScope.locationItem(items: List<Server>, item: Int, navHostController: NavHostController) =
    LocationItemContent(items, navHostController).invoke(this, item)

@Composable
fun LazyItemScope.dedicatedIpItem(items: List<Server>, item: Int, navHostController: NavHostController) =
    DedicatedIpItemContent(items, navHostController).invoke(this, item)

@Composable
fun LazyItemScope.streamingItem(items: List<Server>, item: Int, navHostController: NavHostController) =
    StreamingItemContent(items, navHostController).invoke(this, item)

@Composable
fun LazyItemScope.dvpnItem(items: List<Server>, item: Int, navHostController: NavHostController) =
    DvpnItemContent(items, navHostController).invoke(this, item)

@Composable
fun LazyItemScope.p2pItem(items: List<Server>, item: Int, navHostController: NavHostController) =
    P2pItemContent(items, navHostController).invoke(this, item)

// The search results are rendered like the top locations row.
@Composable
fun LazyItemScope.searchItem(items: List<Server>, item: Int, navHostController: NavHostController) =
    LocationItemContent(items, navHostController).invoke(this, item)
