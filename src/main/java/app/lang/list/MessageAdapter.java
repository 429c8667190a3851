package app.lang.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.CardAdapter.CardViewHolder;

import app.model.UserRecord;

import java.util.List;

/**
 * One card per absence, lateness, quiz or exam: name above email (the date). Exams have no date,
 * so the second line stays empty.
 */
public class MessageAdapter extends RecyclerView.Adapter<CardViewHolder> {

    public final List<UserRecord> records;

    public MessageAdapter(Context context, List<UserRecord> records) {
        this.records = records;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        UserRecord record = records.get(position);
        holder.textViewFeed.setText(record.name);
        holder.textViewDate.setText(record.email);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
