/*
 * Builds a "Cancel" label in the theme's large label style and writes a debug log line.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import android.util.Log
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * As a RowScope extension it fits a button's content slot, and the log call runs on every
 * composition.
 */
internal val SettingsScreenLambda7: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        style = MaterialTheme.typography.labelLarge,
    )
    Log.d("test_button","RowScope")
}
