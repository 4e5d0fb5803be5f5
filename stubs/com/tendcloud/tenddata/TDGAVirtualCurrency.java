// Stand-in for the analytics client's virtual currency: each call is logged under the tag
// "TDGAVirtualCurrency".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAVirtualCurrency {

    public static void onReward(int amount, String reason) {
        Log.i("TDGAVirtualCurrency", "onReward " + amount + " " + reason);
    }
}
