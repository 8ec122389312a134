/*
 * Shows one article: a header whose back arrow closes the screen and whose text is the TITLE
 * extra, above a WebView that renders the LINK_URL extra. onCreate sets the layout before
 * initTitle and initView because both look up views inside it. The extra is loaded as a web page
 * when it is an http or https address, and otherwise drawn as inline HTML.
 */
package com.welvozo.yangkashenqi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailActivity extends AppCompatActivity {
    private ImageView title_back;
    private TextView title_tv;
    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        initTitle();
        initView();
    }

    private void initTitle() {
        title_back = findViewById(R.id.title_back);
        title_tv = findViewById(R.id.title_tv);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_tv.setText(getIntent().getStringExtra("TITLE"));
    }

    private void initView() {
        mWebView = findViewById(R.id.wv_detail);
        // Without a WebViewClient, following a link would hand the address to an outside browser
        // instead of staying in this view.
        mWebView.setWebViewClient(new WebViewClient());
        String content = getIntent().getStringExtra("LINK_URL");
        // A null or non-network string, such as "<p>年费</p>", fails this check and takes the HTML
        // branch.
        if (URLUtil.isNetworkUrl(content)) {
            mWebView.loadUrl(content);
        } else {
            // A null base URL gives the markup no origin, so relative links or images inside it
            // have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
