/*
 * Serializable pair of a type name and a nullable type defaulting to 0.
 */
package com.jalrilio.duanju.ui.home.bean

import java.io.Serializable

data class AudioTypeEntry(
    var type_name: String,
    var type: Int? = 0
) : Serializable
