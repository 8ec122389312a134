/*
 * Checks the home screen under Robolectric: the header shows the app name with no back arrow, each
 * of the seven tiles starts SubActivity with its own JSON and title, and a first back press warns
 * instead of exiting. A fresh activity is built before each test.
 */
package com.welvozo.yangkashenqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.welvozo.yangkashenqi.utils.Content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity home;

    @Before
    public void launch() {
        // setup drives the activity through create, start and resume, so the views exist and click
        // listeners are bound.
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsAppNameWithoutBackArrow() {
        assertEquals("yangkashenqi", ((TextView) home.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.title_back).getVisibility());
    }

    @Test
    public void eachTileOpensItsCategory() {
        // The tiles, json and titles arrays are parallel by index; tile i must send json[i] and
        // titles[i].
        int[] tiles = {R.id.iv_yangka_home_1, R.id.iv_yangka_home_2, R.id.iv_yangka_home_3, R.id.iv_yangka_home_4,
                R.id.iv_yangka_home_5, R.id.iv_yangka_home_6, R.id.iv_yangka_home_7};
        String[] json = {Content.json1, Content.json2, Content.json3, Content.json4, Content.json5, Content.json6, Content.json7};
        String[] titles = {"一键办卡", "养卡技术", "办卡技术", "信用卡贷款", "养卡POS", "银行资讯", "安全养卡"};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Each call removes the intent it returns, so every loop pass sees only the intent its
            // own click started.
            Intent it = shadowOf(home).getNextStartedActivity();
            assertEquals(SubActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(json[i], it.getStringExtra("JSON"));
            // TITLE is read through getExtras().get, so the check passes whatever type the title
            // was stored as.
            assertEquals(titles[i], it.getExtras().get("TITLE").toString());
        }
    }

    @Test
    public void firstBackPressAsksForASecond() {
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The activity must stay open after one press; exiting needs a second press.
        assertFalse(home.isFinishing());
    }
}
