/*
 * Robolectric tests check the built app's resources through one shared Application from the
 * runtime, with no call order between tests. The launcher activity starts with the expected theme,
 * title and icons. Each listed theme sets fullscreen, and only the translucent selector sets
 * translucency. Every field of each listed R class resolves to a resource whose name matches its
 * class and field.
 */
package com.renlarel.swing.drift;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherActivityStarts() throws Exception {
        Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent's component, so the test follows whichever
        // activity the manifest marks as launcher; setup() drives it through create, start and
        // resume.
        Activity a = Robolectric.buildActivity(
                Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
        assertEquals(R.style.UnityThemeSelector, a.getThemeResId());
        assertFalse(app.getString(R.string.app_name).isEmpty());
        assertEquals(app.getString(R.string.app_name), a.getTitle());
        assertEquals(R.mipmap.app_icon, app.getApplicationInfo().icon);
        assertNotNull(app.getDrawable(R.mipmap.app_icon));
        assertNotNull(app.getDrawable(R.mipmap.app_icon_round));
    }

    @Test
    public void themesApplyAndOnlyTranslucentIsTranslucent() {
        for (int id : new int[] {R.style.VrActivityTheme, R.style.UnityThemeSelector, R.style.BaseUnityTheme,
                R.style.UnityThemeSelector_Translucent}) {
            var t = app.getResources().newTheme();
            t.applyStyle(id, true);
            var a = t.obtainStyledAttributes(new int[] {android.R.attr.windowFullscreen, android.R.attr.windowIsTranslucent});
            // Values come back in the order requested, so index 0 is fullscreen and index 1 is
            // translucent; the false default makes a theme lacking an attribute fail.
            assertTrue(a.getBoolean(0, false));
            assertEquals(id == R.style.UnityThemeSelector_Translucent, a.getBoolean(1, false));
        }
    }

    @Test
    public void libraryIdsReachTheSameResources() throws Exception {
        for (Class<?> r : new Class<?>[] {R.class, com.android.vending.billing.R.class,
                com.google.example.games.mainlibproj.R.class, com.unity3d.ads.R.class, com.zenbevio.purchasing.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field f : type.getFields()) {
                    // getResourceName gives "package:type/entry"; taking the part after the colon
                    // and turning dots into underscores maps UnityThemeSelector.Translucent to
                    // style/UnityThemeSelector_Translucent.
                    assertEquals(type.getSimpleName() + "/" + f.getName(),
                            app.getResources().getResourceName(f.getInt(null)).split(":")[1].replace('.', '_'));
                }
            }
        }
    }
}
