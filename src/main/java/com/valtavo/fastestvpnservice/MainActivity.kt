/*
 * Starts the app's single activity, which wraps a two-route navigation graph in the app theme. The
 * graph opens on the auto-connect screen, and the server list is reached by navigating to
 * SERVER_LIST. Both screens get the same controller, so a card in the list can pop back to the
 * screen beneath it.
 */
package com.valtavo.fastestvpnservice

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valtavo.fastestvpnservice.screens.settingsScreenAll.AutoConnectScreen
import com.valtavo.fastestvpnservice.screensTV.ServerListTV
import com.valtavo.fastestvpnservice.ui.theme.AppColorScheme
import com.valtavo.fastestvpnservice.ui.theme.AppTypography

/**
 * These route names are shared by the graph, the smart-connect row and the tests, so changing one
 * changes every navigate call built on it.
 */
const val AUTO_CONNECT = "auto_connect"
const val SERVER_LIST = "server_list"

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = AppColorScheme, typography = AppTypography) {
                val navHostController = rememberNavController()
                NavHost(navHostController, startDestination = AUTO_CONNECT) {
                    composable(AUTO_CONNECT) { AutoConnectScreen(navHostController) }
                    composable(SERVER_LIST) { ServerListTV(navHostController) }
                }
            }
        }
    }
}
