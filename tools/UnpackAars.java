/*
 * Walks each (AAR folder, classes folder) pair and streams every AAR's classes.jar and libs jars
 * through unjar, which writes only their .class entries. When one class is in several jars, the
 * last copy written wins, and listFiles returns files in no set order.
 */
import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build step: unpacks classes.jar (and libs/*.jar) of every AAR in a folder into a classes folder.
 * Arguments: pairs of (folder of AARs, classes folder). Maven puts no AAR on a class path by itself.
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        // The condition i + 1 < args.length drops an unpaired last argument, so with three
        // arguments only the first pair runs.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File[] aars = new File(args[i]).listFiles((d, n) -> n.endsWith(".aar"));
            // listFiles gives null when the folder is missing or unreadable, and then that pair is
            // skipped.
            if (aars == null) continue;
            Path out = Paths.get(args[i + 1]);
            for (File aar : aars) {
                try (ZipFile zip = new ZipFile(aar)) {
                    for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                        String n = e.getName();
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            unjar(zip.getInputStream(e), out);
                        }
                    }
                }
            }
        }
    }

    private static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class")) continue;
            Path target = out.resolve(e.getName()).normalize();
            // Skips any entry whose normalized path falls outside the classes folder, such as a
            // name containing "../".
            if (!target.startsWith(out)) continue;
            Files.createDirectories(target.getParent());
            // Files.copy stops at the end of the current entry, because ZipInputStream reports an
            // end for each entry, and it leaves jar open for the next entry.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
