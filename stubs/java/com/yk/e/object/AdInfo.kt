// Stand-in for com.yk.e.object.AdInfo (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.`object`

/**
 * Handed to onAdShow when an ad shows: what the ad earned (in the network's currency unit), how
 * exact that figure is, and the network that served it.
 */
class AdInfo {
    var revenue: Double = 0.0
    var revenuePrecision: String? = null
    var networkName: String? = null
}
