/*
 * Connects AboutActivity's views to its fields and click handlers. The constructor looks up ver,
 * email and website in the given view tree, assigns the two text views and attaches debounced
 * click listeners to email and website. A missing view makes the lookup throw, and the quoted
 * description names the field or method in the message.
 */
package com.lanmedex.followapp_core.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lanmedex.a3lamalmajd.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {

        target.ver = Utils.castView(Utils.findRequiredView(source, R.id.ver, "field 'ver'"), R.id.ver, "field 'ver'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.email, "field 'email' and method 'senEmail'");
        target.email = Utils.castView(view, R.id.email, "field 'email'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                AboutActivity activity = target;
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("message/rfc822");
                // The recipient is whatever text the email view shows at click time, so changing
                // that text changes the address used.
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{activity.email.getText().toString()});
                activity.startActivity(Intent.createChooser(emailIntent, activity.getString(R.string.send_email)));
            }
        });
        Utils.findRequiredView(source, R.id.website, "method 'visitWeb'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                Activity activity = target;
                Uri uri = Uri.parse("http://www.vendor.example/");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }

    @Override
    public void unbind() {
    }
}
