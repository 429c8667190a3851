package app.lang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;
import com.lanmedex.followapp_core.adapter.CardAdapter.CardViewHolder;

import app.model.SummaryRecord;

import java.util.List;

/**
 * One card per vote question: the question text (label) above its date (value).
 */
public class QuestionAdapter extends RecyclerView.Adapter<CardViewHolder> {

    public final List<SummaryRecord> questions;

    public QuestionAdapter(Context context, List<SummaryRecord> questions) {
        this.questions = questions;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        SummaryRecord question = questions.get(position);
        holder.textViewFeed.setText(question.label);
        holder.textViewDate.setText(question.value);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }
}
