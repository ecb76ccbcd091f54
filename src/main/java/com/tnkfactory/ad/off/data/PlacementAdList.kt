/*
 * Pairs one placement's publisher settings with the list of ads shown there.
 */
package com.tnkfactory.ad.off.data

data class PlacementAdList(
  val pubInfo: PlacementPubInfo,
  val adList: ArrayList<AdListVo>,
)
