/*
 * Renders a fixed "Search Location" heading in the theme's primary color and small display style.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Color and text style both come from MaterialTheme, so they follow whatever theme wraps the
 * caller.
 */
internal val SettingsScreenLambda3: @Composable () -> Unit = {
    Text(
        text = "Search Location",
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.displaySmall,
    )
}
