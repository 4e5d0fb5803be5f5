// Stand-in for the SDK platform's init listener.
package com.sytx.common;

public interface InitListener {
    void Success(String result);

    void fail(String msg);
}
