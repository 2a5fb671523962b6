package com.valtavo.fastestvpnservice.beans

/**
 * One VPN location from the server data. The category names its row in the server list; the ping
 * is in milliseconds.
 */
data class Server(
    val name: String,
    val country: String,
    val category: String,
    val ping: Int
)
