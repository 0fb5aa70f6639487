import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

/**
 * Build tool: rewrites AARs that were built against the old support library to AndroidX, in place,
 * with Jetifier (com.android.tools.build.jetifier:jetifier-processor).
 * Usage: java -cp <jetifier class path> tools/Jetify.java file.aar...
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // reversed, rewriteSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages, stripSignatures, dataBindingVersion
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        for (String arg : args) {
            File in = new File(arg);
            File out = new File(arg + ".jetified");
            processor.transform(Set.of(new FileMapping(in, out)), false);
            if (out.exists()) {
                Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
