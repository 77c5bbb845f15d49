/*
 * Prepares library archives for an older resource compiler. main() unpacks each *.aar whose marker
 * is missing or older than the archive, then fixRes() rewrites that archive's res/ tree in place.
 * fixRes() first deletes directories qualified above MAX_API, then reads macro definitions from
 * values* files, and finally applies the text rewrites to every remaining XML file, writing only
 * the files that changed. All rewrites are regular-expression text edits rather than XML parsing,
 * so attribute order and spacing decide what matches. A .done file marks an archive as finished
 * once its fixes have succeeded.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks every *.aar in SRC into DEST/<file name without .aar>, then rewrites the unpacked res/ so that the old
 * aapt (v1, Debian) can compile it against the API-29 framework-res.apk:
 *  - <id name="x"/>                      -> <item type="id" name="x"/>   (aapt1 has no <id> tag)
 *  - <macro name="m">v</macro>           -> removed, every @macro/m inlined as v (aapt2-only feature, Material >= 1.7)
 *  - <attr format="..." name="android:x"/> -> <attr name="android:x"/>    (aapt1: "already defined")
 *  - ="@id/x" -> ="@+id/x" in non-values XML (aapt1 fails on ids that only another layout declares)
 *  - <dimen name="d">30%</dimen>        -> <item name="d" type="dimen" format="fraction">30%</item>
 *  - <attr name="android:lStar"/> removed from declare-styleables (API 31 attr; androidx.core >= 1.7). The build then
 *    adds R.styleable.ColorStateListItem_android_lStar = ColorStateListItem_lStar to the generated R classes.
 *  - drops res dirs qualified -v31 and up (they reference API 31+ framework resources missing from API-29 framework-res)
 * Run: java tools/UnpackAars.java SRC DEST
 */
public class UnpackAars {
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    /**
     * Covers the empty-pair form; an <id> with text or other attributes between the tags is not
     * matched.
     */
    static final Pattern ID2 = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>");
    /**
     * DOTALL with a reluctant body lets a definition span several lines while stopping at the
     * first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    /**
     * Only the order format-then-name is matched; a tag that writes name first keeps its format.
     */
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"");
    /**
     * Takes values like 30%, -12.5% or 50%p; a dimen in dp or px does not match.
     */
    static final Pattern DIMEN_FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern LSTAR = Pattern.compile("<attr\\s+name=\"android:lStar\"\\s*/>");
    static final Pattern HIGH_API = Pattern.compile(".*-v(\\d+)$");
    /**
     * Read from the maxApi system property, default 30: values-v30 stays and values-night-v31 is
     * deleted.
     */
    static final int MAX_API = Integer.getInteger("maxApi", 30);

    public static void main(String[] args) throws IOException {
        Path src = Paths.get(args[0]), dest = Paths.get(args[1]);
        // A missing SRC directory makes the whole run a no-op.
        if (!Files.isDirectory(src)) return;
        List<Path> fresh = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(src, "*.aar")) {
            for (Path aar : ds) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = dest.resolve(name);
                Path done = out.resolve(".done");
                // The archive is skipped when .done is as new as it is. Otherwise it is unpacked
                // over the old directory, and files the new archive lacks stay behind.
                if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
                try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                        Path p = out.resolve(e.getName()).normalize();
                        // Normalizing and then checking the prefix rejects entries such as ../x
                        // that would land outside out.
                        if (!p.startsWith(out)) throw new IOException("bad entry " + e.getName());
                        if (e.isDirectory()) { Files.createDirectories(p); continue; }
                        Files.createDirectories(p.getParent());
                        Files.copy(zin, p, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                // Ensures out exists even for an archive with no entries, so .done can still be
                // written.
                Files.createDirectories(out);
                fresh.add(out);
            }
        }
        for (Path out : fresh) {
            fixRes(out.resolve("res"));
            // The marker is written only after fixRes() returns, so a failed fix leaves it absent
            // and the next run unpacks and fixes again.
            Files.write(out.resolve(".done"), new byte[0]);
        }
    }

    static void fixRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        // 1. drop high-API qualified dirs
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(res)) {
            for (Path d : ds) {
                Matcher m = HIGH_API.matcher(d.getFileName().toString());
                if (m.matches() && Integer.parseInt(m.group(1)) > MAX_API) deleteTree(d);
            }
        }
        // This runs after the high-API directories are gone, so their files are never read or
        // rewritten.
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // 2. collect macros
        Map<String, String> macros = new HashMap<>();
        for (Path p : xmls) {
            // Definitions come only from values* directories; a name defined twice keeps whichever
            // definition is read last in walk order.
            if (!p.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher m = MACRO.matcher(read(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        // resolve macros that point to macros
        for (int i = 0; i < 5; i++)
            for (Map.Entry<String, String> e : macros.entrySet())
                if (e.getValue().startsWith("@macro/")) e.setValue(macros.getOrDefault(e.getValue().substring(7), e.getValue()));
        // Chains such as a -> @macro/b -> v are followed for up to five passes; an unknown name
        // keeps its @macro/ text.
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xmls) {
            // o keeps the original text, so unchanged files are not rewritten.
            String t = read(p), o = t;
            t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            t = ID2.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
            // Definitions are stripped before uses are inlined, so a definition's own body is
            // never expanded in place.
            t = MACRO.matcher(t).replaceAll("");
            t = LSTAR.matcher(t).replaceAll("");
            t = DIMEN_FRACTION.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // Only the opening part is replaced, so <attr format="color"
            // name="android:textColor"/> keeps its ending and becomes <attr
            // name="android:textColor"/>.
            t = ANDROID_ATTR_FORMAT.matcher(t).replaceAll("<attr name=\"$1\"");
            // In a layout, android:layout_below="@id/title" becomes "@+id/title"; values files
            // keep @id.
            if (!p.getParent().getFileName().toString().startsWith("values"))
                t = t.replace("=\"@id/", "=\"@+id/");   // aapt1 wants @+id for ids first declared in another file
            if (t.contains("@macro/")) {
                // quoteReplacement keeps any $ or \ in a macro value literal, and a name not in
                // the map leaves the whole @macro/ use as it was.
                Matcher m = use.matcher(t); StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
                m.appendTail(sb); t = sb.toString();
            }
            if (!t.equals(o)) Files.write(p, t.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String read(Path p) throws IOException { return new String(Files.readAllBytes(p), StandardCharsets.UTF_8); }

    /**
     * Reverse order deletes children before their parent directory, which must be empty to be
     * deleted.
     */
    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
