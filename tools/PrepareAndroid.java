/*
 * Prepares an Android build without an Android plug-in: main() fills the static base and target
 * paths, reads the AAR lists, unpacks each AAR, runs aapt once over all resource folders, then
 * writes the library R classes and the compiler source list from those outputs. The order matters.
 * writeLibraryR reads the R.txt that aapt writes, so it can only run after aapt succeeds.
 * writeSourceList reads the static base and target, so they must be set first. Work already done
 * on disk by earlier runs is reused through marker files and existing output folders.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (plain Maven has no Android plug-in):
 * unpacks the AARs that maven-dependency-plugin listed, puts their classes on the class path,
 * runs Debian's aapt over the app's res and the AARs' res, writes each library's R from aapt's
 * symbols, and lists the Kotlin/Java sources of this version for the compiler (less --exclude globs).
 *
 * Usage: java PrepareAndroid.java BASEDIR TARGETDIR FRAMEWORK_RES_APK [--exclude=GLOB ...]
 */
public class PrepareAndroid {
    /**
     * Set once at the start of main() and read later by writeSourceList, which takes no path
     * arguments.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        String frameworkRes = args[2];
        List<PathMatcher> excludes = new ArrayList<>();
        for (int i = 3; i < args.length; i++) {
            if (args[i].startsWith("--exclude=")) {
                excludes.add(FileSystems.getDefault().getPathMatcher("glob:" + args[i].substring(10)));
            }
        }
        Path aarDir = target.resolve("aar");
        List<String> mainAars = readList(aarDir.resolve("main.txt"));
        List<String> testAars = readList(aarDir.resolve("test.txt"));
        // An AAR on both lists is unpacked only into target/classes, so test-classes never gets a
        // second copy of it.
        testAars.removeAll(mainAars);

        List<Path> libRes = new ArrayList<>();
        Map<String, Set<String>> libSymbols = new TreeMap<>();
        for (String aar : mainAars) {
            Path dir = unpack(Paths.get(aar), aarDir, target.resolve("classes"));
            Path res = dir.resolve("res");
            // Resource folders that are missing, or that hold only empty folders, are left out.
            // This keeps aapt from getting an -S with nothing in it.
            if (Files.isDirectory(res) && hasFiles(res)) libRes.add(fixRes(res, dir.resolve("res-fixed")));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path rTxt = dir.resolve("R.txt");
            if (pkg != null && Files.exists(rTxt)) {
                // Several AARs can share one manifest package. Their R.txt lines are merged under
                // that package, and the set drops lines that are exactly the same.
                libSymbols.computeIfAbsent(pkg, k -> new LinkedHashSet<>()).addAll(Files.readAllLines(rTxt));
            }
        }
        for (String aar : testAars) unpack(Paths.get(aar), aarDir, target.resolve("test-classes"));

        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // With -m, aapt writes R.java under package folders inside -J. --auto-add-overlay lets the
        // library -S folders add resources that the app's own res does not have. Because the app's
        // res is the first -S, it wins when a name clashes.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes,
                "-S", base.resolve("src/main/res").toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO sends aapt's output to the build log. A nonzero exit stops the run before any
        // R is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        writeLibraryR(symbols.resolve("R.txt"), libSymbols, gen);
        writeSourceList(excludes);
    }

    static List<String> readList(Path file) throws IOException {
        if (!Files.exists(file)) return new ArrayList<>();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return new ArrayList<>();
        // The list is split on the platform path separator, ':' on Unix and ';' on Windows.
        return new ArrayList<>(Arrays.asList(text.split(File.pathSeparator)));
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /** Unzips an AAR once and extracts classes.jar and libs/*.jar into the given class folder. */
    static Path unpack(Path aar, Path aarDir, Path classes) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = aarDir.resolve(name);
        // The marker is named after the class folder, for example ".unpacked-classes" or
        // ".unpacked-test-classes". Once the marker exists, a later build skips all extraction for
        // that target.
        Path marker = dir.resolve(".unpacked-" + classes.getFileName());
        if (Files.exists(marker)) return dir;
        unzip(aar, dir);
        Files.createDirectories(classes);
        Path jar = dir.resolve("classes.jar");
        if (Files.exists(jar)) unzip(jar, classes);
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                for (Path j : s.filter(f -> f.toString().endsWith(".jar")).collect(Collectors.toList())) unzip(j, classes);
            }
        }
        // The marker is created only after every jar has been extracted. If a run fails partway,
        // the next run starts again.
        Files.createFile(marker);
        return dir;
    }

    static void unzip(Path zip, Path into) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = into.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves the target folder is skipped. So are
                // META-INF signature files (.SF), so the merged class folder has no stale
                // signature entries.
                if (!out.startsWith(into) || e.getName().startsWith("META-INF/") && e.getName().endsWith(".SF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt 10 cannot read some resources that aapt2 wrote: rewrite those forms. */
    static Path fixRes(Path res, Path fixed) throws IOException {
        // An existing output folder is returned as it is, so edits to the AAR's res are not picked
        // up until res-fixed is deleted.
        if (Files.exists(fixed)) return fixed;
        Pattern idTag = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
        Pattern frameworkAttrFormat = Pattern.compile("<attr (?:format=\"[^\"]*\" )?(name=\"android:[^\"]+\")(?: format=\"[^\"]*\")?");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = fixed.resolve(res.relativize(f).toString());
                Files.createDirectories(out.getParent());
                String folder = f.getParent().getFileName().toString();
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out); continue; }
                String text = Files.readString(f, StandardCharsets.UTF_8);
                if (folder.startsWith("values")) {
                    // In values folders, <id name="foo"/> is rewritten to <item type="id"
                    // name="foo"/>. An attr on an android: name loses its format, so <attr
                    // format="reference" name="android:src" becomes <attr name="android:src".
                    text = idTag.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                    text = frameworkAttrFormat.matcher(text).replaceAll("<attr $1");
                } else {
                    // In layout and other non-values XML, every "@id/ reference becomes "@+id/, so
                    // the id is declared where it is used.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, text, StandardCharsets.UTF_8);
            }
        }
        return fixed;
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Writes R for each library package: its own symbols, with the ids that aapt gave the app. */
    static void writeLibraryR(Path appRTxt, Map<String, Set<String>> libSymbols, Path gen) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRTxt)) {
            // An R.txt line reads "type class name value". For "int string app_name 0x7f0b0001",
            // the key is "string/app_name" and the stored value is "int 0x7f0b0001". The limit of
            // 4 keeps a styleable array such as "{ 0x1, 0x2 }" whole in the last part.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) values.put(parts[1] + "/" + parts[2], parts[0] + " " + parts[3]);
        }
        for (Map.Entry<String, Set<String>> lib : libSymbols.entrySet()) {
            // One fixed package is skipped, so no R is written for it here.
            if (lib.getKey().equals("com.gardetec.ytb")) continue;
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : lib.getValue()) {
                String[] parts = line.split(" ", 4);
                if (parts.length != 4) continue;
                String value = values.get(parts[1] + "/" + parts[2]);
                // A library symbol that has no entry in the app's R.txt is dropped.
                if (value == null) continue;
                String type = value.substring(0, value.indexOf(' '));
                String v = value.substring(value.indexOf(' ') + 1);
                StringBuilder sb = classes.computeIfAbsent(parts[1], k -> new StringBuilder());
                // The declaration takes its type from the app's line. So "int[] styleable Foo {
                // 0x1, 0x2 }" becomes "public static final int[] Foo = { 0x1, 0x2 };", which is a
                // valid array initializer.
                String decl = "        public static final " + type + " " + parts[2] + " = " + v + ";\n";
                // The search for " name = " keeps the first declaration. The same name can still
                // come from two merged AARs whose lines differ, for example in value.
                if (sb.indexOf(" " + parts[2] + " = ") < 0) sb.append(decl);
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
                src.append("    public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("    }\n");
            }
            src.append("}\n");
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.toString());
        }
    }

    /** The sources of this version for kotlinc (an @argfile): src/main/java less the excludes (stubs/java is its source root). */
    static void writeSourceList(List<PathMatcher> excludes) throws IOException {
        List<String> files = new ArrayList<>();
        // Only src/main/java is walked. The source root of stubs/java is set elsewhere.
        for (Path root : List.of(base.resolve("src/main/java"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // Files are sorted, so the argfile lists them in the same order on every run.
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                    String name = f.toString();
                    if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
                    Path rel = root.relativize(f);
                    // Globs are matched against the path relative to the root, such as
                    // "com/app/Foo.kt". In a glob, "*" does not cross folders, so "*.kt" matches
                    // only top-level files.
                    if (excludes.stream().anyMatch(m -> m.matches(rel))) continue;
                    // Each path is wrapped in double quotes so that kotlinc reads a path with
                    // spaces as one argument in the argfile.
                    files.add("\"" + name + "\"");
                }
            }
        }
        Files.write(target.resolve("kotlin-sources.args"), files);
    }
}
