package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.CardAdapter.CardViewHolder;

import app.model.DetailRecord;

import java.util.List;

/**
 * One card per record (news, advice, private messages, notes): the title (second) above the date
 * (first). Clicks are handled by RecyclerItemClickListener.
 */
public class ContentAdapter extends RecyclerView.Adapter<CardViewHolder> {

    public final List<DetailRecord> records;

    public ContentAdapter(Context context, List<DetailRecord> records) {
        this.records = records;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        DetailRecord record = records.get(position);
        holder.textViewFeed.setText(record.second);
        holder.textViewDate.setText(record.first);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
