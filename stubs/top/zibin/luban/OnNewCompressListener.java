/** Stand-in for Luban (lucksiege compress fork of top.zibin:Luban, not served here): told about each compressed item by its index. */
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(int index, File compressFile);

    void onError(int index, Throwable e);
}
