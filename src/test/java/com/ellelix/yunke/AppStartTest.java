/*
 * Runs under Robolectric to check that the installed package agrees with the generated BuildConfig
 * constants and resource ids: package name, version code and name, debuggable flag, label, icon
 * and theme. Every value comes from one PackageInfo and one ApplicationInfo read for the app's own
 * package.
 */
package com.ellelix.yunke;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsAsTheManifestSays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        ApplicationInfo appInfo = app.getApplicationInfo();

        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals(BuildConfig.VERSION_CODE, info.versionCode);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
        // Masks out the single debuggable bit, so a debug build must set it and a release build
        // must clear it.
        assertEquals(BuildConfig.DEBUG, (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        assertEquals(app.getString(R.string.app_name), appInfo.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, appInfo.icon);
        assertEquals(R.style.DCloudActivityTheme, appInfo.theme);
    }
}
