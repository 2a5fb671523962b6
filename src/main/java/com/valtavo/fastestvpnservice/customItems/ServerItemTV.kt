/*
 * Draws one server as a fixed-width card and turns a click on it into a new smart-connect
 * location. The click stores the server's name through BasePreferenceHelper, then sets
 * selectedSmart.value to the same name, and only after that pops the back stack to leave the list.
 * The item content classes of the server list build one card per row.
 */
package com.valtavo.fastestvpnservice.customItems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.valtavo.fastestvpnservice.beans.Server
import com.valtavo.fastestvpnservice.helpers.BasePreferenceHelper
import com.valtavo.fastestvpnservice.screens.settingsScreenAll.selectedSmart

/**
 * A server card of the TV server list. It takes focus from a remote and taps alike; choosing it
 * stores the server as the smart-connect location and goes back to the screen that opened the list.
 */
@Composable
fun ServerItemTV(server: Server, navHostController: NavHostController, ping: Int) {
    val context = LocalContext.current
    Card(
        onClick = {
            BasePreferenceHelper(context).saveSmartList(server)
            selectedSmart.value = server.name
            navHostController.popBackStack()
        },
        modifier = Modifier
            .padding(end = 10.dp)
            .width(130.dp)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // One line with an ellipsis keeps a long name or country from wrapping, so every 130
            // dp card keeps the same height.
            Text(server.name, style = MaterialTheme.typography.labelLarge, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(server.country, style = MaterialTheme.typography.labelMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Shows the ping argument rather than server.ping; the row content classes pass
            // server.ping, so a server with ping 142 reads "142 ms".
            Text("$ping ms", style = MaterialTheme.typography.labelMedium)
        }
    }
}
