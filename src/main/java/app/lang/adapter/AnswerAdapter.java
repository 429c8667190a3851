/*
 * The answers list is shared, not copied. Taps rewrite the enabled flag on its FlagRecord objects
 * and set the static AnswerState.answerId, so both outlast this adapter. Each bind rebuilds the
 * radio button from its record, and a tap refreshes every row so that only one shows as checked.
 */
package app.lang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;

import app.lang.state.AnswerState;
import app.model.FlagRecord;

import java.util.ArrayList;

/**
 * The answers of one vote question as a single-choice list: code is the text, name the answer id
 * and enabled marks the checked answer. While voting is open a tap checks that answer alone and
 * makes its id the one AnswerState hands to the vote; once closed, the list only shows the vote.
 */
public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.AnswerHolder> {

    public final ArrayList<FlagRecord> answers;
    public final boolean votingOpen;

    public AnswerAdapter(Context context, ArrayList<FlagRecord> answers, boolean votingOpen) {
        this.answers = answers;
        this.votingOpen = votingOpen;
    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(AnswerHolder holder, int position) {
        final FlagRecord answer = answers.get(position);
        holder.button.setText(answer.code);
        holder.button.setChecked(Boolean.TRUE.equals(answer.enabled));
        // A disabled button takes no taps, so with voting closed neither the flags nor answerId
        // change.
        holder.button.setEnabled(votingOpen);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (FlagRecord other : answers) {
                    // Compares by identity. Tapping C in A, B, C leaves A and B false and C true,
                    // even when two records hold the same text.
                    other.enabled = other == answer;
                }
                AnswerState.answerId = answer.name;
                // Rebinds every row, so the button that was checked before is drawn unchecked.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    public static class AnswerHolder extends RecyclerView.ViewHolder {
        public final RadioButton button;

        public AnswerHolder(View view) {
            super(view);
            button = (RadioButton) view.findViewById(R.id.answerButton);
        }
    }
}
