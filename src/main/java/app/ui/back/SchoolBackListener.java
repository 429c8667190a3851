/*
 * Click handler that forwards to SchoolActivity.onBackPressed. It does not call finish itself.
 */
package app.ui.back;

import android.view.View;

import com.lanmedex.alfarabefollowapp.activity.SchoolActivity;

public final class SchoolBackListener implements View.OnClickListener {
    public final SchoolActivity activity;

    public SchoolBackListener(SchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
