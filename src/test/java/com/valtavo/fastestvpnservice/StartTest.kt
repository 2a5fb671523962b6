/*
 * Smoke test that the launched app reaches the auto-connect screen. It writes a PNG of the whole
 * window to target/screenshots/start.png, relative to the working directory.
 */
package com.valtavo.fastestvpnservice

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

// Launches the real MainActivity, as the README's start command does, and saves what it shows.
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun opensOnAutoConnect() {
        rule.onNodeWithText("Auto Connect").assertIsDisplayed()
        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        val out = File("target/screenshots/start.png")
        // mkdirs creates the folder when it is missing, and the check fails the test if the file
        // came out empty.
        out.parentFile.mkdirs()
        // The quality value 100 has no effect for PNG, which is lossless.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        check(out.length() > 0)
    }
}
