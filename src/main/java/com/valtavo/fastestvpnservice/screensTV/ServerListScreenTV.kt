/*
 * Builds the TV server list screen: a header, a search field, and below them either category rows
 * or search results, depending on whether the field is empty. The typed text lives in one
 * remembered state. Changing it recomposes the screen and switches between two branches. Empty
 * text shows horizontal rows for each enabled category. Any other text starts a delayed query on
 * the shared search view model and renders the countries list it exposes. The shared view models
 * are created here only when the search model is not yet initialized.
 */
package com.valtavo.fastestvpnservice.screensTV

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import com.valtavo.fastestvpnservice.R
import com.valtavo.fastestvpnservice.beans.Server
import com.valtavo.fastestvpnservice.screens.isSearchModelInitialized
import com.valtavo.fastestvpnservice.screens.searchListViewModelSplash
import com.valtavo.fastestvpnservice.screens.serverListViewModelSplash
import com.valtavo.fastestvpnservice.screens.splashViewModelSplash
import com.valtavo.fastestvpnservice.ui.theme.customTypography
import com.valtavo.fastestvpnservice.viewmodels.SearchListViewModel
import com.valtavo.fastestvpnservice.viewmodels.ServerListViewModel
import com.valtavo.fastestvpnservice.viewmodels.SplashViewModel
import kotlinx.coroutines.delay

@Composable
fun ServerListTV(
    navHostController: NavHostController
) {
    val context = LocalContext.current
    // The query text is held with remember, so it survives recompositions but starts again from an
    // empty string whenever the screen leaves composition and comes back.
    val userInputFrom = remember { mutableStateOf("") }
    // This can be null when no software keyboard controller is available, which is why the Done
    // action below calls hide through a null-safe call.
    val keyboardController = LocalSoftwareKeyboardController.current


        // Create the shared view models when they have not been set up yet
        if (!isSearchModelInitialized()) {
            // Each viewModel initializer runs only if the nearest ViewModelStoreOwner does not
            // already hold a model of that class; otherwise the existing instance is returned and
            // stored in the shared variable.
            splashViewModelSplash = viewModel { SplashViewModel(context) }
            serverListViewModelSplash = viewModel { ServerListViewModel(context) }
            // This must come after the two assignments above, because its initializer reads
            // serverListViewModelSplash and splashViewModelSplash when it runs.
            searchListViewModelSplash =
                viewModel {
                    SearchListViewModel(
                        context,
                        serverListViewModelSplash,
                        splashViewModelSplash
                    )
                }

        }



    // Children are drawn in order in the same Box. The header sits at top 16dp, the search field
    // spans 60 to 110dp, and the content columns start at 130dp, leaving a 20dp gap below the
    // field.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(bottom = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The navigation controller is passed through, but the header only shows the title string.
        HeaderRowSL(navHostController, context.getString(R.string.locations_cap))

        // Every keystroke writes into userInputFrom. That recomposes the Box and picks the branch
        // at the empty check below.
        TextField(
            value = userInputFrom.value,
            onValueChange = {
                userInputFrom.value = it

            },
            modifier = Modifier
                .padding(top = 60.dp, end = 0.dp)
                .padding(horizontal = 0.dp)
                .fillMaxWidth(0.5f)
                .align(Alignment.TopCenter)
                .height(50.dp)
                .border(1.dp, MaterialTheme.colorScheme.onBackground, RoundedCornerShape(24.dp))
                .background(color = colorResource(id = R.color.transparent)),
            textStyle = MaterialTheme.typography.customTypography.bodyMedium.copy(
                color = MaterialTheme.colorScheme.primary
            ),
            placeholder = {
                Text(
                    context.getString(R.string.search_location),
                    style = MaterialTheme.typography.customTypography.titleSmall.copy(
                        color = MaterialTheme.colorScheme.primary,
                        fontSize = 14.sp
                    )
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Filled.Search,
                    contentDescription = null
                )
            },
            maxLines = 1,
            shape = RoundedCornerShape(24.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = MaterialTheme.colorScheme.primary,
                unfocusedTextColor = MaterialTheme.colorScheme.primary,
                disabledTextColor = MaterialTheme.colorScheme.primary,
                focusedContainerColor = MaterialTheme.colorScheme.onBackground,
                unfocusedContainerColor = MaterialTheme.colorScheme.onBackground,
                focusedIndicatorColor = colorResource(id = R.color.transparent),
                unfocusedIndicatorColor = colorResource(id = R.color.transparent),
                disabledIndicatorColor = colorResource(id = R.color.transparent),
                cursorColor = MaterialTheme.colorScheme.primary,
                focusedLabelColor = MaterialTheme.colorScheme.primary
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            )
        )
        // An empty query shows the browsable category rows. Typing anything replaces them with
        // search results, and clearing the field brings them back.
        if (userInputFrom.value == "") {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 24.dp, top = 130.dp, end = 24.dp, bottom = 24.dp)
                .verticalScroll(rememberScrollState())
                .background(Color.Transparent),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

                // Each category title and row appears only while its flag's value is true.
                // Disabled categories leave no gap, because the next title supplies its own top
                // padding.
                if (isLocationsEnabled.value) {
                    // This is the only section title given focusable(), so keyboard or remote
                    // focus can stop on it before moving into the rows.
                    Text(
                        context.getString(R.string.top_locations),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp)
                            .focusable(),
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelLarge
                    )
                    LazyRow(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 10.dp, end = 0.dp)
                            .background(Color.Transparent)
                    ) {
                        // The item composable receives the whole list plus an index rather than
                        // the element, so it reads the entry at that index itself.
                        val items = locations
                        itemsIndexed(items) { index, _ ->
                            locationItem(
                                items = items,
                                item = index,
                                navHostController = navHostController
                            )
                        }
                    }
            }

            // Titles after the first carry 25dp of top padding to separate them from the row
            // above. The first title has none because it sits at the top of the column.
            if (isDedicatedIpEnabled.value) {
                Text(
                    context.getString(R.string.dedicated_ip),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 25.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
                LazyRow(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp)
                        .background(Color.Transparent)
                ) {
                    // The same list-plus-index pattern as the locations row is used, here with the
                    // dedicated IP entries.
                    val items = dedicatedIP
                    itemsIndexed(items) { index, _ ->
                        dedicatedIpItem(
                            items = items,
                            item = index,
                            navHostController = navHostController
                        )
                    }
                }
            }

            if (isStreamingEnabled.value) {
                Text(
                    context.getString(R.string.streaming),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 25.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
                LazyRow(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp)
                        .background(Color.Transparent)
                ) {
                    // The streaming row follows the same list-plus-index pattern.
                    val items = streaming
                    itemsIndexed(items) { index, _ ->
                        streamingItem(
                            items = items,
                            item = index,
                            navHostController = navHostController
                        )
                    }
                }
            }

            if (isDvpnEnabled.value) {
                Text(
                    context.getString(R.string.dvpn),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 25.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
                LazyRow(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp)
                        .background(Color.Transparent)
                ) {
                    // The dvpn row follows the same list-plus-index pattern.
                    val items = dvpn
                    itemsIndexed(items) { index, _ ->
                        dvpnItem(
                            items = items,
                            item = index,
                            navHostController = navHostController
                        )
                    }
                }
            }

            if (isP2pEnabled.value) {
                Text(
                    context.getString(R.string.p2p),
                    modifier = Modifier
                        .padding(start = 0.dp, top = 25.dp),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.labelLarge
                )
                LazyRow(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 10.dp, end = 0.dp)
                        .background(Color.Transparent)
                ) {
                    // The p2p row follows the same list-plus-index pattern.
                    val items = p2p
                    itemsIndexed(items) { index, _ ->
                        p2pItem(
                            items = items,
                            item = index,
                            navHostController = navHostController
                        )
                    }
                }
            }
        }
    }else{
        // This local is reset to null on every recomposition and refilled from the observed
        // LiveData just below. It is not remembered state.
        var itemCountries: ArrayList<Server>? = null
        // Debounce the search while the user is typing
        LaunchedEffect(userInputFrom.value) {
            // Inside this branch the text is never empty, so the wait is 300 ms. Because
            // LaunchedEffect cancels its running coroutine when the key changes, typing "ge" and
            // then "ger" within 300 ms cancels the first wait, and only "ger" is queried.
            val delayTime = if (userInputFrom.value.isEmpty()) 0L else 300L
            delay(delayTime)
            // The query runs only after the wait finishes without being cancelled. Whatever result
            // it produces reaches the UI through countriesList, not through a return value.
            searchListViewModelSplash.getCountries(userInputFrom.value,true)

        }

        // observeAsState starts from the LiveData's current value, so results from an earlier
        // query stay visible until countriesList changes. A null value leaves itemCountries null.
        searchListViewModelSplash.countriesList.observeAsState().value?.let {
            itemCountries = it
        }

        // Nothing is drawn below the search field until a list exists. An empty list still draws
        // the column and an empty row.
        itemCountries?.let{itemCountries ->
            if (itemCountries.size <= 0){
                if (userInputFrom.value.isNotEmpty()){
                }
            }
                // The padding matches the category column, so results occupy the same area below
                // the search field.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 24.dp, top = 130.dp, end = 24.dp, bottom = 24.dp)
                        .verticalScroll(rememberScrollState())
                        .background(Color.Transparent),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyRow(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 10.dp, end = 0.dp)
                            .background(Color.Transparent)
                    ) {
                        // Each result is rendered by searchItem with the full result list and its
                        // index. All matches share one horizontally scrolling row rather than
                        // being grouped by category.
                        itemsIndexed(itemCountries) { index, _ ->
                            searchItem(
                                items = itemCountries,
                                item = index,
                                navHostController = navHostController
                            )
                        }
                    }
                }
        }
    }
    }
}


/**
 * Draws the screen title in the top-left corner of the parent Box. It is declared on BoxScope so
 * it can use align. The surface is transparent, so only the text shows.
 */
@Composable
fun BoxScope.HeaderRowSL(navHostController: NavHostController, title: String) {
        // The outer padding of 14dp start and 16dp top places the surface. The height of 32dp and
        // the inner 5dp padding then leave 22dp for the text, which fills that height.
        Surface(
            modifier = Modifier
                .padding(start = 14.dp, top =  16.dp)
                .height(32.dp)
                .align(Alignment.TopStart)
                .padding(5.dp),
            color = colorResource(id = R.color.transparent)
        ) {
            Text(
                title,
                modifier = Modifier.fillMaxHeight(),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyMedium
            )
        }
}
