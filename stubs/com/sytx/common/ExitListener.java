// Stand-in for the SDK platform's exit listener.
package com.sytx.common;

public interface ExitListener {
    void ExitSuccess(String msg);

    void fail(String msg);
}
