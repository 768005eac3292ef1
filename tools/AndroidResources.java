/*
 * A launcher script run once per build, normally with the project directory as its only argument.
 * main unpacks each dependency AAR under target/aar once and compiles each library's res directory
 * into a reusable flat zip. It recompiles the app's own resources and then makes a single aapt2
 * link over all of them, which writes resources.ap_, the app's R.java and a combined R.txt.
 * writeLibraryR must come after that link because it reads R.txt, and the test config written last
 * points at resources.ap_. Steps whose output already exists are skipped on later runs.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied, puts their
 * classes on the class path, links the app's and the AARs' resources and assets with aapt2 into
 * target/resources.ap_, writes R for the app and for each library package, and the
 * Robolectric test config. Usage: java tools/AndroidResources.java <project dir>
 */
public class AndroidResources {
    static final String PACKAGE = "com.example.simplecalculate";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // The path is made absolute because run starts aapt2 inside base; a relative path such as
        // proj/target would then resolve under proj a second time.
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path aarDir = target.resolve("aar"), flat = target.resolve("flat");
        Files.createDirectories(flat);
        // Arguments are appended in order: libraries first, then the app. aapt2 gives the last -R
        // precedence when resources conflict, so the app's values override a library's.
        List<String> linkArgs = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", FRAMEWORK, "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(), "--auto-add-overlay",
                "--min-sdk-version", "24", "--java", target.resolve("generated-sources/r").toString(),
                "--output-text-symbols", target.resolve("R.txt").toString()));
        // Keyed and sorted by manifest package; if two AARs declare the same package, the
        // later-sorted one's R.txt replaces the earlier.
        Map<String, Path> libraries = new TreeMap<>();
        for (Path aar : list(target.resolve("aar-files"))) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path out = aarDir.resolve(name);
            // An existing output directory counts as already unpacked, so the AAR's jars are
            // copied into target/classes only on this first unpack.
            if (!Files.exists(out)) {
                unzip(aar, out);
                for (Path jar : jars(out)) unzipClasses(jar, classes);
            }
            Path res = out.resolve("res");
            // An absent or empty res directory adds no -R.
            if (Files.isDirectory(res) && list(res).size() > 0) {
                Path zip = flat.resolve(name + ".zip");
                // The compiled zip is kept between runs and compiled only when missing.
                if (!Files.exists(zip)) run(base, "aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
                linkArgs.add("-R");
                linkArgs.add(zip.toString());
            }
            if (Files.isDirectory(out.resolve("assets"))) {
                linkArgs.add("-A");
                linkArgs.add(out.resolve("assets").toString());
            }
            // Only libraries with both a package attribute and an R.txt get a generated R class.
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            if (pkg != null && Files.exists(out.resolve("R.txt"))) libraries.put(pkg, out.resolve("R.txt"));
        }
        // Test AARs only supply classes to test-classes; their resources and assets are not
        // linked.
        for (Path aar : list(target.resolve("test-aar-files"))) {
            Path out = aarDir.resolve("test-" + aar.getFileName().toString().replace(".aar", ""));
            if (!Files.exists(out)) {
                unzip(aar, out);
                for (Path jar : jars(out)) unzipClasses(jar, testClasses);
            }
        }
        Path appZip = flat.resolve("app.zip");
        // Unlike the library zips, the app zip is deleted and recompiled on every run, so edits to
        // src/main/res always reach the link.
        Files.deleteIfExists(appZip);
        run(base, "aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        linkArgs.add("-R");
        linkArgs.add(appZip.toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            linkArgs.add("-A");
            linkArgs.add(base.resolve("src/main/assets").toString());
        }
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(base, linkArgs.toArray(new String[0]));
        // This must follow the link, which writes the R.txt read there.
        writeLibraryR(target, libraries);
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + PACKAGE + "\n");
    }

    /** Each library's R, with the ids that the app's link gave. */
    static void writeLibraryR(Path target, Map<String, Path> libraries) throws IOException {
        // R.txt lines read "<type> <class> <name> <value>", for example "int string app_name
        // 0x7f0e001b" becomes key string/app_name with value "int 0x7f0e001b". The limit of 4
        // keeps a styleable value such as "{ 0x1, 0x2 }" in one piece.
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) values.put(p[1] + "/" + p[2], p[0] + " " + p[3]);
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // The app's own R was already written by aapt2 --java.
            if (lib.getKey().equals(PACKAGE)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String line : Files.readAllLines(lib.getValue())) {
                String[] p = line.split(" ", 4);
                // Only the class and name are taken from the library's file; the value comes from
                // the app's link. A name that the link did not produce is dropped.
                if (p.length < 3) continue;
                String v = values.get(p[1] + "/" + p[2]);
                if (v == null) continue;
                String[] tv = v.split(" ", 2);
                // An int[] entry becomes, for example, "public static int[] Foo = new int[]{ 0x1,
                // 0x2 };". Fields are static but not final.
                types.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static ").append(tv[0]).append(' ').append(p[2]).append(" = ")
                        .append(tv[0].equals("int[]") ? "new int[]" + tv[1] : tv[1]).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            // The TreeMap emits the nested classes in type-name order.
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            src.append("}\n");
            Path out = target.resolve("generated-sources/r/" + lib.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src);
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // This is a text match, not XML parsing: the first package="..." anywhere in the file
        // wins.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields an empty list, so absent aar-files or test-aar-files folders
        // are allowed. Sorting keeps the link argument order stable between runs.
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) { return s.sorted().toList(); }
    }

    static List<Path> jars(Path aar) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) jars.add(aar.resolve("classes.jar"));
        // Besides classes.jar, every .jar directly under libs is included.
        for (Path p : list(aar.resolve("libs"))) if (p.toString().endsWith(".jar")) jars.add(p);
        return jars;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // An entry whose normalized path falls outside out, such as "../x", is skipped.
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF entries are left out so that jar manifests and signature files are not
                // merged. A class present in two jars ends up as the copy written last.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void run(Path dir, String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).inheritIO().start();
        // inheritIO sends aapt2's output to this console; a nonzero exit stops the build with the
        // full command in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }
}
