/*
 * Passes ContentAdapter two casts for SummaryRecord, with label as the title and value as the
 * date. Any other element type fails when its card is bound.
 */
package app.lang.adapter;

import android.content.Context;

import app.adapter.ContentAdapter;
import app.model.SummaryRecord;

import java.util.List;

/**
 * One card per vote question: the question text (label) above its date (value).
 */
public class QuestionAdapter extends ContentAdapter {

    public QuestionAdapter(Context context, List<SummaryRecord> questions) {
        super(questions, question -> ((SummaryRecord) question).label, question -> ((SummaryRecord) question).value);
    }
}
