/*
 * Defines the single callback method that receives a list of result strings.
 */
package app.core.callback;

import java.util.ArrayList;

public interface ResultCallback {
    void onResult(ArrayList<String> result);
}
