/*
 * Serializable record of vod_id, series text and a nullable default flag.
 */
package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

data class SeriesInfoEntry(var vod_id :Int,var series :String,var default:Boolean?=false) :
    Serializable
