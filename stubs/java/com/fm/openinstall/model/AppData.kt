/*
 * Stand-in for the install-attribution SDK's install data (not served by any registry). It is a plain
 * stand-in: the channel and the parameters (a JSON text, or empty) that an install came with.
 */
package com.fm.openinstall.model

data class AppData(val channel: String, val data: String)
