/*
 * Generic card list: it holds any list of elements plus two functions that pull the title and date
 * strings out of an element, and puts them in the item_card holder's textViewFeed and
 * textViewDate. The public constructor wires up DetailRecord. Subclasses such as QuestionAdapter
 * and MessageAdapter pass their own casts through the protected one.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.CardAdapter.CardViewHolder;

import app.model.DetailRecord;

import java.util.List;
import java.util.function.Function;

/**
 * One card per record (news, advice, private messages, notes): the title (second) above the date
 * (first). Clicks are handled by RecyclerItemClickListener. The other card lists give their own
 * two texts.
 */
public class ContentAdapter extends RecyclerView.Adapter<CardViewHolder> {

    public final List<?> records;
    private final Function<Object, String> title;
    private final Function<Object, String> date;

    public ContentAdapter(Context context, List<DetailRecord> records) {
        this(records, record -> ((DetailRecord) record).second, record -> ((DetailRecord) record).first);
    }

    /**
     * Each function must accept every element of records. An element of another type fails with
     * ClassCastException only when its card is bound.
     */
    protected ContentAdapter(List<?> records, Function<Object, String> title, Function<Object, String> date) {
        this.records = records;
        this.title = title;
        this.date = date;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        // Both functions run on every bind, and a null string they return leaves that TextView
        // empty.
        Object record = records.get(position);
        holder.textViewFeed.setText(title.apply(record));
        holder.textViewDate.setText(date.apply(record));
    }

    @Override
    public int getItemCount() {
        return records.size();
    }
}
