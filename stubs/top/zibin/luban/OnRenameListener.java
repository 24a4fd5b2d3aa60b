// Stand-in for Luban 1.1.x (top.zibin.luban, not served): names the compressed file.
package top.zibin.luban;

public interface OnRenameListener {
    /** @return the file name (in the target dir) for the compressed copy of filePath */
    String rename(String filePath);
}
