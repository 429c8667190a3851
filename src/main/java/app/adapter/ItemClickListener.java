/*
 * Both methods get the touched row's view and its adapter position from RecyclerItemClickListener.
 */
package app.adapter;

import android.view.View;

/**
 * What RecyclerItemClickListener reports: a tap or a long press on the row at an adapter position.
 */
public interface ItemClickListener {

    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
