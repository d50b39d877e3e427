/*
 * Lets the user create a new contact. onCreateView shows a starting avatar from AvatarUtils, and a
 * tap on the avatar loads another. It also registers this fragment with WeChatAddFirendActivity,
 * whose menu then calls onMenuClick. onMenuClick checks the nickname, inserts a Convers row with a
 * greeting and the current time, and closes the screen.
 */
package weChat.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lihsk.hbzs.R;
import com.seltanix.photomanager.base.MyApplication;

import weChat.dao.DBManager;
import weChat.dao.bean.Convers;
import weChat.ui.activity.WeChatAddFirendActivity;
import weChat.utils.AvatarUtils;
import weChat.utils.OtherUtils;

/**
 * The add-friend page: a nickname and an avatar (tap it for another one); the screen's "完成" saves
 * them as a new contact.
 */
public class WeChatAddFirendFragment extends Fragment implements WeChatAddFirendActivity.OnItemSelected {
    private EditText etName;
    private ImageView ivAvatar;
    private String avatar;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_add_pengyou, container, false);
        etName = root.findViewById(R.id.et_name);
        ivAvatar = root.findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatar(AvatarUtils.getAsseAvatarPath());
            }
        });
        showAvatar(AvatarUtils.getAsseAvatarPath());
        ((WeChatAddFirendActivity) getActivity()).setOnItemSelected(this);
        return root;
    }

    private void showAvatar(String uri) {
        // avatar always holds the path shown last, and that is what onMenuClick saves.
        avatar = uri;
        Glide.with(this).load(Uri.parse(uri)).dontAnimate().into(ivAvatar);
    }

    @Override
    public void onMenuClick() {
        String name = etName.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces is also refused and nothing is
        // saved.
        if (TextUtils.isEmpty(name)) {
            MyApplication.toastor.showToast("昵称为空");
            return;
        }
        Convers convers = new Convers();
        convers.setName(name);
        convers.setAvatar(avatar);
        convers.setContent("你好");
        convers.setTime(OtherUtils.getTime());
        convers.setIsShow(false);
        DBManager.getInstance(getContext()).getDaoSession().getConversDao().insert(convers);
        MyApplication.toastor.showToast("添加成功");
        // The screen closes only after the insert, so a refused name leaves the user on the page
        // to correct it.
        getActivity().finish();
    }
}
