// Replacement for the toast library that the app calls under this name: hands on to android.widget.Toast.
package f.a.a;

import android.content.Context;
import android.widget.Toast;

public class e_2 {
    public static Toast a(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
