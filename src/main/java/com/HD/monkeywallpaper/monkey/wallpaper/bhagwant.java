package com.HD.monkeywallpaper.monkey.wallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * The delay screen: shows the "echoes" text for "schema" milliseconds, then returns RESULT_OK so
 * that the caller's onActivityResult hands the ad on to AdCoordinator.onDelayResult.
 */
public class bhagwant extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bhagwant);
        TextView echoes = findViewById(R.id.echoes);
        echoes.setText(getIntent().getStringExtra("echoes"));
        long schema = getIntent().getLongExtra("schema", 0L);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, schema);
    }
}
