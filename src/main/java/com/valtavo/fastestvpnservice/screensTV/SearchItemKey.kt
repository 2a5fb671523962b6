/*
 * Works like the category key adapters but over an untyped list: a key function of position and
 * element becomes one of position alone.
 */
package com.valtavo.fastestvpnservice.screensTV

class SearchItemKey(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    /**
     * Elements may be null and reach the key function unchanged, so it must accept null.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
