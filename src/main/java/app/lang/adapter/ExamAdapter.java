/*
 * Binds each TextRecord of the marks list to an item_exam row that has two text fields.
 */
package app.lang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;

import app.model.TextRecord;

import java.util.ArrayList;

/**
 * The marks of one exam, one row per subject: the subject (title) and "mark / maximum" (footer and
 * body).
 */
public class ExamAdapter extends RecyclerView.Adapter<ExamAdapter.MarkHolder> {

    /**
     * Kept as the list passed in; a caller that changes it must notify before the rows are bound
     * again.
     */
    public final ArrayList<TextRecord> marks;

    public ExamAdapter(Context context, ArrayList<TextRecord> marks) {
        this.marks = marks;
    }

    @Override
    public MarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MarkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(MarkHolder holder, int position) {
        TextRecord mark = marks.get(position);
        holder.subject.setText(mark.title);
        // Plain string joining: footer "18" and body "20" give "18 / 20", and a null part is
        // written as "null".
        holder.mark.setText(mark.footer + " / " + mark.body);
    }

    @Override
    public int getItemCount() {
        return marks.size();
    }

    public static class MarkHolder extends RecyclerView.ViewHolder {
        public final TextView subject;
        public final TextView mark;

        public MarkHolder(View view) {
            super(view);
            subject = (TextView) view.findViewById(R.id.examSubject);
            mark = (TextView) view.findViewById(R.id.examMark);
        }
    }
}
