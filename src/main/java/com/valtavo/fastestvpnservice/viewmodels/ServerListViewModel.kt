/*
 * Reads the bundled JSON array of servers once, while the view model is built, and publishes the
 * categories before any screen reads them. Each element must carry a name, country, category and
 * integer ping. A missing field or a malformed file lets a JSONException escape the constructor.
 */
package com.valtavo.fastestvpnservice.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.valtavo.fastestvpnservice.R
import com.valtavo.fastestvpnservice.beans.Server
import com.valtavo.fastestvpnservice.screensTV.showCategories
import org.json.JSONArray

/**
 * Loads the servers from the data file shipped with the app (res/raw/servers.json) and hands
 * each category to the server list.
 */
class ServerListViewModel(context: Context) : ViewModel() {
    val servers: List<Server> =
        context.resources.openRawResource(R.raw.servers).bufferedReader().use { reader ->
            val json = JSONArray(reader.readText())
            List(json.length()) { i ->
                json.getJSONObject(i).run {
                    Server(getString("name"), getString("country"), getString("category"), getInt("ping"))
                }
            }
        }

    /**
     * Initializers run in declaration order, so this block must stay below servers; placed above
     * it, showCategories would receive an unassigned list.
     */
    init {
        showCategories(servers)
    }
}
