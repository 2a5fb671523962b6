/*
 * Holds a composable search icon as one shared lambda in an object field, created once when the
 * object initializes. The tint comes from the enclosing MaterialTheme each time it composes.
 */
package com.valtavo.fastestvpnservice.screensTV

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.valtavo.fastestvpnservice.R

/**
 * The icon is drawn at a fixed 20 by 20 dp, and its label is what screen readers announce. The
 * tint replaces the drawable's own colours with the theme's primary colour.
 */
@Suppress("ktlint:standard:function-naming")
internal object ServerListScreenTVLambda1 {
    // Search icon shown in the server list search field
    @JvmField
    val searchIcon: @Composable () -> Unit =
        {
            Icon(
                painter = painterResource(id = R.drawable.search3x),
                contentDescription = "Search Icon",
                Modifier.size(
                    20.dp,
                    20.dp,
                ),
                tint = MaterialTheme.colorScheme.primary,
            )
        }
}
