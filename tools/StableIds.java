import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build tool: turns the given R.java files (the app's and those the sources carry for libraries) into an
 * aapt2 --stable-ids file, so that every resource gets the id that an R.java names. Style fields stand for
 * names with dots (Theme_Foo = Theme.Foo).
 * Usage: java tools/StableIds.java package out-file R.java...
 */
public class StableIds {
    public static void main(String[] args) throws Exception {
        Pattern type = Pattern.compile("^\\s*public static final class (\\w+) \\{");
        Pattern field = Pattern.compile("^\\s*public static (?:final )?int (\\w+) = (-?\\d+);");
        Set<String> out = new LinkedHashSet<>();
        for (int i = 2; i < args.length; i++) {
            String current = null;
            for (String line : Files.readAllLines(Path.of(args[i]))) {
                Matcher t = type.matcher(line);
                if (t.find()) {
                    current = t.group(1);
                    continue;
                }
                Matcher f = field.matcher(line);
                if (current == null || current.equals("styleable") || !f.find()) {
                    continue;
                }
                String name = current.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
                int id = Integer.parseInt(f.group(2));
                out.add(String.format("%s:%s/%s = 0x%08x", args[0], current, name, id));
            }
        }
        Files.createDirectories(Path.of(args[1]).toAbsolutePath().getParent());
        Files.write(Path.of(args[1]), out);
    }
}
