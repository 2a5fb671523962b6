/*
 * Keeps the smart-connect location as one string under a single key of a private preferences file.
 * Only the server's name is stored, so reading it back gives a label and not a Server.
 */
package com.valtavo.fastestvpnservice.helpers

import android.content.Context
import com.valtavo.fastestvpnservice.R
import com.valtavo.fastestvpnservice.beans.Server

/**
 * The app's stored settings, kept in its SharedPreferences.
 */
class BasePreferenceHelper(private val context: Context) {
    private val preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    // The smart-connect location's label; before any choice, the default label.
    fun getSmartList(): String =
        preferences.getString(SMART_LIST, null) ?: context.getString(R.string.smart_connect_default)

    fun saveSmartList(server: Server) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getSmartList call right after already sees the new name.
        preferences.edit().putString(SMART_LIST, server.name).apply()
    }

    private companion object {
        const val SMART_LIST = "smart_list"
    }
}
