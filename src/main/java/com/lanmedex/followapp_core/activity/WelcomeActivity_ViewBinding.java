/*
 * Fills WelcomeActivity's logo view from the given root view and loads its zoom-in animation with
 * that view's context; unbind releases nothing.
 */
package com.lanmedex.followapp_core.activity;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.lanmedex.a3lamalmajd.R;

import butterknife.internal.Utils;

public class WelcomeActivity_ViewBinding implements Unbinder {
  public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
    // Throws if the layout has no img_logo view.
    target.img_logo = Utils.castView(Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo'"), R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.animation = AnimationUtils.loadAnimation(source.getContext(), R.anim.zoom_in);
  }

  @Override
  public void unbind() {
  }
}
