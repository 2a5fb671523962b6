/*
 * Provides a drag handle for a bottom sheet, colored with the primary color of the theme in scope.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * No size or shape is overridden, so the library defaults apply.
 */
internal val SettingsScreenLambda11: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle(color = MaterialTheme.colorScheme.primary)
}
