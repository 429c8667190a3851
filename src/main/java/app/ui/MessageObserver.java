/*
 * Rebuilds a ChatFragment's message list each time the observed value changes. The value must be a
 * List of MessageRecord; it replaces the adapter's messages in order, and the list then scrolls to
 * the last item.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.lanmedex.followapp_core.fragment.ChatFragment;

import app.model.MessageRecord;

import java.util.List;

public final class MessageObserver implements Observer<Object> {
    public final ChatFragment fragment;

    public MessageObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ChatFragment this_ = this.fragment;
        // A null value fails at list.size(). An empty list clears the adapter's messages without
        // notifying it.
        List list = (List) obj;
        this_.hideProgress();
        this_.adapter.messages.clear();
        for (int i = 0; i < list.size(); i++) {
            this_.adapter.messages.add((MessageRecord) list.get(i));
            this_.adapter.notifyDataSetChanged();
        }
        // Scrolls only when adapter.getItemCount() is greater than 1.
        if (this_.adapter.getItemCount() > 1) {
            this_.recyclerView.getLayoutManager().scrollToPosition(this_.adapter.getItemCount() - 1);
        }
    }
}
