/*
 * Accepts or rejects each file by passing it to DevicePerformanceGrader.acceptFile and returning
 * that answer unchanged; the filter keeps no state.
 */
package app.filter;

import com.varbto.utils.performance.DevicePerformanceGrader;

import java.io.File;
import java.io.FileFilter;

/**
 * 设备分档文件过滤器，判断交由 DevicePerformanceGrader 完成。
 */
public final class DeviceGradeFileFilter implements FileFilter {

    public DeviceGradeFileFilter() {
    }

    public DeviceGradeFileFilter(int i) {
    }

    @Override
    public final boolean accept(File file) {
        return DevicePerformanceGrader.acceptFile(file);
    }
}
