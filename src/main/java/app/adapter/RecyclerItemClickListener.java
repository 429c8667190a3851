/*
 * Feeds every touch the RecyclerView offers into a GestureDetector. From the child view under the
 * finger, it reports taps through onItemClick and long presses through onItemLongClick. The
 * constructor only swaps the R.id.rv tag and removes the old listener; the caller must still add
 * this one with addOnItemTouchListener, or it gets no events.
 */
package app.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;

/**
 * Turns taps and long presses on a RecyclerView's rows into ItemClickListener calls. It never
 * takes the touch stream, so the list still scrolls. A list has one: the screens make a new one each
 * time they show their rows, and it takes the place of the last, so a tap opens one screen.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public final ItemClickListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView, final ItemClickListener listener) {
        this.listener = listener;
        // The R.id.rv tag holds the listener made last for this list, so the swap works without
        // the caller keeping a reference to it.
        RecyclerView.OnItemTouchListener previous = (RecyclerView.OnItemTouchListener) recyclerView.getTag(R.id.rv);
        if (previous != null) {
            recyclerView.removeOnItemTouchListener(previous);
        }
        recyclerView.setTag(R.id.rv, this);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Returning true here is what makes onTouchEvent report the up event of a tap.
                // After a long press the release does not count as a tap, so one press gives only
                // one of the two calls.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION when the row has already left
                    // the adapter.
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (gestureDetector.onTouchEvent(event) && child != null) {
            listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
