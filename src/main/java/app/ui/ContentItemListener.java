package app.ui;

import app.adapter.ContentAdapter2;

public final class ContentItemListener implements ContentAdapter2.ItemListener {

    public final AccountFragment owner;

    public ContentItemListener(AccountFragment fragment) {
        owner = fragment;
    }


}
