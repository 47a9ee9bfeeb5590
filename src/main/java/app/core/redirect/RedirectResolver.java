/*
 * Follows HTTP redirects for each given address on a background AsyncTask and passes the final
 * addresses to a ResultCallback. doInBackground requests each address with automatic following off
 * and reads a reply header to get the next hop. It stops at a 200, at a code that is not a
 * redirect, at an exception, or at the fifth redirect. executeTask starts any AsyncTask, picking
 * the executor by platform version.
 */
package app.core.redirect;

import android.os.AsyncTask;
import android.os.Build;

import app.core.callback.ResultCallback;
import app.core.log.Logger;
import app.core.text.ValueDecoder;
import app.core.text.legacy.MessageDecoder;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class RedirectResolver {

    /**
     * When null, connections are opened without the extra request header.
     */
    private static String userAgent;

    static String getUserAgent() {
        return userAgent;
    }

    public static class ResolveTask extends AsyncTask<String, Void, ArrayList<String>> {
        ResultCallback listener;

        @Override
        protected void onPostExecute(ArrayList<String> result) {
            // A null listener drops the result, and an empty list is passed on as null, so callers
            // never receive an empty list.
            if (listener != null) {
                if (result.size() == 0) {
                    listener.onResult(null);
                } else {
                    listener.onResult(result);
                }
            }
        }

        @Override
        protected ArrayList<String> doInBackground(String... args) {
            ArrayList<String> urlList = new ArrayList<>();
            for (String address : args) {
                HttpURLConnection conn = null;
                boolean success = false;
                // Counts non-200 replies for this address; for example, two redirects and then a
                // 200 stop with the count at 3, while a fifth non-200 reply adds the next hop
                // without requesting it.
                int redirectCount = 1;
                while (!success) {
                    try {
                        Logger.logDebug("", MessageDecoder.decode("") + address);
                        URL url = new URL(address);
                        conn = (HttpURLConnection) url.openConnection();
                        if (getUserAgent() != null) {
                            conn.setRequestProperty(ValueDecoder.decode(""), getUserAgent());
                        }
                        // Turned off so each hop's status code and header are seen here instead of
                        // being followed by the connection.
                        conn.setInstanceFollowRedirects(false);
                        int responseCode = conn.getResponseCode();
                        if (responseCode == HttpURLConnection.HTTP_OK) {
                            urlList.add(address);
                            success = true;
                        } else {
                            address = conn.getHeaderField(MessageDecoder.decode(""));
                            Logger.logVerbose("", ValueDecoder.decode("") + redirectCount + MessageDecoder.decode("") + address);
                            conn.disconnect();
                            if (redirectCount == 5) {
                                urlList.add(address);
                                success = true;
                            } else {
                                redirectCount++;
                                // Any other non-200 code ends the loop without adding anything, so
                                // that input address contributes no entry to the list.
                                if (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                                        || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                                        || responseCode == HttpURLConnection.HTTP_SEE_OTHER
                                        || responseCode == 307) {
                                    // Keep following the redirect
                                } else {
                                    success = true;
                                }
                            }
                        }
                    } catch (Exception ex) {
                        success = true;
                        urlList.add(address);
                        Logger.logException("", ex);
                    } finally {
                        try {
                            conn.disconnect();
                        } catch (Exception ex) {
                            Logger.logException("", ex);
                        }
                    }
                }
            }
            return urlList;
        }
    }

    /**
     * Execute async task.
     */
    @SuppressWarnings("unchecked")
    public static <P> void executeTask(AsyncTask<P, ?, ?> task, P... params) {
        // From HONEYCOMB on, plain execute() runs tasks one at a time, so the thread-pool executor
        // is requested explicitly to let several tasks run in parallel.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            task.execute(params);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        }
    }
}
