/*
 * Holds an empty composable slot that renders nothing when called.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.runtime.Composable

internal val SettingsScreenLambda6: @Composable () -> Unit = {}
