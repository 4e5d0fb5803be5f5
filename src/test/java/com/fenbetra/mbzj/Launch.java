/*
 * Queries the package manager for activities in the app's own package that answer MAIN/LAUNCHER.
 * It loads each class by name and drives it through create, start and resume. Nothing is asserted,
 * so only a thrown exception fails the run.
 */
package com.fenbetra.mbzj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The start: brings the application and each launcher activity of the manifest up to resumed under
 * Robolectric, with the log on the console. Run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @BeforeClass
    public static void logToConsole() {
        ShadowLog.stream = System.out;
        // A process id as on a device, so that the crash reporter finds its process name.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
    }

    @Test
    public void start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            System.out.println("Launch: starting " + info.activityInfo.name);
            // Class.forName throws if the manifest names a class that is not on the test
            // classpath, and asSubclass throws ClassCastException for a class that is not an
            // Activity.
            Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup();
        }
    }
}
