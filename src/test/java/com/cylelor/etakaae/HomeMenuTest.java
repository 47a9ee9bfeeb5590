/*
 * Fills the preferences with a notice and two links, starts Home_Menu, and checks that the notice
 * is shown. It then checks that each of the four button methods starts the expected screen, or a
 * view intent carrying the stored link. The preferences must be written before setup, since
 * onCreate reads the notice only once.
 */
package com.cylelor.etakaae;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void showsTheNoticeAndOpensEachPlace() {
        AppPreferences session = new AppPreferences(RuntimeEnvironment.getApplication());
        session.setSaveNotice("Bonus day");
        session.setTelegram("https://t.me/etaka");
        session.setYoutube("https://youtube.com/@etaka");
        Home_Menu home = Robolectric.buildActivity(Home_Menu.class).setup().get();
        assertEquals("Bonus day", home.noticeText.getText().toString());

        // The button methods never read their View argument, so null is passed.
        home.readNews(null);
        assertEquals(Read_News.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.withdrow(null);
        assertEquals(Withdrow.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.telegram(null);
        Intent telegram = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, telegram.getAction());
        assertEquals("https://t.me/etaka", telegram.getDataString());
        home.youtube(null);
        assertEquals("https://youtube.com/@etaka", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
