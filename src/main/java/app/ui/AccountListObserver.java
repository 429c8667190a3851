/*
 * On each change, casts the value to a List and wraps it in a new AccountAdapter whose taps go to
 * ContentItemListener. It keeps that adapter in fragment.accountAdapter and sets it on
 * recyclerView, which replaces every row. The list must hold NotifiedMemberInfo.
 */
package app.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import app.adapter.AccountAdapter;

public final class AccountListObserver implements Observer<Object> {
    public final AccountFragment fragment;

    public AccountListObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object oo) {
        List list = (List) oo;
        AccountFragment fragment = this.fragment;
        AccountAdapter adapter = fragment.accountAdapter = new AccountAdapter(list, new ContentItemListener(fragment));
        fragment.recyclerView.setAdapter(adapter);
    }
}
