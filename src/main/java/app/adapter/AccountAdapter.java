/*
 * Binds a list of NotifiedMemberInfo, kept as the same list object the caller passed, to
 * item_account rows, so whoever changes that list must notify the adapter. Each bind sets the name
 * and its weight, the count badge, and a new click handler that passes that row's account object
 * to the ItemListener. AccountListObserver supplies a ContentItemListener as that ItemListener.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmedex.a3lamalmajd.R;

import app.model.NotifiedMemberInfo;

import java.util.List;

/**
 * The accounts stored on this device: one row per account with its name (bold for the signed-in
 * one) and its count of unread notifications. A tap hands the account to the listener.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {

    public interface ItemListener {
        void onItemClick(NotifiedMemberInfo account);
    }

    public final List<NotifiedMemberInfo> accounts;
    public final ItemListener listener;

    public AccountAdapter(List<NotifiedMemberInfo> accounts, ItemListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @Override
    public AccountHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, int position) {
        final NotifiedMemberInfo account = accounts.get(position);
        holder.name.setText(account.fullName);
        // Boolean.TRUE.equals treats a null signedIn as not signed in instead of failing on
        // unboxing.
        holder.name.setTypeface(null, Boolean.TRUE.equals(account.signedIn) ? Typeface.BOLD : Typeface.NORMAL);
        holder.count.setText(String.valueOf(account.notifyCount));
        // A count of 0 or less hides the badge. The text is still set, so a reused holder carries
        // this row's number.
        holder.count.setVisibility(account.notifyCount > 0 ? View.VISIBLE : View.GONE);
        // Set on every bind because holders are reused across positions; the handler keeps this
        // bind's account, not the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(account);
            }
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public static class AccountHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView count;

        public AccountHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.accountName);
            count = (TextView) view.findViewById(R.id.accountCount);
        }
    }
}
