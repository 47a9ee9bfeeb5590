/*
 * Under Robolectric, checks that PackageChecker reports the app's own package as installed. It
 * must return false, without throwing, for an unknown package name and for an empty one.
 */
package app.core.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageCheckerTest {

    @Test
    public void findsOnlyInstalledPackages() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(PackageChecker.isPackageInstalled(context, "com.cylelor.etakaae"));
        assertFalse(PackageChecker.isPackageInstalled(context, "com.example.absent"));
        assertFalse(PackageChecker.isPackageInstalled(context, ""));
    }
}
