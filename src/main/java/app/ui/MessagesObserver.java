package app.ui;

import java.util.List;

import app.adapter.ContentAdapter2;

public final class MessagesObserver implements e.p.o {
    public final AccountFragment fragment;

    public MessagesObserver(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object oo) {
        List list = (List) oo;
        AccountFragment fragment = this.fragment;
        int defaultMode = AccountFragment.DEFAULT_MODE;
        ContentAdapter2 adapter = fragment.accountAdapter = new ContentAdapter2(list, new ContentItemListener(fragment));
        fragment.recyclerView.setAdapter(adapter);
    }
}
