/*
 * Shows a splash screen: it starts crash reporting, blinks the icon, and after 3000 ms opens the
 * intro screen and finishes itself. The delayed start is cancelled in onDestroy, so a splash
 * closed early does not go on to launch the intro.
 */
package com.dalrolia.simpleimagegallery;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class SplashhActivity extends AppCompatActivity {
    ImageView splashIcon;
    Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.activity_splash);
        splashIcon = findViewById(R.id.splashIcon);
        //=============== ANIMATION ========================
        Animation startAnimation = AnimationUtils.loadAnimation(this,R.anim.blink);
        splashIcon.startAnimation(startAnimation);
        handler = new Handler();
        // The Runnable runs on the main thread once the delay has passed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashhActivity.this, IntroActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, including the
        // delayed intro launch.
        handler.removeCallbacksAndMessages(null);
    }
}
