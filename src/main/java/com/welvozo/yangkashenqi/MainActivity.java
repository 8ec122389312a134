/*
 * Home screen showing the app title and seven image tiles, each opening the same SubActivity with
 * its own JSON request body and title. onCreate fills the title bar and then wires the tiles.
 * onClick picks the extras for each tile. onBackPressed needs two presses within two seconds to
 * leave.
 */
package com.welvozo.yangkashenqi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvozo.yangkashenqi.utils.Content;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView title_tv;
    private ImageView title_back;
    private ImageView iv_yangka_home_1;
    private ImageView iv_yangka_home_2;
    private ImageView iv_yangka_home_3;
    private ImageView iv_yangka_home_4;
    private ImageView iv_yangka_home_5;
    private ImageView iv_yangka_home_6;
    private ImageView iv_yangka_home_7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Runs after setContentView because findViewById only finds views in the inflated
        // activity_main layout.
        initTilte();
        initView();
        initData();
    }

    private void initData() {
    }

    private void initTilte() {
        title_back = findViewById(R.id.title_back);
        // The shared title bar has a back arrow; it is hidden here and made visible in
        // SubActivity.
        title_back.setVisibility(View.GONE);
        title_tv = findViewById(R.id.title_tv);
        title_tv.setText(getText(R.string.app_name));
    }

    private void initView() {
        iv_yangka_home_1 = findViewById(R.id.iv_yangka_home_1);
        iv_yangka_home_2 = findViewById(R.id.iv_yangka_home_2);
        iv_yangka_home_3 = findViewById(R.id.iv_yangka_home_3);
        iv_yangka_home_4 = findViewById(R.id.iv_yangka_home_4);
        iv_yangka_home_5 = findViewById(R.id.iv_yangka_home_5);
        iv_yangka_home_6 = findViewById(R.id.iv_yangka_home_6);
        iv_yangka_home_7 = findViewById(R.id.iv_yangka_home_7);
        // All seven tiles share this activity as their listener, and onClick tells them apart by
        // view id.
        iv_yangka_home_1.setOnClickListener(this);
        iv_yangka_home_2.setOnClickListener(this);
        iv_yangka_home_3.setOnClickListener(this);
        iv_yangka_home_4.setOnClickListener(this);
        iv_yangka_home_5.setOnClickListener(this);
        iv_yangka_home_6.setOnClickListener(this);
        iv_yangka_home_7.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // SubActivity reads the extras back under the exact keys "JSON" and "TITLE", so renaming a
        // key on one side alone breaks the other.
        Intent it = new Intent(MainActivity.this, SubActivity.class);//可以复用的activity
        switch (view.getId()) {
            case R.id.iv_yangka_home_1:
                // Example: tapping the first tile sends Content.json1 as the POST body and the
                // yangka_onekey_docard string as the page title.
                it.putExtra("JSON", Content.json1);
                it.putExtra("TITLE", getText(R.string.yangka_onekey_docard));
                break;
            case R.id.iv_yangka_home_2:
                it.putExtra("JSON", Content.json2);
                it.putExtra("TITLE", getText(R.string.yangka_technology));
                break;
            case R.id.iv_yangka_home_3:
                it.putExtra("JSON", Content.json3);
                it.putExtra("TITLE", getText(R.string.yangka_docard_technology));
                break;
            case R.id.iv_yangka_home_4:
                it.putExtra("JSON", Content.json4);
                it.putExtra("TITLE", getText(R.string.yangka_card_loan));
                break;
            case R.id.iv_yangka_home_5:
                it.putExtra("JSON", Content.json5);
                it.putExtra("TITLE", getText(R.string.yangka_pos));
                break;
            case R.id.iv_yangka_home_6:
                it.putExtra("JSON", Content.json6);
                it.putExtra("TITLE", getText(R.string.yangka_bank_advisory));
                break;
            case R.id.iv_yangka_home_7:
                it.putExtra("JSON", Content.json7);
                it.putExtra("TITLE", getText(R.string.yangka_safe_card));
                break;
        }
        startActivity(it);
    }

    /**
     * Static, so the flag is shared by every MainActivity instance and outlives re-creation; the
     * main thread and the Timer thread both write it.
     */
    private static boolean mBackPressed;

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and sets the flag, and a second press at 1.5 s
        // closes the app; if the second press comes at 2.5 s, the timer has already cleared the
        // flag, so the toast shows again.
        if (!mBackPressed) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mBackPressed = true;
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread after 2000 ms; cancel ends that thread, so no
                    // timer is left behind after each first press.
                    mBackPressed = false;
                    timer.cancel();
                }
            }, 2000);
        } else {
            // A second press inside the window closes this activity and then ends the whole
            // process.
            finish();
            System.exit(0);
            super.onBackPressed();
        }

    }
}
