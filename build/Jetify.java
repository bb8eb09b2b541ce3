/*
 * Rewrites the class files inside the given jars so that their references to old support-library
 * classes point at the AndroidX and Material classes, then writes each class as a loose file under
 * an output folder. main builds one ASM Remapper over the ordered prefix table MAP. For every jar
 * argument, it passes each .class entry through ClassReader, ClassRemapper and ClassWriter.
 * Entries that are not classes are skipped.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step: the served SmartRefreshLayout v2 AARs are compiled against the old support library.
 * This rewrites their class references to the AndroidX classes (as Jetifier does when an app
 * builds them) and writes the classes into the given output folder.
 * Usage: java -cp asm.jar:asm-commons.jar build/Jetify.java OUT_DIR classes.jar...
 */
public class Jetify {
    /**
     * Order matters because map returns the first key that is a prefix of the name. Exact classes
     * such as ViewPager must come before the broader android/support/v4/view/ key. For example,
     * android/support/v4/view/ViewPager$1 becomes androidx/viewpager/widget/ViewPager$1, while
     * android/support/v4/view/ViewCompat becomes androidx/core/view/ViewCompat.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        // A key without a trailing slash also matches longer names, so
        // android/support/v7/widget/RecyclerView$Adapter becomes
        // androidx/recyclerview/widget/RecyclerView$Adapter.
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws Exception {
        // args[0] is the output root, and every later argument is a jar path.
        Path out = Paths.get(args[0]);
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // The part after the matched prefix is kept, so inner classes and
                        // subpackages carry over unchanged.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // Names that match no key are returned unchanged.
                return name;
            }
        };
        for (int i = 1; i < args.length; i++) {
            try (ZipFile jar = new ZipFile(args[i])) {
                Enumeration<? extends ZipEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();
                    if (!entry.getName().endsWith(".class")) {
                        continue;
                    }
                    byte[] bytes;
                    try (InputStream in = jar.getInputStream(entry)) {
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        in.transferTo(buf);
                        bytes = buf.toByteArray();
                    }
                    // With flags 0, ASM does not recompute frames or maximums; it writes the ones
                    // read from the input, with their type names remapped.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    // The file path comes from the entry's name as stored in the jar, not from the
                    // remapped class name.
                    Path target = out.resolve(entry.getName());
                    // Files.write replaces an existing file, so a class present in two jars ends
                    // up as the later jar's copy.
                    Files.createDirectories(target.getParent());
                    Files.write(target, writer.toByteArray());
                }
            }
        }
    }
}
