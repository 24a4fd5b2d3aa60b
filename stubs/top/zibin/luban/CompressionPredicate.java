// Stand-in for Luban 1.1.x (top.zibin.luban, not served): decides whether a path is compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    /** @return true to compress the image at path, false to pass it on unchanged */
    boolean apply(String path);
}
