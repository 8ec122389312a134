/*
 * Checks the category list and the detail screen under Robolectric against a local content server.
 * open launches SubActivity and waits for its network reply, then tests read the grid or the empty
 * image, follow taps into DetailActivity, and confirm how DetailActivity loads a link versus HTML.
 */
package com.welvozo.yangkashenqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welvozo.yangkashenqi.utils.Content;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SubActivityTest {

    @Before
    public void serve() throws Exception {
        Start.serve();
    }

    /**
     * Every launch carries the title "标题" plus one extra; the title assertions below depend on it.
     */
    private static <T extends Activity> T launch(Class<T> screen, String key, String value) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TITLE", "标题").putExtra(key, value);
        return Robolectric.buildActivity(screen, it).setup().get();
    }

    /**
     * Returns once the grid or the empty image becomes visible, or after 200 polls of 50 ms, which
     * is about ten seconds.
     */
    private static SubActivity open(String json) throws InterruptedException {
        SubActivity sub = launch(SubActivity.class, "JSON", json);
        View grid = sub.findViewById(R.id.rv_sub), empty = sub.findViewById(R.id.iv_null);
        for (int i = 0; i < 200 && grid.getVisibility() != View.VISIBLE && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            // The reply arrives on an OkHttp thread; idling the main looper runs whatever that
            // callback posted back, so the views can change.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return sub;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryShowsItsArticlesAndBackCloses() throws Exception {
        SubActivity sub = open(Content.json2);
        RecyclerView grid = sub.findViewById(R.id.rv_sub);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.iv_null).getVisibility());
        // Two articles are expected for this category, and getChildAt below only works because
        // setup has already laid out both rows.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("账单日", text(grid.getChildAt(0), R.id.item_tv));
        assertEquals("分期", text(grid.getChildAt(1), R.id.item_tv));
        assertEquals("标题", text(grid.getRootView(), R.id.title_tv));
        sub.findViewById(R.id.title_back).performClick();
        assertTrue(sub.isFinishing());
    }

    @Test
    public void emptyCategoryOrFailedRequestShowsEmptyImage() throws Exception {
        SubActivity sub = open(Content.json7);
        assertEquals(View.VISIBLE, sub.findViewById(R.id.iv_null).getVisibility());
        assertEquals(View.GONE, sub.findViewById(R.id.rv_sub).getVisibility());
        // The old ImageUrl is read as the replace target before the assignment inside the argument
        // runs, so BaseUrl's host becomes localhost:1. The next request then fails, and a failure
        // must also show the empty image.
        Content.BaseUrl = Content.BaseUrl.replace(Content.ImageUrl, Content.ImageUrl = "http://localhost:1");
        assertEquals(View.VISIBLE, open(Content.json2).findViewById(R.id.iv_null).getVisibility());
    }

    @Test
    public void tappingAnArticleOpensItsContentOrLink() throws Exception {
        SubActivity sub = open(Content.json1);
        RecyclerView grid = sub.findViewById(R.id.rv_sub);
        // The first article carries HTML content and the second a link, so the two taps cover both
        // values that can be sent as LINK_URL.
        grid.getChildAt(0).performClick();
        Intent html = shadowOf(sub).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), html.getComponent().getClassName());
        assertEquals("办第一张卡", html.getStringExtra("TITLE"));
        assertEquals("<p>先找开户行。</p>", html.getStringExtra("LINK_URL"));
        grid.getChildAt(1).performClick();
        Intent link = shadowOf(sub).getNextStartedActivity();
        assertEquals("提额三法", link.getStringExtra("TITLE"));
        assertEquals("https://bank.example/quota", link.getStringExtra("LINK_URL"));
    }

    @Test
    public void detailLoadsALinkAsPageAndContentAsHtml() {
        // An https extra must go through loadUrl, while the HTML one below must go through
        // loadDataWithBaseURL, checked by the data it was given.
        DetailActivity page = launch(DetailActivity.class, "LINK_URL", "https://bank.example/quota");
        assertEquals("标题", text(page.findViewById(R.id.wv_detail).getRootView(), R.id.title_tv));
        assertEquals("https://bank.example/quota", shadowOf((WebView) page.findViewById(R.id.wv_detail)).getLastLoadedUrl());
        page.findViewById(R.id.title_back).performClick();
        assertTrue(page.isFinishing());
        DetailActivity html = launch(DetailActivity.class, "LINK_URL", "<p>年费</p>");
        assertEquals("<p>年费</p>", shadowOf((WebView) html.findViewById(R.id.wv_detail)).getLastLoadDataWithBaseURL().data);
    }
}
