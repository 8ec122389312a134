/*
 * Fetches the list for one home-screen category and shows it in a three-column grid. onCreate
 * takes the JSON body and title from the intent, starts the POST, and then builds the title bar
 * and the empty grid. Both network callbacks post message 100, and the Handler then runs initData
 * on the main thread, which either fills the grid or shows the empty-state image. Tapping a cell
 * opens DetailActivity with either the item's content or its link.
 */
package com.welvozo.yangkashenqi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welvozo.yangkashenqi.adapter.SubActivityAdapter;
import com.welvozo.yangkashenqi.modle.HomeBean;
import com.welvozo.yangkashenqi.utils.Content;
import com.welvozo.yangkashenqi.utils.Okhttp3Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SubActivity extends AppCompatActivity {
    private Context ctx;
    private ImageView title_back;
    private TextView title_tv;
    /**
     * Kept as Object because Bundle.get returns Object; toString turns them into the request body
     * and the title text.
     */
    private Object json, title;
    /**
     * Starts as an empty bean and is replaced only when the reply carries status 200; the network
     * thread writes it and initData on the main thread reads it.
     */
    private HomeBean homeBean = new HomeBean();

    private RecyclerView mRecycleView;
    private ImageView mIv;
    private SubActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        setContentView(R.layout.activity_sub);
        json = getIntent().getExtras().get("JSON");
        title = getIntent().getExtras().get("TITLE");
        // The request starts before initView, but its result reaches initData only through the
        // Handler, whose message runs after onCreate returns, so mIv and mRecycleView are assigned
        // by then.
        requestNet(json.toString());
        initTitle();
        initView();
    }


    private void requestNet(String json) {
        Log.i("sssssss", json);
        Log.i("url+++", Content.BaseUrl);
        Okhttp3Utils.post(Content.BaseUrl, json, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Failure still triggers initData; it sees homeBean unchanged, and its status
                // check decides between the grid and the empty image.
                handler.sendEmptyMessage(100);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // string() reads the whole body; this callback runs on an OkHttp worker
                    // thread, so no views are touched here.
                    String result = response.body().string();
                    Log.i("Mr.Tester:", result);
                    JSONObject pJsonObject = new JSONObject(result);
                    Object statusCode = pJsonObject.get("status");
                    // For a JSON number, get returns a boxed Integer, so this matches "status":200
                    // but not the string "200", which leaves homeBean unchanged.
                    if (statusCode.equals(200)) {
                        Gson gson = new Gson();
                        homeBean = gson.fromJson(result, HomeBean.class);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Hand the result back to the UI thread
                handler.sendEmptyMessage(100);
            }
        });
    }

    /**
     * Created while the activity is being built on the main thread, so it is tied to the main
     * looper and handleMessage may update views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    initData();
                    break;
            }
        }
    };

    private void initTitle() {
        title_back = findViewById(R.id.title_back);
        title_tv = findViewById(R.id.title_tv);
        title_back.setVisibility(View.VISIBLE);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        title_tv.setText(title.toString());
    }

    private void initView() {
        mRecycleView = findViewById(R.id.rv_sub);
        mIv = findViewById(R.id.iv_null);
        // Three columns: an eight-item list fills two full rows plus two cells of a third.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecycleView.setLayoutManager(manager);
    }

    private void initData() {
        // The status comes from the parsed bean; the grid and the empty-state image are swapped so
        // that only one is visible.
        if (200 == homeBean.getStatus()) {
            mIv.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            adapter = new SubActivityAdapter(ctx, homeBean);
            mRecycleView.setAdapter(adapter);

            // Set right after setAdapter, before a layout pass binds any rows, so the adapter
            // already has the listener when it attaches click handlers.
            adapter.setOnItemClickListener(new SubActivityAdapter.OnItemClickListener() {
                // A field of the listener, so an open_url other than "0" or "1" reuses the value
                // from the previous tap, or "" on the first tap.
                private String content = "";

                @Override
                public void onItemClick(View view, int position) {
                    Intent it = new Intent(ctx, DetailActivity.class);
                    it.putExtra("TAG", position);
                    String tag = homeBean.getData().get(position).getOpen_url();
                    String newsTitle = homeBean.getData().get(position).getNews_title();
                    // Example: open_url "0" sends the item's content as LINK_URL, and "1" sends
                    // its link_url under the same key.
                    if (tag.equals("0")) {
                        content = homeBean.getData().get(position).getContent();
                    } else if (tag.equals("1")) {
                        content = homeBean.getData().get(position).getLink_url();
                    }

                    it.putExtra("LINK_URL", content);
                    it.putExtra("TITLE", newsTitle);
                    startActivity(it);
                }

            });
        } else {
            mIv.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
        }
    }


}
