/*
 * Builds an "Enable" label in the theme's large label style and writes a debug log line.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import android.util.Log
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * As a RowScope extension it suits a button's content slot, and the log fires each time it
 * composes.
 */
internal val SettingsScreenLambda8: @Composable RowScope.() -> Unit = {
    Text(
        text = "Enable",
        style = MaterialTheme.typography.labelLarge,
    )
    Log.d("test_button","RowScope")
}
