/*
 * Runs the home screen against a local content server rather than the remote one and prints its
 * header text. serve is also called by SubActivityTest before each test, so every test there gets
 * a new server.
 */
package com.welvozo.yangkashenqi;

import android.content.Intent;
import android.widget.TextView;

import com.welvozo.yangkashenqi.utils.Content;

import contentapi.ContentApi;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: starts the stand-in content API, points Content at it, and launches MainActivity as the launcher does. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static void serve() throws IOException {
        String address = ContentApi.start();
        // BaseUrl must be rewritten before ImageUrl changes, because the replace looks for the old
        // ImageUrl inside it; only that host part is swapped and any path after it is kept. Both
        // fields are static, so the change lasts for the rest of the test run.
        Content.BaseUrl = Content.BaseUrl.replace(Content.ImageUrl, address);
        Content.ImageUrl = address;
    }

    @Test
    public void start() throws IOException {
        serve();
        // Built like the intent the launcher sends, so the activity starts the way a user opens
        // the app.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        System.out.println("Home screen: " + ((TextView) home.findViewById(R.id.title_tv)).getText());
    }
}
