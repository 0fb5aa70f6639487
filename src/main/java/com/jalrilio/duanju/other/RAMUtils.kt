/*
 * Reads total device memory through RAMInfoReader and converts bytes to gigabytes, so 4294967296
 * bytes gives 4.0.
 */
package com.jalrilio.duanju.other

/**
 *    desc   : 设备内存工具
 */
object RAMUtils {

    /**
     * 设备总内存（字节），读取失败时为 0
     */
    fun totalMemory(): Long {
        return RAMInfoReader.readMemTotal()
    }

    /**
     * 字节换算为 GB
     */
    fun toGigabytes(bytes: Long): Double {
        return bytes / (1024.0 * 1024.0 * 1024.0)
    }
}
