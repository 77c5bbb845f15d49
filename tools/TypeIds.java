/*
 * Rewrites Android resource ids in two passes around an aapt build, both driven by one type number
 * N. prepare() picks N, exchanges type bytes 0x01 and N in the copied public.xml only, and writes
 * N to a state file. post() reads N back, walks the built APK to patch resources.arsc through
 * arsc() and each compiled XML through xml(), then patches R.java and R.txt as text. Every id
 * rewrite goes through swap(), which reads the shared static N, so post() must set N before
 * anything else runs. Each step exchanges two numbers rather than shifting them, so applying it
 * twice gives back the original ids.
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * aapt (v1) insists that type 0x01 of the app package is "attr" ("First type is not attr!"), while aapt2 numbers types
 * alphabetically (anim = 0x01, attr = 0x04 ...). To keep ids that public.xml pins in aapt2 numbering (e.g. an anim at
 * 0x7f01002d), this tool swaps two type ids around the aapt run:
 *   prepare SRC_RES DEST_RES STATE   copy the app's res/, in public.xml exchange type bytes 0x01 <-> N, write N to STATE
 *   post APK R_DIR R_TXT STATE       exchange type ids 0x01 <-> N back in resources.arsc, every compiled XML, R.java, R.txt
 * N = the type id public.xml gives attr, else the lowest type id no <public> uses. Nothing happens when nothing is pinned at 0x7f01.
 */
public class TypeIds {
    /**
     * Captures the prefix, the two type digits, the four entry digits and the closing quote, so
     * only the type digits are replaced; an id that is not 0x7f followed by exactly six hex digits
     * is left alone.
     */
    static final Pattern PUB_ID = Pattern.compile("(<public\\b[^>]*\\bid=\")0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})(\")");
    /**
     * Matches one whole <public ...> tag, so its type and id can be read whichever attribute comes
     * first.
     */
    static final Pattern PUB = Pattern.compile("<public\\b[^>]*>");
    static final Pattern ATTR = Pattern.compile("(type|id)=\"([^\"]+)\"");

    public static void main(String[] a) throws IOException {
        // Any first argument other than prepare runs post, which expects four paths after it.
        if (a[0].equals("prepare")) prepare(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
        else post(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Paths.get(a[4]));
    }

    static void prepare(Path src, Path dest, Path state) throws IOException {
        // An earlier copy is removed first, deepest paths first so each directory is empty when it
        // is deleted; otherwise Files.copy would fail on files that are already present.
        if (Files.exists(dest)) try (Stream<Path> s = Files.walk(dest)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
        List<Path> files; try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) { Path d = dest.resolve(src.relativize(f)); Files.createDirectories(d.getParent()); Files.copy(f, d); }
        Path pub = dest.resolve("values/public.xml");
        // n stays 0 when there is no public.xml or nothing is pinned at type 0x01, and post() then
        // does nothing.
        int n = 0;
        if (Files.exists(pub)) {
            String t = new String(Files.readAllBytes(pub), StandardCharsets.UTF_8);
            Set<Integer> used = new TreeSet<>(); Integer attrType = null; boolean one = false;
            Matcher m = PUB.matcher(t);
            while (m.find()) {
                String type = null, id = null; Matcher am = ATTR.matcher(m.group());
                while (am.find()) if (am.group(1).equals("type")) type = am.group(2); else id = am.group(2);
                if (id == null || !id.toLowerCase().startsWith("0x7f")) continue;
                // Characters 4 and 5 of the id are its type byte, so 0x7f01002d gives 1.
                int ti = Integer.parseInt(id.substring(4, 6), 16); used.add(ti);
                // An attr pinned at type 1 sets attrType but not one, so when no other type sits
                // at 1 nothing is swapped.
                if ("attr".equals(type)) attrType = ti; else if (ti == 1) one = true;
            }
            if (one) {
                // With used types {1, 2, 3, 5} and no attr, n becomes 4, the first free id
                // counting from 2; an attr pinned at 0x06 gives n = 6 instead.
                if (attrType != null) n = attrType; else { n = 2; while (used.contains(n)) n++; }
                final int fn = n;
                Matcher pm = PUB_ID.matcher(t); StringBuilder sb = new StringBuilder();
                while (pm.find()) {
                    int ti = Integer.parseInt(pm.group(2), 16);
                    // This exchanges rather than shifts: type 1 becomes n, type n becomes 1 and
                    // all others stay, so no two types end up sharing an id.
                    int to = ti == 1 ? fn : ti == fn ? 1 : ti;
                    // quoteReplacement keeps any $ or \ in the matched attributes from being read
                    // as group references.
                    pm.appendReplacement(sb, Matcher.quoteReplacement(pm.group(1) + String.format("0x7f%02x", to) + pm.group(3) + pm.group(4)));
                }
                pm.appendTail(sb);
                Files.write(pub, sb.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // The state file is always written and holds 0 when no swap is wanted, so post() can run
        // unconditionally.
        Files.write(state, Integer.toString(n).getBytes());
        System.out.println("TypeIds: swap 0x01 <-> " + n);
    }

    /**
     * Set only by post() from the state file and read by swap() and arsc(); it must be set before
     * either of them runs.
     */
    static int N;
    static int swap(int id) {
        // Ids of other packages, such as those with high byte 0x01, pass through unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        int to = t == 1 ? N : t == N ? 1 : t;
        // With N = 4, 0x7f01002d becomes 0x7f04002d, 0x7f040003 becomes 0x7f010003, and 0x7f020001
        // stays as it is.
        return (id & 0xff00ffff) | (to << 16);
    }

    static void post(Path apk, Path rDir, Path rTxt, Path state) throws IOException {
        N = Integer.parseInt(new String(Files.readAllBytes(state)).trim());
        // An N of 0 or 1 means no swap, so the APK and the text files are left untouched.
        if (N <= 1) return;
        // APK
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        // Every entry is copied into a sibling temp file and patched in memory on the way. The APK
        // is replaced only after the whole copy succeeds, so an exception leaves the original in
        // place.
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] b; try (InputStream in = zf.getInputStream(e)) { b = in.readAllBytes(); }
                ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                // Only entries whose first little-endian short is 0x0003 are parsed by xml(); any
                // other .xml entry is copied unchanged.
                if (e.getName().equals("resources.arsc")) arsc(bb);
                else if (e.getName().endsWith(".xml") && b.length > 8 && bb.getShort(0) == 0x0003) xml(bb, 0, b.length);
                ZipEntry o = new ZipEntry(e.getName());
                // ZipOutputStream needs the size and CRC up front for stored entries, so they are
                // computed here over the patched bytes; all other entries take the stream's
                // default deflate method.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(b);
                    o.setMethod(ZipEntry.STORED); o.setSize(b.length); o.setCompressedSize(b.length); o.setCrc(crc.getValue());
                }
                zo.putNextEntry(o); zo.write(b); zo.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        // R.java of the app and R.txt
        Pattern hex = Pattern.compile("0x7f([0-9a-fA-F]{6})");
        List<Path> texts = new ArrayList<>(List.of(rTxt));
        try (Stream<Path> s = Files.walk(rDir)) { s.filter(p -> p.getFileName().toString().equals("R.java")).forEach(texts::add); }
        for (Path p : texts) {
            String t = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            // Every literal 0x7f followed by six hex digits is rewritten, whether in code or not,
            // and printed back as lowercase eight-digit hex; with N = 4, 0x7f01002D becomes
            // 0x7f04002d.
            Matcher m = hex.matcher(t); StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap((int) Long.parseLong("7f" + m.group(1), 16))));
            m.appendTail(sb);
            Files.write(p, sb.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("TypeIds: swapped type ids 0x01 <-> 0x" + Integer.toHexString(N));
    }

    static void value(ByteBuffer b, int off) {      // Res_value: u16 size, u8 res0, u8 dataType, u32 data
        // Only the four data types listed are treated as ids; other values, such as plain integers
        // that happen to start with 0x7f, are kept as they are.
        int type = b.get(off + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(off + 4, swap(b.getInt(off + 4)));
    }

    static void arsc(ByteBuffer b) {
        // The header size at offset 2 gives where the first child chunk starts, and the u32 at
        // offset 4 gives the table's total size; each child's own size at +4 steps to the next
        // child.
        int tableHeader = b.getShort(2) & 0xffff, end = b.getInt(4);
        for (int off = tableHeader; off < end; off += b.getInt(off + 4)) {
            if ((b.getShort(off) & 0xffff) != 0x0200) continue;              // package
            // Only the 0x7f package is patched; every other package is skipped whole.
            int pkgId = b.getInt(off + 8);
            if (pkgId != 0x7f) continue;
            // The u32 after the package id and a 256-byte name field is the offset of the type
            // string pool, relative to the package chunk.
            int typeStrings = off + b.getInt(off + 8 + 4 + 256);
            // swap type names 1 and N in the type string pool (offset array)
            int count = b.getInt(typeStrings + 8), hdr = b.getShort(typeStrings + 2) & 0xffff;
            // Type id t is named by pool index t - 1, so swapping offset entries 0 and N - 1
            // exchanges the two names; with N = 4, entries 0 and 3 trade places. A pool with N - 1
            // or fewer names is left as it is.
            if (N - 1 < count) {
                int i1 = typeStrings + hdr, iN = typeStrings + hdr + 4 * (N - 1);
                int t = b.getInt(i1); b.putInt(i1, b.getInt(iN)); b.putInt(iN, t);
            }
            int pend = off + b.getInt(off + 4);
            // Child chunks begin after the package header and end at the package's own size.
            for (int c = off + (b.getShort(off + 2) & 0xffff); c < pend; c += b.getInt(c + 4)) {
                int ct = b.getShort(c) & 0xffff;
                // Both chunk kinds keep the type id in the byte at offset 8, so both are
                // renumbered the same way as the pool names.
                if (ct == 0x0202 || ct == 0x0201) {
                    int id = b.get(c + 8) & 0xff;
                    b.put(c + 8, (byte) (id == 1 ? N : id == N ? 1 : id));
                }
                // Only 0x0201 chunks carry entries whose values can hold ids.
                if (ct != 0x0201) continue;
                int chdr = b.getShort(c + 2) & 0xffff, entryCount = b.getInt(c + 12), entriesStart = b.getInt(c + 16);
                // Bit 0x01 of the byte at +9 marks a layout this loop cannot read; the exception
                // aborts post() before the APK is replaced.
                if ((b.get(c + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunks not supported");
                for (int i = 0; i < entryCount; i++) {
                    // The u32 offset array follows the chunk header, and -1 marks an entry that is
                    // absent in this configuration.
                    int eo = b.getInt(c + chdr + 4 * i);
                    if (eo == -1) continue;
                    int e = c + entriesStart + eo, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
                    if ((flags & 0x0001) != 0) {                              // map entry: parent, count, maps
                        // The parent at e+8 and each map item's u32 name are ids themselves and
                        // are swapped along with the item values. Items are 12 bytes each, a name
                        // followed by an 8-byte value, starting at e + size.
                        b.putInt(e + 8, swap(b.getInt(e + 8)));
                        int n = b.getInt(e + 12);
                        for (int k = 0, m = e + size; k < n; k++, m += 12) { b.putInt(m, swap(b.getInt(m))); value(b, m + 4); }
                    } else value(b, e + size);
                }
            }
        }
    }

    static void xml(ByteBuffer b, int start, int end) {
        // Starts after the document header at start and walks the chunks flat by their sizes; only
        // three chunk kinds are patched.
        for (int off = start + (b.getShort(start + 2) & 0xffff); off < end; off += b.getInt(off + 4)) {
            int t = b.getShort(off) & 0xffff, hdr = b.getShort(off + 2) & 0xffff, size = b.getInt(off + 4);
            // The body of a 0x0180 chunk is read as an array of u32 ids, one per 4 bytes, and each
            // id is swapped.
            if (t == 0x0180) for (int p = off + hdr; p < off + size; p += 4) b.putInt(p, swap(b.getInt(p)));
            else if (t == 0x0102) {
                // For 0x0102, the attribute array's start, stride and count sit at +8, +10 and +12
                // of the part after the header; each attribute's typed value begins 12 bytes into
                // the attribute.
                int ext = off + hdr, aStart = b.getShort(ext + 8) & 0xffff, aSize = b.getShort(ext + 10) & 0xffff, aCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < aCount; i++) value(b, ext + aStart + i * aSize + 12);
            } else if (t == 0x0104) value(b, off + hdr + 4);
        }
    }
}
