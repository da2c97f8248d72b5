// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.IGetter (library not served by any
// Maven registry).
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
