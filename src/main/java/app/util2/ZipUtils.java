/*
 * Writes a file or a directory tree into one ZIP archive. zipFolder turns paths into Files through
 * toFile, and zipFile opens the output stream and closes it in finally. addToZip walks the tree
 * recursively, writing one entry for each regular file and a slash-terminated entry for each empty
 * or unreadable directory. Entry names start from the source's own name, so the archive root is
 * the source file or folder itself.
 */
package app.util2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件夹和文件压缩
 */
public final class ZipUtils {

    /**
     * 将文件压缩为目标路径的ZIP
     *
     * @param srcFilePath 源文件路径
     * @param zipFilePath 目标路径
     * @return { @code true}: 压缩成功<br>{ @code false}: 压缩失败
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFolder(final String srcFilePath, final String zipFilePath)
            throws IOException {
        // A blank path on either side becomes null, so zipFile returns false without touching the
        // disk.
        return zipFile(toFile(srcFilePath), toFile(zipFilePath), null);
    }

    /**
     * Null, empty and whitespace-only strings all count as blank; for example, "  " is blank.
     */
    public static boolean isBlank(final String str) {
        if (str == null) {
            return true;
        }
        int l = str.length();
        for (int i = 0; i < l; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 压缩文件
     *
     * @param srcFile   源文件
     * @param zipFile   目标文件
     * @param comment   评论
     * @return { @code true}: 压缩成功<br>{ @code false}: 压缩失败
     * @throws IOException if an I/O error has occurred
     */
    public static boolean zipFile(final File srcFile,
                                  final File zipFile,
                                  final String comment) throws IOException {
        if (srcFile == null || zipFile == null) {
            return false;
        }
        boolean ret;
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // If addToZip throws, the stream is still closed by finally and the exception
            // propagates, leaving the partly written output file on disk.
            ret = addToZip(srcFile, "", zos, comment);
        } finally {
            if (zos != null) {
                zos.close();
            }
        }
        return ret;
    }

    public static boolean addToZip(final File srcFile,
                                   final String parentPath,
                                   final ZipOutputStream zos,
                                   final String comment) throws IOException {
        // The top call passes "" as the parent, so no separator is added. A folder "logs" holding
        // "a.txt" gives the entry logs/a.txt when File.separator is "/".
        String entryPath = parentPath + (isBlank(parentPath) ? "" : File.separator) + srcFile.getName();
        if (srcFile.isDirectory()) {
            // listFiles returns null on an I/O error, and both null and an empty array are stored
            // as a bare directory entry.
            File[] files = srcFile.listFiles();
            if (files == null || files.length <= 0) {
                ZipEntry zipEntry = new ZipEntry(entryPath + '/');
                zipEntry.setComment(comment);
                zos.putNextEntry(zipEntry);
                zos.closeEntry();
            } else {
                for (File file : files) {
                    if (!addToZip(file, entryPath, zos, comment)) {
                        return false;
                    }
                }
            }
        } else {
            InputStream is = null;
            try {
                is = new BufferedInputStream(new FileInputStream(srcFile));
                ZipEntry zipEntry = new ZipEntry(entryPath);
                zipEntry.setComment(comment);
                // putNextEntry has to come before the bytes are written, and closeEntry ends this
                // entry so the next one can begin.
                zos.putNextEntry(zipEntry);
                byte buffer[] = new byte[8192];
                int len;
                // Copies the file in 8192-byte chunks until read returns -1 at the end of the
                // stream.
                while (-1 != (len = is.read(buffer, 0, buffer.length))) {
                    zos.write(buffer, 0, len);
                }
                zos.closeEntry();
            } finally {
                // The input is closed even when writing to the zip throws.
                if (is != null) {
                    is.close();
                }
            }
        }
        return true;
    }

    /**
     * Blank paths map to null, which zipFile treats as failure.
     */
    public static File toFile(final String path) {
        return isBlank(path) ? null : new File(path);
    }
}
