// Stand-in for the push client's registration callback.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(String token);

    void onFail(String msg);
}
