// Stand-in for the SDK platform's user listener, told when the account is signed out.
package com.sytx.common;

public interface UserApiListenerInfo {
    void onLogout(Object obj);
}
