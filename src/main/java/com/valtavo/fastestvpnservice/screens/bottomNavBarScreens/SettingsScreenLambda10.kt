/*
 * Supplies a bottom sheet drag handle tinted with the current theme's primary color.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The color is read during composition, so it follows the enclosing theme.
 */
internal val SettingsScreenLambda10: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
}
