// Stand-in for the analytics client's game account: each call is logged under the tag "TDGAAccount".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAAccount {

    private static final String TAG = "TDGAAccount";
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TAG, "setAccount " + accountId);
        return new TDGAAccount(accountId);
    }

    public void setAccountName(String name) {
        Log.i(TAG, "setAccountName " + accountId + " " + name);
    }

    public void setLevel(int level) {
        Log.i(TAG, "setLevel " + accountId + " " + level);
    }
}
