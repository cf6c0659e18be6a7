/*
 * Two build steps share the LIBS_TARGET tree, and unpack has to run before aapt, because aapt
 * reads the per-AAR directories under LIBS_TARGET/aar that unpack writes. unpack stores the AAR
 * list it handled in a stamp file and skips all of its work while that list stays the same. aapt
 * reads two kinds of R.txt: the merged table that aapt writes and each library's own file. It
 * joins them by "type name" keys, so every library R carries the ids of the merged table.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build helper, run with `java Aars.java`.
 * unpack LIBS_TARGET: copies the classes of every AAR listed in LIBS_TARGET/aars.txt into LIBS_TARGET/classes
 * and keeps each AAR's res/ (patched for aapt v1), AndroidManifest.xml and R.txt under LIBS_TARGET/aar/NAME.
 * aapt APP_DIR APP_TARGET LIBS_TARGET FRAMEWORK_APK: runs aapt over the app's and the AARs' resources, which
 * writes ru.vk.store.tv.R and the resource table, then writes each library's R from its R.txt with the merged ids.
 */
public class Aars {
    public static void main(String[] args) throws Exception {
        // Any first argument other than "unpack" selects the aapt mode, which reads four more
        // arguments.
        if (args[0].equals("unpack")) unpack(Paths.get(args[1]));
        else aapt(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]), args[4]);
    }

    static void unpack(Path target) throws IOException {
        Path classes = target.resolve("classes"), aarDir = target.resolve("aar");
        // The trimmed list is also the text of the stamp, so any change to it (order, a path, a
        // separator) makes the unpack run again.
        String list = Files.readString(target.resolve("aars.txt")).trim();
        Path stamp = target.resolve("aar/.done");
        // The stamp is written only after every AAR has been unpacked, so a run that failed
        // part-way leaves no matching stamp and starts again from a clean tree.
        if (Files.exists(stamp) && Files.readString(stamp).equals(list)) return;
        // Both output trees are rebuilt from scratch, so classes and resources of AARs dropped
        // from the list do not remain.
        deleteTree(classes);
        deleteTree(aarDir);
        Files.createDirectories(classes);
        Files.createDirectories(aarDir);
        // Entries are split on the platform path separator, for example ':' on Unix, and blank
        // ones are skipped.
        for (String p : list.split(File.pathSeparator)) {
            if (p.isBlank()) continue;
            // For example "/libs/core-1.2.aar" gives "core-1.2". Two AARs with the same file name
            // share one directory.
            String name = Paths.get(p).getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarDir.resolve(name);
            try (ZipFile zip = new ZipFile(p)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                // Every jar has its own manifest at this path; skipping it keeps
                                // them from overwriting one another in the shared tree.
                                if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                                Path f = classes.resolve(c.getName());
                                Files.createDirectories(f.getParent());
                                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path f = out.resolve(n);
                        Files.createDirectories(f.getParent());
                        byte[] b = zip.getInputStream(e).readAllBytes();
                        // In layouts, "@id/" becomes "@+id/", so aapt creates the id when no
                        // values file declares it.
                        if (n.startsWith("res/values") && n.endsWith(".xml")) b = patch(n, new String(b, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        else if (n.startsWith("res/layout") && n.endsWith(".xml")) b = new String(b, StandardCharsets.UTF_8).replace("\"@id/", "\"@+id/").getBytes(StandardCharsets.UTF_8);
                        Files.write(f, b);
                    }
                }
            }
        }
        Files.writeString(stamp, list);
    }

    /**
     * The reverse sort puts each child path before its parent, so every directory is already empty
     * when it is deleted.
     */
    private static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (java.util.stream.Stream<Path> s = Files.walk(p)) {
            for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
        }
    }

    /** aapt v1 does not know three things that today's AARs hold. */
    static String patch(String name, String s) {
        // For example <id name="x"/> becomes <item type="id" name="x"/>.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        s = s.replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
        // A framework attr referenced inside a styleable loses its format and is left as a bare
        // reference.
        s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
        // Splash-screen window items are removed only from values-v31 files.
        if (name.startsWith("res/values-v31")) s = s.replaceAll("<item name=\"android:windowSplash[^\"]*\"[^<]*</item>", "");
        // Macros are collected first, then their definitions are removed. Each @macro/name is then
        // replaced by the macro's text, for example "@macro/m" with <macro
        // name="m">@string/x</macro> becomes "@string/x". Names without a definition are kept as
        // they stand.
        Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(s);
        Map<String, String> macros = new HashMap<>();
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
        if (!macros.isEmpty()) {
            s = m.replaceAll("");
            s = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        }
        StringBuilder out = new StringBuilder();
        // Within each declare-styleable block, a framework attr reference that appears more than
        // once is kept only at its first place. The seen set starts empty again for each block.
        Matcher st = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(s);
        while (st.find()) {
            Set<String> seen = new HashSet<>();
            String block = Pattern.compile("<attr name=\"(android:[^\"]+)\"\s*/>").matcher(st.group())
                    .replaceAll(r -> seen.add(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            st.appendReplacement(out, Matcher.quoteReplacement(block));
        }
        st.appendTail(out);
        return out.toString();
    }

    static void aapt(Path app, Path target, Path libs, String framework) throws Exception {
        Path gen = target.resolve("generated-sources/r"), sym = target.resolve("r-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(sym);
        List<Path> aars = new ArrayList<>();
        // The directory listing has no fixed order. Sorting it makes the -S arguments and the
        // order of the library R files the same on every run.
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs.resolve("aar"))) {
            for (Path p : ds) if (Files.isDirectory(p)) aars.add(p);
        }
        Collections.sort(aars);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", app.resolve("src/main/AndroidManifest.xml").toString(), "-S", app.resolve("src/main/res").toString()));
        for (Path a : aars) if (Files.isDirectory(a.resolve("res"))) { cmd.add("-S"); cmd.add(a.resolve("res").toString()); }
        cmd.addAll(List.of("-I", framework, "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", sym.toString()));
        // aapt's output goes to this process's console, and any non-zero exit stops the build
        // before symbols are read.
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        if (pr.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> merged = new HashMap<>();
        // The keys are "type name", for example "drawable icon", and the values are the ids of the
        // merged table.
        readSymbols(sym.resolve("R.txt"), merged, null);
        // Seeding the set with the app's package means no library R overwrites the app's R. Among
        // AARs that declare the same package, the first one in sorted order writes the R.
        Set<String> done = new HashSet<>(Set.of("ru.vk.store.tv"));
        for (Path a : aars) {
            Path rtxt = a.resolve("R.txt"), man = a.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
            // The first package="..." attribute in the manifest names the library's R package.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
            if (!m.find() || !done.add(m.group(1))) continue;
            writeLibraryR(m.group(1), rtxt, merged, gen);
        }
    }

    /**
     * An R.txt line such as "int[] styleable Foo { 0x1, 0x2 }" splits into at most four fields, so
     * an array value keeps its inner spaces. Lines with fewer than four fields are skipped.
     */
    static void readSymbols(Path f, Map<String, String> out, List<String[]> rows) throws IOException {
        for (String line : Files.readAllLines(f)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            out.put(p[1] + " " + p[2], p[3]);
            if (rows != null) rows.add(p);
        }
    }

    /** A library's R with the ids of the merged table; styleables are rebuilt sorted, with framework attrs kept. */
    static void writeLibraryR(String pkg, Path rtxt, Map<String, String> merged, Path gen) throws IOException {
        List<String[]> rows = new ArrayList<>();
        // Only the rows in file order are needed here; the map is discarded.
        readSymbols(rtxt, new HashMap<>(), rows);
        Map<String, Map<String, String>> byType = new TreeMap<>();
        Map<String, List<String>> styleAttrs = new LinkedHashMap<>();
        Map<String, String> libArrays = new HashMap<>();
        // Each int[] styleable row sets current, and the int styleable rows after it are that
        // array's indices. For example "Foo_android_text 0" is stored under Foo as "android_text
        // 0".
        String current = null;
        for (String[] r : rows) {
            if (r[1].equals("styleable")) {
                if (r[0].equals("int[]")) { current = r[2]; styleAttrs.putIfAbsent(r[2], new ArrayList<>()); libArrays.put(r[2], r[3]); }
                else styleAttrs.get(current).add(r[2].substring(current.length() + 1) + " " + r[3].trim());
                continue;
            }
            // The merged id wins; the library's own value is kept only for symbols the merged
            // table lacks.
            String v = merged.getOrDefault(r[1] + " " + r[2], r[3]);
            // The TreeMaps write the types and the names inside each type in sorted order.
            byType.computeIfAbsent(r[1], k -> new TreeMap<>()).put(r[2], v);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Written by build/tools/Aars.java from the library's R.txt. */\npublic final class R {\n");
        for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (Map.Entry<String, String> e : t.getValue().entrySet())
                sb.append("    public static int ").append(e.getKey()).append(" = ").append(e.getValue()).append(";\n");
            sb.append("  }\n");
        }
        if (!styleAttrs.isEmpty()) {
            sb.append("  public static final class styleable {\n");
            for (String st : styleAttrs.keySet()) {
                // For example "{ 0x0101014f, 0x7f030001 }" gives the two ids as separate strings.
                String[] libIds = libArrays.get(st).replaceAll("[{}]", "").trim().split("\\s*,\\s*");
                List<long[]> items = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (String entry : styleAttrs.get(st)) {
                        String attr = entry.split(" ")[0];
                        int idx = Integer.parseInt(entry.split(" ")[1]);
                        long id;
                        // Framework attrs keep the library's id. Other attrs take their id from
                        // the merged table when it has one and fall back to the library's.
                        if (attr.startsWith("android_")) id = Long.decode(libIds[idx]);
                        else {
                            String v = merged.get("attr " + attr);
                            id = v != null ? Long.decode(v) : Long.decode(libIds[idx]);
                        }
                        // The second slot records the attr's place in names, so its name can be
                        // found again after the sort.
                        items.add(new long[]{id, names.size()});
                        names.add(attr);
                    }
                // The array is sorted by id and each index constant is the position after sorting.
                // For example a=0x7f030005 and android_text=0x01010014 give {0x01010014,
                // 0x7f030005}, Foo_android_text = 0 and Foo_a = 1.
                items.sort(Comparator.comparingLong(x -> x[0]));
                sb.append("    public static int[] ").append(st).append(" = { ");
                for (int i = 0; i < items.size(); i++) sb.append(i > 0 ? ", " : "").append(String.format("0x%08x", items.get(i)[0]));
                sb.append(" };\n");
                for (int i = 0; i < items.size(); i++)
                    sb.append("    public static int ").append(st).append('_').append(names.get((int) items.get(i)[1])).append(" = ").append(i).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        // For example package a.b gives a/b/R.java under the generated-sources directory.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }
}
