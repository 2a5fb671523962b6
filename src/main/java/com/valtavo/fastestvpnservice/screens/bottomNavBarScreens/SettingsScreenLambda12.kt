/*
 * Holds an empty composable slot that emits no UI at all.
 */
package com.valtavo.fastestvpnservice.screens.bottomNavBarScreens

import androidx.compose.runtime.Composable

internal val SettingsScreenLambda12: @Composable () -> Unit = {}
