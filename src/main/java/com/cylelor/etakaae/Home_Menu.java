/*
 * Shows the notice stored in AppPreferences and routes the home screen's buttons. Two buttons open
 * the news-reading and withdrawal screens with a slide animation. The other two pass the stored
 * Telegram and YouTube links to openLink, which opens them in a browser. Nothing is fetched here:
 * the text and links are whatever an earlier screen saved into the preferences, read once in
 * onCreate.
 */
package com.cylelor.etakaae;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Home_Menu extends AppCompatActivity {

    AppPreferences session;
    TextView noticeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_menu);

        session = new AppPreferences(this);
        noticeText = findViewById(R.id.notichid);
        noticeText.setText(session.getSaveNotice());
    }

    public void readNews(View view) {
        startActivity(new Intent(Home_Menu.this, Read_News.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    public void withdrow(View view) {
        startActivity(new Intent(Home_Menu.this, Withdrow.class));
        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
    }

    public void telegram(View view) {
        openLink(session.getTelegram());
    }

    public void youtube(View view) {
        openLink(session.getYoutube());
    }

    /**
     * Builds an ACTION_VIEW intent in the browsable category for the given link. If no installed
     * app can handle it, startActivity throws ActivityNotFoundException.
     */
    private void openLink(String link) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse(link));
        startActivity(browserIntent);
    }
}
