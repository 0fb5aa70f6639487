// Stand-in for com.yk.e.object.AdInfo (the in-house ad SDK behind com.wangxiong.sdk), not served by any registry.
package com.yk.e.`object`

/**
 * Handed to onAdShow when an ad shows. The app reads nothing from it, so it has no members.
 */
class AdInfo
