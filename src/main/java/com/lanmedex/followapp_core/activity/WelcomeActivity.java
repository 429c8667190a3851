/*
 * Shows a full-screen splash with a zooming logo, then schedules start-up work on the main thread.
 * A database setup task is posted at once and a permission task after 2048 ms, so the database
 * task runs first. ButterKnife injects the views and the animation once the layout is set.
 */
package com.lanmedex.followapp_core.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindAnim;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanmedex.a3lamalmajd.R;

import app.callbacks.DatabaseSetupTask;
import app.callbacks.LocalizedActivity;
import app.callbacks.StartupPermissionTask;
import app.lang.PermissionRequester;

public class WelcomeActivity extends LocalizedActivity {
    @BindView(R.id.img_logo)
    public ImageView img_logo;

    public PermissionRequester permissionRequester;
    @BindAnim(R.anim.zoom_in)
    public Animation animation;

    @SuppressWarnings("WeakerAccess")
    public static final int FLAGS_NONE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, since requesting a window
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.activity_wellcome);

        if (null != getIntent().getExtras()) {
            Bundle extras = getIntent().getExtras();
            if (null != extras.get("intent")) {
                @SuppressWarnings("UnusedAssignment") int mIntent = Integer.parseInt(extras.get("intent").toString());
                @SuppressWarnings("UnusedAssignment") String mAccount = extras.get("Account").toString();
            }
        }

        // Binding must follow setContentView, because the views it looks up come from that layout;
        // img_logo and animation stay null until this call.
        ButterKnife.bind(this, getWindow().getDecorView());
        permissionRequester = new PermissionRequester(getApplicationContext());
        img_logo.startAnimation(animation);

        // Posted with a 2048 ms delay on the main looper, so it runs after the database task
        // posted below with no delay.
        new Handler(Looper.getMainLooper()).postDelayed(
                new StartupPermissionTask(this), 2048L);
        // A Handler built with no argument uses the current thread's looper, which in onCreate is
        // the main one, so both tasks share a single queue.
        Handler handler = new Handler();
        handler.post(new DatabaseSetupTask(this));
    }

}
