/*
 * Reads memory figures from the Linux /proc/meminfo file and converts each value from kB to bytes
 * with parseMemValue. readMemTotal stops at the first line mentioning MemTotal. readMemInfo scans
 * the whole file into a map keyed by five field names. Any exception is printed. readMemTotal then
 * returns 0, and readMemInfo returns whatever it gathered up to that point.
 */
package com.jalrilio.duanju.other

import java.io.BufferedReader
import java.io.FileReader

object RAMInfoReader {

    fun readMemTotal(): Long {
        return try {
            BufferedReader(FileReader("/proc/meminfo")).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    // This is a substring match, so the first line containing MemTotal anywhere is
                    // parsed.
                    if (line.contains("MemTotal")) {
                        return parseMemValue(line)
                    }
                }
            }
            // Returns 0 when the file has no MemTotal line.
            0L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    fun readMemInfo(): Map<String, Long> {
        val memInfo = mutableMapOf<String, Long>()
        try {
            BufferedReader(FileReader("/proc/meminfo")).use { reader ->
                reader.forEachLine { line ->
                    when {
                        line.contains("MemTotal") -> memInfo["MemTotal"] = parseMemValue(line)
                        line.contains("MemFree") -> memInfo["MemFree"] = parseMemValue(line)
                        line.contains("MemAvailable") -> memInfo["MemAvailable"] = parseMemValue(line)
                        line.contains("Buffers") -> memInfo["Buffers"] = parseMemValue(line)
                        // startsWith is used here because "SwapCached:" also contains "Cached".
                        // Keys whose lines are absent are left out of the map.
                        line.startsWith("Cached:") -> memInfo["Cached"] = parseMemValue(line)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return memInfo
    }

    // /proc/meminfo 中的数值单位为 kB，转换为字节
    private fun parseMemValue(line: String): Long {
        val parts = line.split("\\s+".toRegex())
        return if (parts.size >= 2) {
            // Splits on whitespace. For example, "MemTotal:  3809036 kB" gives ["MemTotal:",
            // "3809036", "kB"], and 3809036 × 1024 = 3900452864 bytes. A non-numeric field throws,
            // and the callers' catch blocks handle it.
            parts[1].toLong() * 1024
        } else {
            0L
        }
    }
}
