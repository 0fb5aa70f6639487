// Stand-in for com.varbto.utils.performance.DevicePerformanceGrader (a utility module under a renamed root), not served by any registry.
package com.varbto.utils.performance;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Grades the device by its hardware; the file filter picks the CPU core entries ("cpu0", "cpu1", ...)
 * of a directory such as /sys/devices/system/cpu, so that the cores can be counted.
 */
public final class DevicePerformanceGrader {
    private static final Pattern CPU_CORE = Pattern.compile("cpu[0-9]+");

    private DevicePerformanceGrader() {}

    public static boolean acceptFile(File file) {
        return CPU_CORE.matcher(file.getName()).matches();
    }
}
