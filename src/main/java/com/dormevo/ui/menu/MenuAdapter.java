/*
 * Shows the menu as one list whose first row is a user header and whose remaining rows are setting
 * entries shifted down by one. The header shows either the signed-in name with an edit button or
 * sign-up and log-in buttons, chosen by whether a User is set. Taps are forwarded through
 * OnListenerClick, so the adapter itself opens no screens. The owner refreshes both the entries
 * and the user through updateUserDetail or notificationAdapter, which both replace the list and
 * redraw every row.
 */
package com.dormevo.ui.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.R;
import com.dormevo.data.model.SettingItem;
import com.dormevo.data.model.User;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns USER_TYPE only for position 0 and NORMAL_TYPE for
     * every other position.
     */
    private static final int USER_TYPE = 0;
    private static final int NORMAL_TYPE = 1;

    private Context mContext;

    private User mUser;

    /**
     * The adapter's own list of entries; the entry at index i is shown at adapter position i + 1.
     */
    private List<SettingItem> mSettingList = new ArrayList<>();

    private OnListenerClick mOnListenerClick;


    /**
     * Entries are copied with addAll, so the caller can clear and refill its list without changing
     * what is shown until an update method runs; a null userInfo selects the signed-out header.
     */
    MenuAdapter(Context context,
                List<SettingItem> settingItem,
                OnListenerClick onListenerClick, User userInfo) {
        this.mContext = context;
        this.mOnListenerClick = onListenerClick;
        this.mSettingList.addAll(settingItem);
        mUser = userInfo;
    }

    /**
     * Replaces all entries and the header user, then redraws every row; passing a null user
     * switches the header to the signed-out layout.
     */
    public void updateUserDetail(List<SettingItem> itemList,User user) {
        mSettingList.clear();
        mSettingList.addAll(itemList);

        mUser = user;
        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        if (viewType == USER_TYPE) {
            View viewUser = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile, parent, false);
            viewHolder = new UserViewHolder(viewUser);
        } else {
            View viewNormal = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_normal, parent, false);
            viewHolder = new SettingViewHolder(viewNormal);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The same position test picks the holder class in onCreateViewHolder, so the cast below
        // always matches the holder that was created.
        int viewType = getItemViewType(position);

        if (viewType == USER_TYPE) {
            setValueUser((UserViewHolder) holder, position);
        } else {
            setDataNormal((SettingViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty entry list still shows the header by itself.
        return mSettingList.size() + 1;
    }

    /**
     * Listeners are set on every bind so a recycled header uses the current callback; in each
     * state only the buttons of the visible layout get listeners.
     */
    private void setValueUser(UserViewHolder holder, int position) {
        if (mUser != null) {
            holder.layoutNoLogin.setVisibility(View.GONE);
            holder.layoutLogin.setVisibility(View.VISIBLE);

            // Falls back to an empty name when no given name is set.
            holder.tvUserName.setText(mUser.getGivenName() != null ? mUser.getGivenName() : "");

            holder.imgEditProfile.setOnClickListener(v -> mOnListenerClick.onViewDetailAccountClick());

        } else {
            holder.layoutNoLogin.setVisibility(View.VISIBLE);
            holder.layoutLogin.setVisibility(View.GONE);
            holder.tvSignUp.setOnClickListener(v -> mOnListenerClick.onSignUpClick());

            holder.tvLogin.setOnClickListener(v -> mOnListenerClick.onLogInClick());
        }
    }

    private void setDataNormal(SettingViewHolder holder, int position) {
        // Subtracts one for the header: adapter position 1 shows entry 0.
        String title = mSettingList.get(position - 1).getName();
        holder.tvTitle.setText(title);
        // The entry is looked up at click time from the holder's current layout position rather
        // than the bound position, and what is passed on is the entry's action code, not a row
        // index.
        holder.itemView.setOnClickListener(view -> mOnListenerClick.onClickPosition(mSettingList.get(holder.getLayoutPosition() - 1).getPosition()));
        holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.textMenuItem));


        // The icon follows the adapter position rather than the entry, so with the fragment's
        // order position 1 gets the setting icon, 2 the FAQ icon, 3 terms and 4 privacy.
        holder.bind(position);
    }

    /**
     * Same effect as updateUserDetail with the arguments in the other order: the user is set, the
     * list replaced and all rows redrawn.
     */
    public void notificationAdapter(List<SettingItem> settingItem, User user) {
        mUser = user;
        mSettingList.clear();
        mSettingList.addAll(settingItem);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return USER_TYPE;
        } else return NORMAL_TYPE;
    }

    private class SettingViewHolder extends RecyclerView.ViewHolder {
        ImageView imgNext;
        TextView tvTitle;

        SettingViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNext = itemView.findViewById(R.id.imgNext);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        // pos is the adapter position; position 0 is the user header
        void bind(int pos) {
            // Positions outside 1 to 4 match no case and leave the image view as it was.
            switch (pos) {
                case 1:
                    imgNext.setImageResource(R.drawable.ic_icon_setting);
                    break;
                case 2:
                    imgNext.setImageResource(R.drawable.ic_icon_faq);
                    break;
                case 3:
                    imgNext.setImageResource(R.drawable.ic_icon_tnc);
                    break;
                case 4:
                    imgNext.setImageResource(R.drawable.ic_icon_pp);
                    break;
            }
        }
    }

    /**
     * Holds both header layouts; setValueUser shows one of them and hides the other.
     */
    private class UserViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserName;
        ImageView imgEditProfile;
        FrameLayout tvLogin;
        FrameLayout tvSignUp;
        RelativeLayout layoutNoLogin;
        RelativeLayout layoutLogin;

        UserViewHolder(@NonNull View itemView) {
            super(itemView);

            tvUserName = (TextView) itemView.findViewById(R.id.tvUserName);
            imgEditProfile = itemView.findViewById(R.id.imgEditProfile);

            tvSignUp = itemView.findViewById(R.id.tvSignUp);

            // The log-in button field is bound to the view with id tvSignIn.
            tvLogin = itemView.findViewById(R.id.tvSignIn);

            layoutLogin = itemView.findViewById(R.id.layoutLogin);
            layoutNoLogin = itemView.findViewById(R.id.layoutNoLogin);
        }
    }


    /**
     * Callbacks fired for header buttons and entry taps; onClickPosition receives an action code
     * such as those in MenuFragment.SettingPositionItem, not a row index.
     */
    interface OnListenerClick {
        void onViewDetailAccountClick();

        void onSignUpClick();

        void onLogInClick();

        void onClickPosition(int action);
    }
}
