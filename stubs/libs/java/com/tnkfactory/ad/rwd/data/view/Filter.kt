/*
 * Stand-in for the TNK offerwall SDK's list records: a category filter and a curation group.
 */
package com.tnkfactory.ad.rwd.data.view

data class Filter(val filterId: Int, val filterNm: String)

data class AdListCuration(val title: String, val appIds: List<Long>)
