/*
 * Walks the folder depth-first, writing one zip entry per file and one slash-ended entry per
 * sub-folder, with paths relative to the folder itself.
 */
package skins;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Zips a pack folder into "<folder name>.mcpack" beside it. The folder's contents sit at the root
 * of the archive (manifest.json first level), sub-folders keep their relative paths.
 */
public final class PackArchiver {
    private PackArchiver() {}

    public static File archive(File folder) throws IOException {
        // The archive sits in the parent folder, so the walk never meets it; an existing file of
        // that name is overwritten.
        File archive = new File(folder.getParentFile(), folder.getName() + ".mcpack");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(archive))) {
            add(zip, folder, "");
        }
        return archive;
    }

    /**
     * prefix is the path inside the archive so far: empty at the top, then e.g. textures/ for
     * files under a textures sub-folder.
     */
    private static void add(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        // listFiles returns null when dir cannot be listed, and that aborts the whole archive.
        if (files == null) throw new IOException("Cannot list " + dir);
        byte[] buffer = new byte[8192];
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                zip.putNextEntry(new ZipEntry(name + "/"));
                zip.closeEntry();
                add(zip, file, name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(file)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) zip.write(buffer, 0, n);
                }
                zip.closeEntry();
            }
        }
    }
}
