/*
 * Checks the app's resources under Robolectric: every id in the drawable, string and style R
 * classes resolves back to its own type, name and package; the required strings are non-blank and
 * both permissions are requested; only the translucent theme sets windowIsTranslucent; and both
 * icons load. Theme checks go through isTranslucent, which builds a throwaway theme for each
 * style.
 */
package com.ellelix.yunke;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void everyIdInRNamesItsResource() throws Exception {
        Resources res = app.getResources();
        int count = 0;
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.string.class, R.style.class}) {
            for (Field field : type.getFields()) {
                // Each public field is a static int id, so getInt(null) reads it without an
                // instance; the field name also serves as the failure message.
                int id = field.getInt(null);
                // A field of R.string must resolve to type "string", which matches the nested
                // class's simple name.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                assertEquals(field.getName(), res.getResourceEntryName(id));
                assertEquals(BuildConfig.APPLICATION_ID, res.getResourcePackageName(id));
                count++;
            }
        }
        // This is the total number of fields across the three classes, so adding or removing any
        // drawable, string or style resource changes it.
        assertEquals(87, count);
        assertEquals("", app.getString(R.string.agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633));
    }

    @Test
    public void namesTheAppAndAsksForBothPermissions() throws Exception {
        for (int id : new int[] {R.string.app_name, R.string.dcloud_permission_read_phone_state_message,
                R.string.dcloud_permission_write_external_storage_message}) {
            assertFalse(app.getString(id).trim().isEmpty());
        }
        // Without GET_PERMISSIONS the requestedPermissions array is left null.
        List<String> requested = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        assertTrue(requested.contains(Manifest.permission.READ_PHONE_STATE));
        assertTrue(requested.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void onlyTheTranslucentThemeIsTranslucent() {
        assertTrue(isTranslucent(R.style.DCloudTranslucentTheme));
        assertFalse(isTranslucent(R.style.DCloudActivityTheme));
    }

    @Test
    public void iconsLoadAsDrawables() {
        assertNotNull(app.getDrawable(R.drawable.icon));
        assertNotNull(app.getDrawable(R.drawable.push));
    }

    private boolean isTranslucent(int style) {
        // A fresh theme keeps the applied style out of the app's own theme and out of other calls,
        // and force true lets the style override anything already set.
        Resources.Theme theme = app.getResources().newTheme();
        theme.applyStyle(style, true);
        TypedArray attrs = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            // Reports false when the style leaves the attribute unset.
            return attrs.getBoolean(0, false);
        } finally {
            // Recycling happens in finally, so the array is released even if reading it throws.
            attrs.recycle();
        }
    }
}
