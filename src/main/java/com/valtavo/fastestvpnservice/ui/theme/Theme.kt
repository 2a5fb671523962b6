package com.valtavo.fastestvpnservice.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp

// The screens fill their widgets (search field, explanation box) with onBackground.
val AppColorScheme = lightColorScheme(onBackground = Color(0xFFE5E5EA))

// The screens set their explanations in displaySmall and the Add/Remove labels in displayMedium.
val AppTypography = Typography(
    displaySmall = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    displayMedium = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
)

/**
 * The theme's type scale in a plain sans-serif family, for the server list's search field.
 */
val Typography.customTypography: Typography
    get() = copy(
        bodyMedium = bodyMedium.copy(fontFamily = FontFamily.SansSerif),
        titleSmall = titleSmall.copy(fontFamily = FontFamily.SansSerif)
    )
