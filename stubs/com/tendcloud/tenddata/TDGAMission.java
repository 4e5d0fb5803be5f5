// Stand-in for the analytics client's missions: each call is logged under the tag "TDGAMission".
package com.tendcloud.tenddata;

import android.util.Log;

public class TDGAMission {

    public static void onCompleted(String missionId) {
        Log.i("TDGAMission", "onCompleted " + missionId);
    }
}
