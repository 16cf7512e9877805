// Android resource + AAR step of the Maven build, run as a JDK single-file program:
//   java build/AndroidResources.java --basedir DIR --build-dir DIR --package PKG \
//        --framework-res /usr/share/android-framework-res/framework-res.apk --android-all ANDROID_ALL.jar
// (bound to generate-sources by exec-maven-plugin in pom.xml). It does what the Android Gradle plugin does:
//  1. unpacks every AAR listed in target/aar/main.txt and target/aar/all.txt (written by
//     dependency:build-classpath) and extracts classes.jar + libs/*.jar into target/classes
//     (main class path) or target/test-classes (AARs only on the test class path);
//  2. rewrites the few constructs in AAR res/ that Debian's aapt (v1, Android 10) rejects;
//  3. builds a small supplement of the 'android' package with the public framework resources
//     newer than Debian's framework-res.apk (API 29) that the resources reference
//     (ids from android.R in the android-all jar), so that aapt can link them;
//  4. runs aapt: R.java of the app, R.txt, and the binary resource APK (target/resources.ap_)
//     that Robolectric loads;
//  5. writes an R class for every library package from the library's own R.txt with the ids of
//     the merged table (like AGP) -- or, with --r-mode extra-packages, lets aapt write a full R for
//     each library package (--extra-packages; about 2.5 MB of source per package).
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Static settings filled by main's argument loop and read by the helpers below, so every helper
 * assumes main has parsed the options first.
 */
public class AndroidResources {
  static Path base, out, frameworkRes, androidAll;
  /**
   * aapt is run by this name, so the default is found on the PATH. Only "extra-packages" changes
   * the behaviour of rMode; any other value takes the R.txt path of step 5.
   */
  static String appPackage, aapt = "aapt", rMode = "rtxt";

  public static void main(String[] args) throws Exception {
    // Options come as flag/value pairs: an odd count throws on args[i + 1], a repeated flag keeps
    // its last value, and an omitted flag leaves its field null until its first use fails.
    for (int i = 0; i < args.length; i += 2) {
      String k = args[i], v = args[i + 1];
      switch (k) {
        case "--basedir": base = Paths.get(v); break;
        case "--build-dir": out = Paths.get(v); break;
        case "--package": appPackage = v; break;
        case "--framework-res": frameworkRes = Paths.get(v); break;
        case "--android-all": androidAll = Paths.get(v); break;
        case "--aapt": aapt = v; break;
        case "--r-mode": rMode = v; break;
        default: throw new IllegalArgumentException("unknown option " + k);
      }
    }
    long t0 = System.nanoTime();
    // die prints the message and exits with status 1, so nothing below runs without the framework
    // APK.
    if (!Files.isRegularFile(frameworkRes))
      die(frameworkRes + " is missing: apt-get install -y android-framework-res");
    Path aarDir = out.resolve("aar"), work = out.resolve("aapt");
    // readList dies if either list file is absent; an empty file yields an empty list.
    List<Path> main = readList(aarDir.resolve("main.txt")), all = readList(aarDir.resolve("all.txt"));
    Path manifest = base.resolve("src/main/AndroidManifest.xml"), appRes = base.resolve("src/main/res");
    Path apk = out.resolve("resources.ap_"), gen = out.resolve("generated-sources/r");
    Path classes = out.resolve("classes"), testClasses = out.resolve("test-classes");

    String stamp = stamp(main, all, manifest, appRes);
    Path stampFile = work.resolve("stamp");
    // The stamp alone is not enough: if any output was removed separately while the stamp
    // survived, the build runs again.
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
        && Files.exists(classes) && Files.exists(gen)) {
      System.out.println("[android-resources] up to date");
      return;
    }
    // drop what an earlier run extracted (a library may have been removed since)
    for (String which : new String[] {"main", "test"}) {
      Path list = work.resolve("extracted-" + which + ".txt");
      Path dest = which.equals("main") ? classes : testClasses;
      if (Files.exists(list)) for (String f : Files.readAllLines(list)) Files.deleteIfExists(dest.resolve(f));
    }
    // The record files live inside work, so they must be read above before this delete.
    deleteTree(work);
    deleteTree(gen);
    deleteTree(aarDir.resolve("unpacked"));
    Files.createDirectories(work);
    Files.createDirectories(gen);

    // 1. unpack AARs, extract their classes
    List<Lib> libs = new ArrayList<>();
    Set<Path> mainSet = new HashSet<>(main);
    List<String> extractedMain = new ArrayList<>(), extractedTest = new ArrayList<>();
    int n = 0;
    for (Path aar : main) {
      // The running %03d prefix keeps two AARs with the same file name apart and keeps class path
      // order, e.g. the third entry core-1.9.0.aar unpacks to unpacked/main/003-core-1.9.0.
      Path dir = aarDir.resolve(String.format("unpacked/main/%03d-%s", ++n, stripExt(aar)));
      unzip(aar, dir, false, null);
      // Entries are copied with REPLACE_EXISTING, so when two AARs ship the same class file, the
      // later one on the list wins.
      extractClasses(dir, classes, extractedMain);
      // Only main AARs become Lib objects; test-only AARs contribute classes but no resources and
      // no R class.
      libs.add(new Lib(aar, dir));
    }
    int t = 0;
    for (Path aar : all) {
      // An AAR on both lists is handled once, as a main one.
      if (mainSet.contains(aar)) continue;
      Path dir = aarDir.resolve(String.format("unpacked/test/%03d-%s", ++t, stripExt(aar)));
      unzip(aar, dir, false, null);
      extractClasses(dir, testClasses, extractedTest);
    }
    // Written after both loops so the next run can delete exactly these files.
    Files.write(work.resolve("extracted-main.txt"), extractedMain);
    Files.write(work.resolve("extracted-test.txt"), extractedTest);

    // 2. make AAR res/ digestible for aapt v1
    int fixed = 0;
    List<Path> resDirs = new ArrayList<>();
    for (Lib lib : libs) {
      // the legacy support libraries (brought by two served libraries) redefine AndroidX/Material attributes in
      // other formats: their classes stay on the class path, their res/ stay out of aapt
      if (lib.res == null || lib.aar.toString().contains("/com/android/support/")) continue;
      // fixRes rewrites files of the unpacked copy in place and returns how many changed.
      fixed += fixRes(lib.res);
      resDirs.add(lib.res);
    }

    // 3. supplement of the 'android' package for framework resources newer than API 29
    List<String> includes = new ArrayList<>();
    Path supplement = buildSupplement(work, appRes, resDirs);
    // buildSupplement returns null when no missing framework resource is referenced, and then only
    // framework-res.apk is included.
    if (supplement != null) includes.add(supplement.toString());
    includes.add(frameworkRes.toString());

    // 4. aapt
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--no-version-vectors", "-M", manifest.toString(), "-S", appRes.toString()));
    // The app's res directory is the first -S; the library directories follow in main class path
    // order.
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    for (String inc : includes) { cmd.add("-I"); cmd.add(inc); }
    // --output-text-symbols writes R.txt into work, where step 5 reads it as work/R.txt.
    cmd.addAll(List.of("-J", gen.toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
    Set<String> libPackages = new LinkedHashSet<>();
    // The LinkedHashSet drops repeated packages while keeping first-seen order; the app package is
    // left out because aapt already writes its R from the manifest.
    for (Lib lib : libs) if (lib.pkg != null && !lib.pkg.equals(appPackage)) libPackages.add(lib.pkg);
    if (rMode.equals("extra-packages")) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", libPackages));
    }
    // The same command, one option per line, so aapt can be rerun by hand.
    Files.writeString(work.resolve("aapt-command.txt"), shellLines(cmd));
    run(cmd, "aapt package");

    // 5. library R classes from their R.txt, with the merged ids
    int rClasses = rMode.equals("extra-packages") ? libPackages.size() : writeLibraryRs(libs, work.resolve("R.txt"), gen);

    // The stamp is written last: a run that dies earlier leaves no stamp, since work was deleted
    // above, and the next run starts over.
    Files.writeString(stampFile, stamp);
    System.out.printf("[android-resources] %d AARs on the main class path, %d more for tests; %d res dirs "
        + "(%d files rewritten for aapt v1); %d library R classes (%s); %s; %.1f s%n",
        main.size(), t, resDirs.size(), fixed, rClasses, rMode,
        supplement == null ? "no framework supplement" : "framework supplement " + supplement.getFileName(),
        (System.nanoTime() - t0) / 1e9);
  }

  // ---------------------------------------------------------------------------------------------
  static final class Lib {
    /**
     * res and rTxt are null when the AAR lacks them.
     */
    final Path aar, dir, res, rTxt;
    final String pkg;
    Lib(Path aar, Path dir) throws IOException {
      this.aar = aar;
      this.dir = dir;
      Path r = dir.resolve("res");
      boolean hasRes = false;
      // A res directory counts only if it has at least one entry.
      if (Files.isDirectory(r)) try (Stream<Path> s = Files.list(r)) { hasRes = s.findAny().isPresent(); }
      this.res = hasRes ? r : null;
      Path rt = dir.resolve("R.txt");
      this.rTxt = Files.isRegularFile(rt) ? rt : null;
      Path m = dir.resolve("AndroidManifest.xml");
      String p = null;
      if (Files.exists(m)) {
        // Finds the package attribute of the manifest element, across line breaks thanks to
        // DOTALL; [^>]*? keeps the search inside that element, e.g. `<manifest xmlns:android="..."
        // package="androidx.core">` gives "androidx.core". Without the attribute pkg stays null
        // and the library gets no R class.
        Matcher mm = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
            .matcher(Files.readString(m));
        if (mm.find()) p = mm.group(1);
      }
      this.pkg = p;
    }
  }

  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) die(f + " missing (written by dependency:build-classpath)");
    // Splits on the platform path separator (':' on Unix) after trimming the trailing newline;
    // blank pieces are dropped.
    return Arrays.stream(Files.readString(f).trim().split(Pattern.quote(File.pathSeparator)))
        .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toList());
  }

  static String stripExt(Path p) {
    String s = p.getFileName().toString();
    // e.g. "appcompat-1.6.1.aar" becomes "appcompat-1.6.1"; other names are kept whole.
    return s.endsWith(".aar") ? s.substring(0, s.length() - 4) : s;
  }

  /**
   * With classJar the entries matched by skip are ignored; record, when given, collects the names
   * of the written files (not directories) as they appear in the zip.
   */
  static void unzip(Path zip, Path dest, boolean classJar, List<String> record) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String name = e.getName();
        if (classJar && skip(name)) continue;
        Path target = dest.resolve(name).normalize();
        // Path.startsWith compares whole components, so an entry such as "../x" that normalizes to
        // a path outside dest fails the whole unzip with an IOException.
        if (!target.startsWith(dest)) throw new IOException("bad zip entry " + name + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(target); continue; }
        Files.createDirectories(target.getParent());
        // Files.copy reads only up to the end of the current entry, so the loop then continues
        // with the next one.
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        if (record != null) record.add(name);
      }
    }
  }

  // a module-info.class or multi-release entries would make javac treat the class directory as a module
  static boolean skip(String name) {
    return name.equals("module-info.class") || name.startsWith("META-INF/versions/")
        || name.equals("META-INF/MANIFEST.MF") || name.endsWith("/module-info.class");
  }

  static void extractClasses(Path aarDir, Path dest, List<String> record) throws IOException {
    List<Path> jars = new ArrayList<>();
    if (Files.exists(aarDir.resolve("classes.jar"))) jars.add(aarDir.resolve("classes.jar"));
    Path libs = aarDir.resolve("libs");
    if (Files.isDirectory(libs))
      try (Stream<Path> s = Files.list(libs)) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
    for (Path j : jars) unzip(j, dest, true, record);
  }

  // ---------------------------------------------------------------------------------------------
  // aapt v1 (Android 10) vs. resources written for aapt2:
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Macro names may hold letters, digits, underscores and dots.
   */
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both the self-closing form and an empty element with a closing tag.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  /**
   * Takes name and format in either order as the first two attributes; the replacement keeps only
   * the name and leaves the rest of the tag, e.g. `<attr name="android:textSize"
   * format="dimension"/>` becomes `<attr name="android:textSize"/>`.
   */
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
      "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")");
  /**
   * A percent sign is required, so plain dimensions stay untouched, e.g. `<dimen
   * name="w">30%</dimen>` becomes `<item name="w" type="dimen" format="fraction">30%</item>`.
   */
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");

  /**
   * Two passes: the first gathers macro definitions from every values* directory of the tree
   * (values-night and other qualified ones included), so a reference in any file can use a
   * definition in any other; the second rewrites.
   */
  static int fixRes(Path res) throws IOException {
    List<Path> files;
    // Sorted so that, when two files define the same macro name, the later path wins every time.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
    Map<String, String> macros = new HashMap<>();
    for (Path f : files) {
      if (!f.getParent().getFileName().toString().startsWith("values")) continue;
      Matcher m = MACRO_DEF.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    int changed = 0;
    for (Path f : files) {
      String s = Files.readString(f), o = s;
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      if (values) {
        // <macro> (aapt2 only): drop the definitions, expand the references below
        s = s.replaceAll("(?s)\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
        // <id name="x"/> -> <item type="id" name="x"/>
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // <attr name="android:x" format="..."/> in a declare-styleable: aapt v1 takes it as a redefinition
        s = ANDROID_ATTR_FORMAT.matcher(s).replaceAll(r -> "<attr name=\"" + (r.group(1) != null ? r.group(1) : r.group(2)) + "\"");
        // <dimen>30%</dimen>: aapt v1 wants the fraction format spelled out
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      } else {
        // forward references to ids declared further down the same file (aapt v1 resolves in document order)
        s = s.replace("=\"@id/", "=\"@+id/");
      }
      // Runs after the definitions were removed, so only references remain to expand; an undefined
      // name aborts with an exception.
      if (!macros.isEmpty()) s = expandMacros(s, macros, 0);
      // Only changed files are written and counted.
      if (!s.equals(o)) { Files.writeString(f, s); changed++; }
    }
    return changed;
  }

  /**
   * A macro body that refers to another macro is expanded before insertion; depth stops a cycle
   * such as a -> b -> a after 11 levels. quoteReplacement keeps a '$' or '\' in a value literal.
   */
  static String expandMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10) throw new IllegalStateException("macro recursion");
    Matcher m = MACRO_REF.matcher(s);
    // Returns the very same string when there is no reference, so fixRes sees the file as
    // unchanged.
    if (!m.find()) return s;
    return MACRO_REF.matcher(s).replaceAll(r -> {
      String v = macros.get(r.group(1));
      if (v == null) throw new IllegalStateException("undefined @macro/" + r.group(1));
      return Matcher.quoteReplacement(expandMacros(v, macros, depth + 1));
    });
  }

  // ---------------------------------------------------------------------------------------------
  static final Pattern REF_XML_ATTR = Pattern.compile("\\sandroid:([A-Za-z_][A-Za-z0-9_]*)\\s*=");
  /**
   * name="android:foo" appears on style items and in declare-styleable, also naming an attr.
   */
  static final Pattern REF_NAME = Pattern.compile("name=\"android:([A-Za-z_][A-Za-z0-9_]*)\"");
  static final Pattern REF_PARENT = Pattern.compile("parent=\"@?android:(?:style/)?([A-Za-z_][A-Za-z0-9_.]*)\"");
  /**
   * Group 1 is '@' or '?', group 2 the optional type, group 3 the name; "?android:foo" has no type
   * and is taken as an attr.
   */
  static final Pattern REF_VALUE = Pattern.compile("([@?])\\+?android:(?:([a-z]+)/)?([A-Za-z_][A-Za-z0-9_.]*)");
  /**
   * Reads the type and name of each resource defined in the `aapt dump resources` output of
   * framework-res.apk.
   */
  static final Pattern FW_SPEC = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z]+)/(\\S+?):");
  /**
   * Attrs without an entry here are declared with the broad format list used below.
   */
  static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

  static Path buildSupplement(Path work, Path appRes, List<Path> resDirs) throws Exception {
    Set<String> have = new HashSet<>();
    // capture dies if the dump fails.
    Matcher m = FW_SPEC.matcher(capture(List.of(aapt, "dump", "resources", frameworkRes.toString())));
    while (m.find()) have.add(m.group(1) + "/" + m.group(2));
    Set<String> want = new TreeSet<>();
    List<Path> dirs = new ArrayList<>(resDirs);
    // The app's own res directory is scanned first, then the library ones.
    dirs.add(0, appRes);
    for (Path d : dirs) {
      if (!Files.isDirectory(d)) continue;
      try (Stream<Path> s = Files.walk(d)) {
        for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
          String x = Files.readString(f);
          for (Matcher r = REF_XML_ATTR.matcher(x); r.find(); ) want.add("attr/" + r.group(1));
          for (Matcher r = REF_NAME.matcher(x); r.find(); ) want.add("attr/" + r.group(1));
          for (Matcher r = REF_PARENT.matcher(x); r.find(); ) want.add("style/" + r.group(1));
          for (Matcher r = REF_VALUE.matcher(x); r.find(); ) {
            String type = r.group(2) != null ? r.group(2) : "attr";
            // "@android:name" names no type, so it cannot be resolved and is skipped.
            if (r.group(1).equals("@") && r.group(2) == null) continue;
            want.add(type + "/" + r.group(3));
          }
        }
      }
    }
    // What remains is referenced but absent from framework-res.apk.
    want.removeAll(have);
    want.removeIf(w -> w.startsWith("id/"));  // @+android:id is never needed
    if (want.isEmpty()) return null;
    if (androidAll == null || !Files.isRegularFile(androidAll))
      die("resources reference framework resources newer than " + frameworkRes + " (" + want
          + ") and --android-all (the org.robolectric:android-all jar) was not given");
    Map<String, Integer> ids = new HashMap<>();
    // The null parent limits the loader to bootstrap classes and the jar, so android.R comes from
    // that jar and not from the build's class path.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : want.stream().map(w -> w.substring(0, w.indexOf('/'))).collect(Collectors.toSet())) {
        Class<?> c;
        // A type with no R class is skipped here; its names then land in unknown below.
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        for (Field f : c.getFields())
          if (f.getType() == int.class && Modifier.isStatic(f.getModifiers())) ids.put(type + "/" + f.getName(), f.getInt(null));
      }
    }
    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    List<String> unknown = new ArrayList<>();
    for (String w : want) {
      String type = w.substring(0, w.indexOf('/')), name = w.substring(w.indexOf('/') + 1);
      // R field names use '_' for '.', e.g. style "Theme.Material.Foo" is looked up as
      // style/Theme_Material_Foo.
      Integer id = ids.get(type + "/" + name.replace('.', '_'));
      if (id == null) { unknown.add(w); continue; }
      switch (type) {
        // Each entry gets a placeholder value plus a public line that pins it to the android.R id,
        // so references in the app and library resources link to the same ids as the framework.
        case "attr": x.append("  <attr name=\"").append(name).append("\" format=\"")
            .append(ATTR_FORMATS.getOrDefault(name, "reference|string|integer|boolean|color|float|dimension|fraction")).append("\"/>\n"); break;
        case "color": x.append("  <color name=\"").append(name).append("\">#00000000</color>\n"); break;
        case "dimen": x.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
        case "string": x.append("  <string name=\"").append(name).append("\">-</string>\n"); break;
        case "integer": x.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
        case "bool": x.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
        case "style": x.append("  <style name=\"").append(name).append("\"/>\n"); break;
        case "drawable": x.append("  <drawable name=\"").append(name).append("\">#00000000</drawable>\n"); break;
        // Types without a template here also count as unknown.
        default: unknown.add(w); continue;
      }
      x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
    }
    x.append("</resources>\n");
    // All unresolved names are reported together before exiting.
    if (!unknown.isEmpty())
      die("framework resources referenced but neither in " + frameworkRes + " nor public in " + androidAll + ": " + unknown);
    Path dir = work.resolve("android-supplement");
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("AndroidManifest.xml"),
        "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    Files.writeString(dir.resolve("res/values/public.xml"), x.toString());
    Path apk = work.resolve("android-supplement.apk");
    // -x has aapt assign ids of the framework package 0x01, the package of the ids pinned by the
    // public lines.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
        "-S", dir.resolve("res").toString(), "-F", apk.toString()), "aapt package (framework supplement)");
    System.out.println("[android-resources] framework supplement: " + want.size()
        + " public resources newer than API 29 (see " + dir.resolve("res/values/public.xml") + ")");
    return apk;
  }

  // ---------------------------------------------------------------------------------------------
  static final Pattern RTXT = Pattern.compile("^(int(?:\\[\\])?) (\\S+) (\\S+) (.*)$");

  static int writeLibraryRs(List<Lib> libs, Path mergedRTxt, Path gen) throws IOException {
    Map<String, String[]> merged = new HashMap<>();  // "type name" -> {javaType, value}
    for (String line : Files.readAllLines(mergedRTxt)) {
      Matcher m = RTXT.matcher(line);
      if (m.matches()) merged.put(m.group(2) + " " + m.group(3), new String[] {m.group(1), m.group(4)});
    }
    // TreeMaps make the output sorted and repeatable; libraries sharing a package merge into one
    // R, and a repeated symbol keeps its last Java type.
    Map<String, TreeMap<String, TreeMap<String, String>>> byPackage = new TreeMap<>();  // package -> type -> name -> javaType
    for (Lib lib : libs) {
      if (lib.pkg == null || lib.pkg.equals(appPackage) || lib.rTxt == null) continue;
      TreeMap<String, TreeMap<String, String>> types = byPackage.computeIfAbsent(lib.pkg, k -> new TreeMap<>());
      for (String line : Files.readAllLines(lib.rTxt)) {
        Matcher m = RTXT.matcher(line);
        if (m.matches()) types.computeIfAbsent(m.group(2), k -> new TreeMap<>()).put(m.group(3), m.group(1));
      }
    }
    List<String> missing = new ArrayList<>();
    Map<String, Integer> absentIds = new HashMap<>();  // "type name" -> an id no resource has
    int written = 0;
    for (Map.Entry<String, TreeMap<String, TreeMap<String, String>>> p : byPackage.entrySet()) {
      // A package whose R.txt had no matching line gets no file and is not counted.
      if (p.getValue().isEmpty()) continue;
      StringBuilder b = new StringBuilder("/* generated by build/AndroidResources.java from the library's R.txt"
          + " with the ids of the merged resource table */\npackage " + p.getKey() + ";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> type : p.getValue().entrySet()) {
        b.append("  public static final class ").append(type.getKey()).append(" {\n    private ").append(type.getKey()).append("() {}\n");
        for (String name : type.getValue().keySet()) {
          String[] v = merged.get(type.getKey() + " " + name);
          if (v == null) {
            // a symbol of the legacy support libraries, whose res/ stay out of aapt: the library's classes still
            // name it (in static tables), so it gets an id of package 0x7e, which no resource has, or an empty array
            missing.add(p.getKey() + ".R." + type.getKey() + "." + name);
            boolean array = type.getValue().get(name).equals("int[]");
            // Ids are handed out in order of first miss: size() before insertion gives 0x7e000000,
            // then 0x7e000001, and so on; the same "type name" in another package reuses its id.
            int id = absentIds.computeIfAbsent(type.getKey() + " " + name, k -> 0x7e000000 + absentIds.size());
            // An int[] gets an empty array and a styleable index gets 0; everything else gets the
            // 0x7e id, e.g. 0x7e000002 for the third distinct missing symbol.
            v = new String[] {type.getValue().get(name), array ? "{ }" : type.getKey().equals("styleable") ? "0" : String.format("0x%08x", id)};
          }
          // Merged values are copied verbatim, so a styleable array keeps its brace list as aapt
          // wrote it.
          b.append("    public static final ").append(v[0]).append(' ').append(name).append(" = ").append(v[1]).append(";\n");
        }
        b.append("  }\n");
      }
      b.append("}\n");
      // e.g. package com.example.lib goes to com/example/lib/R.java under gen.
      Path f = gen.resolve(p.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, b.toString());
      written++;
    }
    if (!missing.isEmpty()) {
      // typically symbols of an older version of a dependency, listed in the R.txt of a library built against it
      Path f = mergedRTxt.resolveSibling("library-symbols-not-in-merged-table.txt");
      Files.write(f, missing);
      System.out.println("[android-resources] note: " + missing.size() + " symbols of library R.txt files are not in the"
          + " merged table and have ids no resource has (e.g. " + missing.get(0) + "); list: " + f);
    }
    return written;
  }

  // ---------------------------------------------------------------------------------------------
  static Process start(ProcessBuilder pb) {
    try {
      return pb.start();
    } catch (IOException e) {
      die("cannot run " + pb.command().get(0) + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res");
      // Never reached, since die exits; it only satisfies the compiler.
      return null;
    }
  }

  static void run(List<String> cmd, String what) throws Exception {
    // Merging stderr into stdout leaves a single stream to drain, so the child cannot stall on a
    // full stderr pipe while this method reads stdout.
    Process p = start(new ProcessBuilder(cmd).redirectErrorStream(true));
    // The whole output is read before waitFor for the same reason.
    String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // the framework supplement shares package id 0x01 with framework-res.apk; libandroidfw warns about it
    long noise = output.lines().filter(l -> l.contains("entry count inconsistent") || l.contains("is beyond type entryCount")
        || l.contains("is larger than entry count")).count();
    // The same three warnings are filtered out, together with blank lines; everything else is
    // shown.
    String rest = output.lines().filter(l -> !(l.contains("entry count inconsistent") || l.contains("is beyond type entryCount")
        || l.contains("is larger than entry count")) && !l.isBlank()).collect(Collectors.joining("\n"));
    if (!rest.isEmpty()) System.out.println(rest);
    if (noise > 0) System.out.println("[android-resources] (" + noise + " libandroidfw warnings about the two 'android' packages hidden)");
    // The exit code is checked only after the output is printed, so aapt's own messages appear
    // before the error.
    if (rc != 0) die(what + " failed with exit code " + rc);
  }

  // one "-option value" per line, for target/aapt/aapt-command.txt
  static String shellLines(List<String> cmd) {
    // Expects at least two elements. e.g. [aapt, package, -f, -M, m.xml] gives "aapt package",
    // then "-f" on its own line, then "-M m.xml", because a dash option is paired with the next
    // element only when that element does not start with '-'.
    StringBuilder b = new StringBuilder(cmd.get(0) + " " + cmd.get(1));
    for (int i = 2; i < cmd.size(); i++) {
      b.append(" \\\n  ").append(cmd.get(i));
      if (cmd.get(i).startsWith("-") && i + 1 < cmd.size() && !cmd.get(i + 1).startsWith("-")) b.append(' ').append(cmd.get(++i));
    }
    return b.append('\n').toString();
  }

  static String capture(List<String> cmd) throws Exception {
    // stderr is discarded and only stdout is returned; a non-zero exit dies.
    Process p = start(new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD));
    String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) die(String.join(" ", cmd) + " failed");
    return s;
  }

  /**
   * Hashes the paths plus size and modification time of each regular file, not the contents; the
   * build script is included, so editing it forces a rebuild.
   */
  static String stamp(List<Path> main, List<Path> all, Path manifest, Path appRes) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> inputs = new ArrayList<>();
    inputs.add(base.resolve("build/AndroidResources.java"));
    inputs.addAll(main);
    // The "--" marker separates the two lists, so moving an AAR from one list to the other changes
    // the hash.
    inputs.add(Paths.get("--"));
    inputs.addAll(all);
    inputs.add(manifest);
    inputs.add(frameworkRes);
    if (androidAll != null) inputs.add(androidAll);
    // Directories of the walk add only their path, which still catches a renamed or added
    // directory.
    if (Files.isDirectory(appRes)) try (Stream<Path> s = Files.walk(appRes)) { s.sorted().forEach(inputs::add); }
    for (Path p : inputs) {
      md.update(p.toString().getBytes(StandardCharsets.UTF_8));
      if (Files.isRegularFile(p)) {
        BasicFileAttributes a = Files.readAttributes(p, BasicFileAttributes.class);
        md.update((a.size() + ":" + a.lastModifiedTime().toMillis()).getBytes(StandardCharsets.UTF_8));
      }
    }
    // Changing the R mode, the package or the aapt command also forces a rebuild.
    md.update((rMode + appPackage + aapt).getBytes(StandardCharsets.UTF_8));
    return HexFormat.of().formatHex(md.digest());
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order visits children before their parent, so each directory is empty when
      // deleted; a missing path is a no-op.
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }

  static void die(String msg) {
    System.err.println("[android-resources] ERROR: " + msg);
    // Status 1 fails the Maven step; no caller continues after die.
    System.exit(1);
  }
}
