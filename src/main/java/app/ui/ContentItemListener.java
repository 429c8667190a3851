/*
 * Bridges AccountAdapter's item callback to AccountFragment. The fragment serves as the context
 * for the database, holds the preferences, and launches the next screen.
 */
package app.ui;

import android.content.Intent;

import com.lanmedex.followapp_core.activity.StartActivity;
import com.lanmedex.followapp_core.adapter.AppDatabase;

import app.adapter.AccountAdapter;
import app.lang.UserDao;
import app.model.NotifiedMemberInfo;

public final class ContentItemListener implements AccountAdapter.ItemListener {

    public final AccountFragment owner;

    public ContentItemListener(AccountFragment fragment) {
        owner = fragment;
    }

    /**
     * Switches to the tapped account as StartActivity does for a notification's account: only it
     * is flagged signed in, the session takes it, and the main screen opens for it.
     */
    @Override
    public void onItemClick(NotifiedMemberInfo account) {
        UserDao userDao = AppDatabase.factory.getDatabase(owner.getActivity()).userDao();
        // Clearing first is what leaves the tapped account as the only flagged one. If the two
        // calls were swapped, the new flag would be cleared too.
        userDao.clearSignIn();
        userDao.setSignedIn(account.guid);
        owner.preferences.saveUser(account);
        owner.startActivity(new Intent(owner.getActivity(), StartActivity.class));
    }


}
