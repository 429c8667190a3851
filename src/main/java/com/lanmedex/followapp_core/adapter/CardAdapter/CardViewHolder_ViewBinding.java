/*
 * Fills the three view fields of CardViewHolder from a row view by id, and fails fast when a view
 * is missing or has the wrong type.
 */
package com.lanmedex.followapp_core.adapter.CardAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmedex.a3lamalmajd.R;

public class CardViewHolder_ViewBinding implements Unbinder {

    public CardViewHolder_ViewBinding(CardViewHolder cardViewHolder, View view) {
        // The text arguments name the field in the exception thrown when the id is absent or the
        // view cannot be cast.
        cardViewHolder.cv = (CardView) Utils.castView(Utils.findRequiredView(view, R.id.cv, "field 'cv'"), R.id.cv, "field 'cv'", CardView.class);
        cardViewHolder.textViewFeed = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.textViewFeed, "field 'textViewFeed'"), R.id.textViewFeed, "field 'textViewFeed'", TextView.class);
        cardViewHolder.textViewDate = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.textViewDate, "field 'textViewDate'"), R.id.textViewDate, "field 'textViewDate'", TextView.class);
    }

    /**
     * Clears nothing, so the holder keeps its view references after unbinding.
     */
    @Override
    public void unbind() {
    }

}
