// Stand-in for the SDK platform's result listener of login and payment.
package com.sytx.common;

public interface ApiListenerInfo {
    void onSuccess(Object obj);
}
