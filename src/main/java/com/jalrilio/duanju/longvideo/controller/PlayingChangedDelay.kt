/*
 * Running it waits three seconds, then calls the controller's onPlayingDelayElapsed.
 */
package com.jalrilio.duanju.longvideo.controller

import kotlinx.coroutines.delay

class PlayingChangedDelay(
    private val controller: LongDramaPlayerController
) {
    suspend fun run() {
        delay(3000)
        controller.onPlayingDelayElapsed()
    }
}
