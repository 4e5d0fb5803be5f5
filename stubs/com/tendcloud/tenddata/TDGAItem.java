// Stand-in for the analytics client's item purchases: each call is logged under the tag "TDGAItem".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAItem {

    public static void onPurchase(String item, int number, int price) {
        Log.i("TDGAItem", "onPurchase " + item + " " + number + " " + price);
    }
}
