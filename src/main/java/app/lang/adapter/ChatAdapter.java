/*
 * Picks one of two bubble layouts per message and binds its text and time. Every call reads
 * messages afresh, so after adding to the list or swapping it, callers must notify before the rows
 * and count match it.
 */
package app.lang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;

import app.model.MessageRecord;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The chat: one bubble per message with its text and time. msgType 1 is a message this user sent
 * (bubble at the end side), anything else one the school sent (start side). Callers add to
 * messages and notify.
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.BubbleHolder> {

    public static final int RECEIVED = 0;
    public static final int SENT = 1;

    /**
     * Public and reassignable; getItemCount and each bind read whatever list this points to at
     * that moment.
     */
    public List<MessageRecord> messages;

    public ChatAdapter(ArrayList<MessageRecord> messages) {
        this.messages = messages;
    }

    @Override
    public int getItemViewType(int position) {
        // Only a msgType equal to the Integer 1 counts as sent. So 1 inflates item_chat_sent,
        // while 0, 2 or null give RECEIVED and item_chat_received.
        return Integer.valueOf(SENT).equals(messages.get(position).msgType) ? SENT : RECEIVED;
    }

    @Override
    public BubbleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == SENT ? R.layout.item_chat_sent : R.layout.item_chat_received;
        return new BubbleHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BubbleHolder holder, int position) {
        MessageRecord message = messages.get(position);
        holder.text.setText(message.msgText);
        // A null date shows as empty. Otherwise the date and time are formatted in the default
        // locale's short style, with a new formatter made on each bind.
        holder.date.setText(message.msgDate == null ? "" : DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(message.msgDate));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class BubbleHolder extends RecyclerView.ViewHolder {
        public final TextView text;
        public final TextView date;

        public BubbleHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.chatText);
            date = (TextView) view.findViewById(R.id.chatDate);
        }
    }
}
