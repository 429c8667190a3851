/*
 * Holds the card, feed text and date views of one list row so an adapter can fill them without
 * looking them up again.
 */
package com.lanmedex.followapp_core.adapter.CardAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class CardViewHolder extends RecyclerView.ViewHolder {

    @BindView(com.lanmedex.a3lamalmajd.R.id.cv)
    public CardView cv;
    @BindView(com.lanmedex.a3lamalmajd.R.id.textViewFeed)
    public TextView textViewFeed;
    @BindView(com.lanmedex.a3lamalmajd.R.id.textViewDate)
    public TextView textViewDate;

    public CardViewHolder(View view) {
        super(view);
        // Fills the three annotated fields from the row view; they stay null until this runs.
        ButterKnife.bind(this,view);
    }
}
