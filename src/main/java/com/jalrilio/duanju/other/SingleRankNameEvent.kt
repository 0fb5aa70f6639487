/*
 * A plain holder that carries a single mutable name string.
 */
package com.jalrilio.duanju.other

class SingleRankNameEvent(var name:String)
