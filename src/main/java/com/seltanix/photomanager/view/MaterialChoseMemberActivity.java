/*
 * Lets the user check members in an alphabetically sectioned list, in one of three modes picked by
 * intent extras: adding members to a group, removing members from a group, or choosing members for
 * a new team chat. init asks the presenter for the members, and the presenter's updateListData
 * callback rebuilds sourceDataList with first-letter keys, sorts it and hands it to the inner
 * adapter. Checkbox state lives in mCBFlag, keyed by list position and shared by the adapter and
 * the menu handler. The menu action joins the checked ids into one string and either returns it as
 * the activity result or opens CreateTeamChatActivity.
 */
package com.seltanix.photomanager.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.CommonBaseActivity;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.Friend;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.helper.pinyin.CharacterParser;
import com.seltanix.photomanager.helper.pinyin.PinyinComparator;
import com.seltanix.photomanager.interfaces.IMaterialChoseMemberActivity;
import com.seltanix.photomanager.prestener.MaterialChoseMemberActivityPrestener;
import com.seltanix.photomanager.widght.fitsystemwindowlayout.SelectableRoundedImageView;

import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MaterialChoseMemberActivity extends CommonBaseActivity implements IMaterialChoseMemberActivity {

    /**
     * Team passed in by the caller: its id keys the member requests, and its member id is filtered
     * out of the list in removal mode.
     */
    LsPostsTeamMobile lsPostsTeamMobile;
    /**
     * Raw list last delivered by the presenter; updateListData replaces the reference outright.
     */
    private List<Friend> data_list = new ArrayList<>();
    private StartDiscussionAdapter adapter;
    private ListView mListView;
    private TextView mNoFriends;
    public TextView dialog;
    private boolean isAddFriend;
    private boolean isDeleteFriend;
    /**
     * Kept in the same order as the children of mSelectedFriendsLinearLayout, so a friend's index
     * here is the index of its view in that layout.
     */
    private List<Friend> mSelectedFriend;//已经选择的集合
    private LinearLayout mSelectedFriendsLinearLayout;
    MaterialChoseMemberActivityPrestener materialChoseMemberActivityPrestener;
    MenuItem mHeadRight;
    private CharacterParser mCharacterParser;
    public List<Friend> adapterList;
    /**
     * Sorted copies that the adapter shows; every position key in mCBFlag refers to this list.
     */
    private List<Friend> sourceDataList = new ArrayList<>();
    private PinyinComparator pinyinComparator;
    /**
     * Position to checked state. It is created by the adapter constructor and reset to false for
     * every position whenever the adapter gets new data, so a reload clears the selection.
     */
    public Map<Integer, Boolean> mCBFlag;
    private List<Friend> createGroupList;//已勾选的用户集合
    @Override
    protected void init() {
        // Every mode reads this extra later (team id for the requests, creator id when removing),
        // so callers must always supply it.
        lsPostsTeamMobile = (LsPostsTeamMobile) getIntent().getSerializableExtra("lsPostsTeamMobile");
        isAddFriend = getIntent().getBooleanExtra("isAddFriend", false);
        isDeleteFriend = getIntent().getBooleanExtra("isDeleteFriend", false);
        mSelectedFriend = new ArrayList<>();
        mSelectedFriendsLinearLayout = findViewById(R.id.ll_selected_friends);
        materialChoseMemberActivityPrestener = new MaterialChoseMemberActivityPrestener(this);
        // The modes are exclusive and checked in this order, so add mode wins if both flags are
        // set.
        if (isAddFriend) {
            //群管理添加人员
            Map<String, String> map = new HashMap<>();
            map.put("team_id", lsPostsTeamMobile.getId());
            map.put("groupId", getIntent().getStringExtra("groupId"));
            map.put("isAudit", "1");
            materialChoseMemberActivityPrestener.requestDate(map);
        } else if (isDeleteFriend) {
            //群管理踢人
            Map<String, String> map = new HashMap<>();
            map.put("groupId", getIntent().getStringExtra("groupId"));
            // Removal uses a separate presenter request keyed only by the group id.
            materialChoseMemberActivityPrestener.requestDeleteDate(map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("team_id", lsPostsTeamMobile.getId());
            map.put("isAudit","1");
            //团队群聊创建人员列表
            materialChoseMemberActivityPrestener.requestDate(map);
        }
        // Builds the list views and an adapter over the still-empty sourceDataList; rows appear
        // once updateListData refills it.
        initViewParser();

    }

    @Override
    protected int getContentViewID() {
        return R.layout.activity_kaishi_disc;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.chose_member_title;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 可以输文字
        getMenuInflater().inflate(R.menu.menu_text, menu);
        // 获取菜单项
        mHeadRight = menu.findItem(R.id.action_text);
        if (isAddFriend) {
            mHeadRight.setTitle("添加");
        } else if (isDeleteFriend) {
            mHeadRight.setTitle("踢除");
        } else {
            mHeadRight.setTitle("确定");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            // mCBFlag is null until initViewParser has built the adapter, and an empty list has
            // nothing to submit.
            if (mCBFlag != null && sourceDataList != null && sourceDataList.size() > 0) {
                // 创建群组用户
                createGroupList = new ArrayList<Friend>();
                // For example, with three rows and flags {0:true, 1:false, 2:true}, rows 0 and 2
                // are collected.
                for (int i = 0; i < sourceDataList.size(); i++) {
                    // 如果mCBFlag.get(i) 选中
                    if (mCBFlag.get(i)) {
                        createGroupList.add(sourceDataList.get(i));

                    }
                }
                if (createGroupList.size() > 0) {
                    StringBuffer stringBuffer = new StringBuffer();
                    for (Friend friend : createGroupList) {
                        // Every id is followed by a comma, the last one included, so ids 7 and 9
                        // give "7,9,".
                        stringBuffer.append(friend.getMember_id() + ",");
                    }
                    // Add and removal modes return the same extra to the caller through setResult.
                    // The default mode passes the ids under a different key, together with the
                    // team, to CreateTeamChatActivity.
                    if (isAddFriend) {
                        Intent intent = new Intent();
                        intent.putExtra("member_idSrc", stringBuffer.toString());
                        setResult(RESULT_OK, intent);
                    } else if (isDeleteFriend) {
                        Intent intent = new Intent();
                        intent.putExtra("member_idSrc", stringBuffer.toString());
                        setResult(RESULT_OK, intent);
                    } else {
                        Intent intent = new Intent(this, CreateTeamChatActivity.class);
                        intent.putExtra("user_idStr", stringBuffer.toString());
                        intent.putExtra("lsPostsTeamMobile", lsPostsTeamMobile);
                        startActivity(intent);
                    }
                    // Reached in all three modes once at least one member is checked.
                    finish();
                } else {
                    MyApplication.toastor.showToast("请至少选择一个");

                }
            } else {
                MyApplication.toastor.showToast("数据为空");
            }


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化View对象
     */
    private void initViewParser() {
        // Both are singletons, used later by filledData and by the sort in fillSourceDataList.
        mCharacterParser = CharacterParser.getInstance();
        pinyinComparator = PinyinComparator.getInstance();
        mListView = findViewById(R.id.dis_friendlistview);
        mNoFriends = findViewById(R.id.dis_show_no_friend);
        dialog = findViewById(R.id.dis_dialog);
        // Constructing the adapter also creates mCBFlag, with one false entry per row of the list
        // it is given.
        adapter = new StartDiscussionAdapter(context, sourceDataList);
        mListView.setAdapter(adapter);
    }

    /**
     * 初始化操作
     */
    private void initData() {
        // Fill and sort first, then updateAdapter, so that the flags are reset for the new list
        // size.
        fillSourceDataList();
        updateAdapter();
    }

    /**
     * 填充集合模型
     */
    private void fillSourceDataList() {
        if (data_list != null && data_list.size() > 0) {
            // filledData returns new Friend objects, so sorting sourceDataList never reorders
            // data_list.
            sourceDataList = filledData(data_list);
        } else {
            mNoFriends.setVisibility(View.VISIBLE);
        }
        // Copies name, id and image url by index before the sort, while copy i still matches entry
        // i of data_list.
        for (int i = 0; i < data_list.size(); i++) {
            sourceDataList.get(i).setMemberName(data_list.get(i).getMemberName());
            sourceDataList.get(i).setMember_id(data_list.get(i).getMember_id());
            sourceDataList.get(i).setImgUrl(data_list.get(i).getImgUrl());
        }
        // Sorting comes last because afterwards the indexes no longer line up with data_list.
        Collections.sort(sourceDataList, pinyinComparator);
    }

    private void updateAdapter() {
        // setData also resets every checkbox flag to false.
        adapter.setData(sourceDataList);
        adapter.notifyDataSetChanged();
    }


    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {
        // Hides the action so that nothing can be submitted when there are no members.
        mHeadRight.setVisible(false);
        mNoFriends.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void updateListData(List<Friend> friendList) {
        // In removal mode the team creator's entry is dropped so it cannot be picked. Removing
        // through the iterator avoids a ConcurrentModificationException while looping.
        if (isDeleteFriend) {
            if (friendList != null && friendList.size() != 0) {
                Iterator<Friend> iterator = friendList.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getMember_id().equals(lsPostsTeamMobile.getMember_id())) {
                        iterator.remove();
                    }
                }
            }
        }

        // clear empties the previous list object before the field is pointed at friendList, which
        // data_list then shares with the caller.
        data_list.clear();
        data_list = friendList;
        initData();
    }
    /**
     * 自定义Adapter
     */
    class StartDiscussionAdapter extends BaseAdapter implements SectionIndexer {
        /**
         * Used to inflate rows and to start image loads.
         */
        private Context context;
        private ArrayList<CheckBox> checkBoxList = new ArrayList<CheckBox>();

        /**
         * Stores the list in the activity's adapterList rather than in a field of its own, and
         * creates the shared mCBFlag map.
         */
        public StartDiscussionAdapter(Context context, List<Friend> list) {
            this.context = context;
            adapterList = list;
            mCBFlag = new HashMap<Integer, Boolean>();
            init();
        }

        public void setData(List<Friend> list) {
            adapterList = list;
            init();
        }

        /**
         * Writes false for keys 0 to size-1, so every shown position has a flag before getView
         * reads it.
         */
        void init() {
            for (int i = 0; i < adapterList.size(); i++) {
                mCBFlag.put(i, false);
            }
        }

        /**
         * Unlike setData, this swaps the list without resetting the flags.
         */
        public void updateListView(List<Friend> list) {
            adapterList = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return adapterList.size();
        }

        @Override
        public Object getItem(int position) {
            return adapterList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so ids change whenever the list is re-sorted.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Friend friend = adapterList.get(position);
            final ViewHolder holder;
            // Standard holder recycling: views are looked up once per inflated row and reused
            // through the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.xiangmu_start_discussion, parent, false);
                holder.tvTitle = convertView.findViewById(R.id.dis_friendname);
                holder.tvLetter = convertView.findViewById(R.id.dis_catalog);
                holder.mImageView = convertView.findViewById(R.id.dis_frienduri);
                holder.isSelect = convertView.findViewById(R.id.dis_select);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Sections check
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                holder.tvLetter.setVisibility(View.VISIBLE);
                holder.tvLetter.setText(friend.getLetters());
            } else {
                holder.tvLetter.setVisibility(View.GONE);
            }
            // Set again on every bind so that a recycled checkbox acts on the current position and
            // friend.
            holder.isSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCBFlag.put(position, holder.isSelect.isChecked());
                    updateSelectedSizeView(mCBFlag);
                    // A click toggles membership in the selected strip: a friend already there is
                    // removed with its view at the same index, otherwise it is appended.
                    if (mSelectedFriend.contains(friend)) {
                        int index = mSelectedFriend.indexOf(friend);
                        if (index > -1) {
                            mSelectedFriendsLinearLayout.removeViewAt(index);
                        }
                        mSelectedFriend.remove(friend);
                    } else {
                        mSelectedFriend.add(friend);
                        // Inflates the chip layout only to take its image view, which must be
                        // detached from that temporary parent before it can be added to the strip.
                        LinearLayout view = (LinearLayout) View.inflate(MaterialChoseMemberActivity.this, R.layout.xiangmu_selected_friends, null);
                        SelectableRoundedImageView avatar = view.findViewById(R.id.iv_selected_friends);
                        view.removeView(avatar);
                        mSelectedFriendsLinearLayout.addView(avatar);
                    }
                }
            });
            // Applied after the listener is set, from mCBFlag, so that recycled rows show this
            // position's state. setChecked does not fire the OnClickListener.
            holder.isSelect.setChecked(mCBFlag.get(position));
            if (TextUtils.isEmpty(adapterList.get(position).getMemberName())) {

                holder.tvTitle.setText(adapterList.get(position).getMemberName());
            } else {
                holder.tvTitle.setText(adapterList.get(position).getMemberName());
            }
            Glide.with(context).load(friend.getImgUrl().contains("://") ? friend.getImgUrl() : MyApplication.context.getString(R.string.imgbaseurl) + friend.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImageView);
            return convertView;
        }

        /**
         * Counts the true flags for keys 0 to size-1 and sets the title to "确定" or "确定(n)" in
         * every mode. The selected strip is hidden in both branches.
         */
        private void updateSelectedSizeView(Map<Integer, Boolean> cbFlag) {

            if (cbFlag == null) {
                return;
            }
            int size = 0;
            for (int i = 0; i < cbFlag.size(); i++) {
                if (cbFlag.get(i)) {
                    size++;
                }
            }

            if (size == 0) {
                mHeadRight.setTitle("确定");
                mSelectedFriendsLinearLayout.setVisibility(View.GONE);
            } else {
                mHeadRight.setTitle("确定(" + size + ")");
                List<Friend> selectedList = new ArrayList<>();
                for (int i = 0; i < sourceDataList.size(); i++) {

                    // 如果mCBFlag.get(i) 选中
                    if (cbFlag.get(i)) {
                        selectedList.add(sourceDataList.get(i));
                    }
                }
                mSelectedFriendsLinearLayout.setVisibility(View.GONE);

            }

        }

        @Override
        public Object[] getSections() {
            // No section objects are offered; only the two position and section lookups below are
            // used, by getView.
            return new Object[0];
        }

        @Override
        public int getPositionForSection(int section) {
            // A linear scan returning the first row whose upper-cased first letter equals the
            // section code, or -1 if there is none.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = adapterList.get(i).getLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {

            // The section is the char value of the first letter, so "B" gives 66 and "#" gives 35.
            return adapterList.get(position).getLetters().charAt(0);
        }

        final class ViewHolder {
            SelectableRoundedImageView mImageView;
            TextView tvTitle;
            TextView tvLetter;
            CheckBox isSelect;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the list view and the adapter once the activity is destroyed.
        mListView = null;
        adapter = null;
    }

    /**
     * Builds a new Friend for each input and assigns a letter: the upper-cased first character of
     * its spelling when that is A to Z, and "#" otherwise.
     */
    private List<Friend> filledData(List<Friend> friends) {
        List<Friend> mFriendList = new ArrayList<>();
        for (int i = 0; i < friends.size(); i++) {
            Friend friendModel = new Friend(friends.get(i).getMember_id(), friends.get(i).getMemberName(),friends.get(i).getImgUrl());
            String pinyin = null;

            if (!TextUtils.isEmpty(friends.get(i).getMemberName())) {
                pinyin = mCharacterParser.getSpelling(friends.get(i).getMemberName());
            } else if (!TextUtils.isEmpty(friends.get(i).getMemberName())) {
                pinyin = mCharacterParser.getSpelling(friends.get(i).getMemberName());
            } else {
                // When the member name is empty, the name cached by RongUserInfoManager is spelled
                // instead; if nothing is cached, the spelling stays null.
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(friends.get(i).getMember_id());
                if (userInfo != null) {
                    pinyin = mCharacterParser.getSpelling(userInfo.getName());
                }
            }
            String sortString;
            // A spelling starting with "z" gives "Z". An empty or null spelling gives "#", and a
            // first character outside A to Z, such as a digit, is turned into "#" by the check
            // below.
            if (!TextUtils.isEmpty(pinyin)) {
                sortString = pinyin.substring(0, 1).toUpperCase();
            } else {
                sortString = "#";
            }
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                friendModel.setLetters(sortString);
            } else {
                friendModel.setLetters("#");
            }
            mFriendList.add(friendModel);

        }
        return mFriendList;

    }
}
