/*
 * Filters the servers that ServerListViewModel has already loaded and publishes the matches
 * through countriesList. The context and the splash model are only constructor parameters and are
 * not stored.
 */
package com.valtavo.fastestvpnservice.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valtavo.fastestvpnservice.beans.Server

/**
 * Search over the server list. getCountries posts its result at once, with no coroutine scope, so
 * it keeps working after the screen that created this view model has left.
 */
class SearchListViewModel(
    context: Context,
    private val serverListViewModel: ServerListViewModel,
    splashViewModel: SplashViewModel
) : ViewModel() {
    val countriesList = MutableLiveData<ArrayList<Server>>()

    // Posts the servers whose country or name contains the query.
    fun getCountries(query: String, ignoreCase: Boolean) {
        // postValue hands the list to the main thread, so observers receive it on a later
        // main-looper pass, not during this call. For example, with ignoreCase true, "JAPAN"
        // matches a server whose country is "Japan".
        countriesList.postValue(ArrayList(serverListViewModel.servers.filter {
            it.country.contains(query, ignoreCase) || it.name.contains(query, ignoreCase)
        }))
    }
}
