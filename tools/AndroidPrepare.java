/*
 * Builds one aapt command while scanning each listed AAR: its jars are extracted into classes, its
 * res folder is added as another -S source, and its package is collected for --extra-packages.
 * aapt then runs once over the app's and every library's resources, and must exit with 0 before
 * the Robolectric config is written. All paths in that config are absolute, so Robolectric finds
 * the files wherever the tests start.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven before compiling: Maven puts no AAR on a class path, so this unpacks
 * each AAR listed in target/aars.txt (classes.jar and libs/*.jar into target/classes, res/ into
 * target/aar-res), then links the app's and the libraries' resources with Debian's aapt into
 * target/generated-sources/r (R classes) and target/resources.ap_, and writes the file that tells
 * Robolectric where they are.
 * Arguments: the target folder, the app's src/main folder, framework-res.apk.
 */
public class AndroidPrepare {

    /**
     * Captures the value of the first package="..." attribute found in a manifest.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path main = Paths.get(args[1]);
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path rDir = Files.createDirectories(target.resolve("generated-sources/r"));
        // -f overwrites old output and -m writes R.java under package folders in -J.
        // --auto-add-overlay lets the later -S folders add resources the app lacks. The app's res
        // comes first, so aapt takes its definitions over a library's.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", args[2],
                "-S", main.resolve("res").toString(), "-J", rDir.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        List<String> packages = new ArrayList<>();
        String listed = Files.readString(target.resolve("aars.txt")).trim();
        // An empty list is handled apart, because splitting "" would give one empty path and
        // ZipFile would fail on it.
        for (String aar : listed.isEmpty() ? new String[0] : listed.split(java.io.File.pathSeparator)) {
            // Each AAR unpacks under a folder named for its file, so the res trees of different
            // libraries stay apart.
            Path res = target.resolve("aar-res").resolve(Paths.get(aar).getFileName().toString());
            try (ZipFile zip = new ZipFile(aar)) {
                boolean hasRes = false;
                String rTxt = "", manifest = "";
                for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String name = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }
                    if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                        // Jars are extracted straight into classes, so a class present in two jars
                        // keeps the copy from the last one read.
                        unjar(zip.getInputStream(entry), classes);
                    } else if (name.startsWith("res/")) {
                        hasRes = true;
                        Path out = res.resolve(name);
                        Files.createDirectories(out.getParent());
                        if (name.startsWith("res/values") && name.endsWith(".xml")) {
                            // aapt wants <item type="id"> where newer libraries write <id>.
                            String text = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                            Files.writeString(out, text.replace("<id name=", "<item type=\"id\" name="));
                        } else {
                            Files.copy(zip.getInputStream(entry), out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (name.equals("R.txt")) {
                        // R.txt is read only to learn whether the library declares resources at
                        // all.
                        rTxt = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    } else if (name.equals("AndroidManifest.xml")) {
                        manifest = new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                if (hasRes) {
                    command.add("-S");
                    command.add(res.resolve("res").toString());
                }
                Matcher matcher = PACKAGE.matcher(manifest);
                // A package is kept only if the AAR has a non-blank R.txt and a package attribute,
                // and it is kept once. Two AARs with the same package give one entry, so one R
                // class is generated for that package.
                if (!rTxt.isBlank() && matcher.find() && !packages.contains(matcher.group(1))) {
                    packages.add(matcher.group(1));
                }
            }
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            command.add(String.join(":", packages));
        }
        // aapt's output goes straight to the build log, and a non-zero exit stops the build with
        // the full command in the message.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + command);
        }
        // Robolectric looks up com/android/tools/test_config.properties on the class path, so the
        // file is placed inside classes.
        Path config = Files.createDirectories(classes.resolve("com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + main.resolve("AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=com.galnonia.dailyinspiration\n");
    }

    private static void unjar(InputStream in, Path into) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        // Files.copy reads the ZipInputStream only to the end of the current entry, so each loop
        // turn writes one file.
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            Path out = into.resolve(entry.getName()).normalize();
            // Entries whose normalised path would fall outside the target folder are skipped, and
            // so is module-info.class.
            if (entry.isDirectory() || !out.startsWith(into) || entry.getName().endsWith("module-info.class")) {
                continue;
            }
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
