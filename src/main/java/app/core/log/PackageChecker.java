/*
 * Reports whether a package is installed by asking PackageManager for its info. Null or empty
 * names count as not installed without a lookup, and the outcome is logged whether the lookup
 * succeeds or fails.
 */
package app.core.log;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.text.LabelDecoder;
import app.core.text.TagDecoder;

@SuppressWarnings("WeakerAccess")
public class PackageChecker {

    public static boolean isPackageInstalled(Context c, String targetPackage) {
        try {
            if (targetPackage == null || "".equals(targetPackage)) {
                return false;
            }
            PackageManager pm = c.getPackageManager();
            // The returned info is discarded; only whether this call throws NameNotFoundException
            // decides the answer.
            pm.getPackageInfo(targetPackage, 0);
            Logger.logDebug("", LabelDecoder.decode("") + targetPackage + TagDecoder.decode(""));
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.logDebug("", LabelDecoder.decode("") + targetPackage + TagDecoder.decode(""));
            return false;
        }
    }
}
