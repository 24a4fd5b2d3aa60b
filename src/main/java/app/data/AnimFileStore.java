/*
 * Keeps empty marker files named lockId_commandId_msgId in one app directory, so a
 * lock/command/message triple is recorded, checked and removed by file existence alone. The
 * constructor resolves the directory once: external app files if available, else the internal
 * files directory. Each per-message method builds the same path. deleteFilesByPrefix clears every
 * marker of one lock at once.
 */
package app.data;

import android.content.Context;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;

public class AnimFileStore {
    
    public String directory;

    public AnimFileStore(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, which selects the
        // internal-storage path below.
        File dir = context.getExternalFilesDir("/anim_file/");
        if (dir == null) {
            File filesDir = context.getFilesDir();
            dir = new File(filesDir.getAbsolutePath() + "/anim_file/");
        }
        // The trailing separator lets names be appended by plain concatenation, e.g. lock 7,
        // command 3, message "a" gives ".../anim_file/7_3_a".
        directory = dir.getAbsolutePath() + File.separator;
    }

    /**
     * 删除文件
     */
    public boolean deleteFile(long lockId, long commandId, String msgId) {
        File file = new File(directory + lockId + "_" + commandId + "_" + msgId);
        return file.delete();
    }

    /**
     * 检查文件是否存在
     */
    public boolean fileExists(long lockId, long commandId, String msgId) {
        File file = new File(directory + lockId + "_" + commandId + "_" + msgId);
        return file.exists();
    }

    public boolean createFile(long lockId, long commandId, String msgId) {
        File file = new File(directory + lockId + "_" + commandId + "_" + msgId);
        try {
            // Returns false when the file already exists, and also when creation throws.
            return file.createNewFile();
        }
        catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean deleteFilesByPrefix(long lockId) {
        File[] files = new File(directory).listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The underscore keeps lock 1 from matching lock 12's files, since "12_3_a" does
                // not start with "1_".
                String prefix = lockId + "_";
                if (pathname.getName().startsWith(prefix))
                    return true;

                return false;
            }
        });

        // 目录不存在时没有可删除的文件
        if (files == null) {
            // listFiles also returns null on an I/O error, which is treated the same way.
            return true;
        }

        for (File f : files) {
            if (f.isFile()) {
                // Individual delete results are not checked, so the method reports true either
                // way.
                f.delete();
            }
        }

        return true;
    }

}
