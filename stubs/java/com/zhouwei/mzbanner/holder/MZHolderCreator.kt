/*
 * Stand-in for a banner view library's page holder factory (not served by any registry). It is a working
 * stand-in's factory: MZBannerView calls it once for each page it shows.
 */
package com.zhouwei.mzbanner.holder

interface MZHolderCreator<VH : MZViewHolder<*>> {
    fun createViewHolder(): VH
}
