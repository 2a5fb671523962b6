/*
 * Robolectric tests of the server list screen, which is opened from the smart-connect row before
 * each test body runs. They check every category row against servers in the bundled data, that a
 * category with no servers disappears, and the search field's delay, filtering and clearing.
 */
package com.valtavo.fastestvpnservice

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.valtavo.fastestvpnservice.screens.serverListViewModelSplash
import com.valtavo.fastestvpnservice.screensTV.showCategories
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

// Native graphics measure text as a device does, so every category row fits on the screen.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerListTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The field is found by its set-text action, because onNode would fail if more than one node
     * accepted text.
     */
    private val searchField get() = rule.onNode(hasSetTextAction())

    @Before
    fun openTheListFromTheSmartConnectRow() {
        rule.onNodeWithText("Fastest server").performClick()
        // Confirms that the navigation finished before any test body starts.
        rule.onNodeWithText("LOCATIONS").assertIsDisplayed()
    }

    @Test
    fun showsEachCategoryWithItsServers() {
        for ((heading, server, ping) in listOf(
            Triple("Top locations", "London", "58 ms"),
            Triple("Dedicated IP", "Frankfurt", "65 ms"),
            Triple("Streaming", "Tokyo", "142 ms"),
            Triple("DVPN", "Zurich", "70 ms"),
            Triple("P2P", "Bucharest", "80 ms")
        )) {
            rule.onNodeWithText(heading).assertIsDisplayed()
            // Requiring both texts on one merged node ties each ping to its own server's card,
            // e.g. London with 58 ms. Matching them separately could pair a name with another
            // card's ping.
            rule.onNode(hasText(server) and hasText(ping)).assertIsDisplayed()
        }
    }

    @Test
    fun hidesACategoryWithNoServers() {
        val servers = serverListViewModelSplash.servers
        // Calling showCategories directly rewrites the shared top-level rows. The finally block
        // restores them from the full list so later tests in the same process see every category.
        showCategories(servers.filter { it.category != "p2p" })
        try {
            rule.onNodeWithText("P2P").assertDoesNotExist()
            rule.onNodeWithText("DVPN").assertIsDisplayed()
        } finally {
            showCategories(servers)
        }
    }

    @Test
    fun searchShowsMatchesAfterTheDebounceAndClearingBringsCategoriesBack() {
        // With autoAdvance off, the clock moves only when told. At 250 ms the categories are
        // already hidden but Tokyo is absent, and one frame later it is still absent. After 100 ms
        // more it is shown, which brackets the search delay.
        rule.mainClock.autoAdvance = false
        searchField.performTextInput("JAPAN")
        rule.mainClock.advanceTimeBy(250)
        // The query runs the main looper, where the view model posts; the next frame shows it.
        rule.onNodeWithText("Top locations").assertDoesNotExist()
        rule.mainClock.advanceTimeByFrame()
        rule.onNodeWithText("Tokyo").assertDoesNotExist()
        rule.mainClock.advanceTimeBy(100)
        rule.mainClock.autoAdvance = true
        rule.onNodeWithText("Tokyo").assertIsDisplayed()
        // London belongs to Top locations, so its absence shows the categories stay hidden while
        // results are shown.
        rule.onNodeWithText("London").assertDoesNotExist()

        searchField.performTextReplacement("Atlantis")
        rule.mainClock.advanceTimeBy(350)
        // A query that matches nothing leaves no result cards on screen.
        rule.onNodeWithText("Tokyo").assertDoesNotExist()

        searchField.performTextClearance()
        // Clearing the field brings back the category rows together with their servers.
        rule.onNodeWithText("Top locations").assertIsDisplayed()
        rule.onNodeWithText("London").assertIsDisplayed()
    }
}
