/*
 * Shows an opened red packet using data from the launching intent. initView reads a sent flag, a
 * Convers, a RedPacket and a MyInfo, and initData builds the screen from those fields, so it
 * depends on initView running first. When the packet was sent by the user, the avatar and the
 * "<name>的红包" title come from MyInfo; otherwise they come from the Convers. The blessing text is
 * shown only when present, and the amount is shown to two decimals.
 */
package weChat.ui.activity;

import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lihsk.hbzs.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;

import weChat.dao.bean.Convers;
import weChat.dao.bean.MyInfo;
import weChat.dao.bean.RedPacket;
import weChat.ui.base.BasePresenter;
import weChat.ui.base.BaseWeChatActivity;

public class RedPeakActivity extends BaseWeChatActivity {
  @BindView(R.id.iv_top) ImageView ivTop;
  @BindView(R.id.iv_avatar) RoundedImageView ivAvatar;
  @BindView(R.id.tv_username) TextView tvUsername;
  @BindView(R.id.tv_bless) TextView tvBless;
  @BindView(R.id.tv_rec_amount) TextView tvRecAmount;
  @BindView(R.id.ll_rec_amount) LinearLayout llRecAmount;
  @BindView(R.id.sss) TextView sss;
  @BindView(R.id.tv_rp_num) TextView tvRpNum;
  @BindView(R.id.tvToolbarTitle) TextView tvToolbarTitle;
  @BindView(R.id.ibAddMenu) ImageButton ibAddMenu;
  @BindView(R.id.tvToolbarAddFriend) TextView tvToolbarAddFriend;
  @BindView(R.id.llToolbarAddFriend) AutoLinearLayout llToolbarAddFriend;
  @BindView(R.id.etSearchContent) EditText etSearchContent;
  @BindView(R.id.llToolbarSearch) AutoLinearLayout llToolbarSearch;
  @BindView(R.id.btnToolbarSend) Button btnToolbarSend;
  @BindView(R.id.ibToolbarMore) ImageButton ibToolbarMore;
  @BindView(R.id.flToolbar) AutoFrameLayout flToolbar;
  @BindView(R.id.appBar) AppBarLayout appBar;

  /**
   * Defaults to false when the extra is absent, which selects the Convers branch in initData.
   */
  boolean isSend;
  Convers convers;
  RedPacket redPacket;
  MyInfo myInfo;

  @Override protected BasePresenter createPresenter() {
    return null;
  }

  @Override protected int provideContentViewId() {
    return R.layout.red_peak_activity;
  }

  @Override public void initView() {
    isSend = getIntent().getBooleanExtra("isSend",false);
    // The Convers is passed under the "unique" key rather than under its own name.
    convers = (Convers) getIntent().getSerializableExtra("unique");
    redPacket = (RedPacket) getIntent().getSerializableExtra("redPacket");
    myInfo = (MyInfo) getIntent().getSerializableExtra("myInfo");
  }

  @Override public void initData() {
    if(isSend){
      // The avatar string is parsed into a Uri and loaded by Glide; only the object chosen by
      // isSend is read, so the other one may be missing from the intent.
      Glide.with(this).load(Uri.parse(myInfo.getAvatar())).into(ivAvatar);
      tvUsername.setText(myInfo.getName() + "的红包");
    }else {
      Glide.with(this).load(Uri.parse(convers.getAvatar())).into(ivAvatar);
      tvUsername.setText(convers.getName() + "的红包");
    }
    // TextUtils.isEmpty is true for both null and "", and in that case tvBless keeps the text the
    // layout gives it.
    if(!TextUtils.isEmpty(redPacket.getContent())){
      tvBless.setText(redPacket.getContent());
    }
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    // For example, "8" becomes "8.00", shown without a currency sign; a non-numeric amount throws
    // NumberFormatException.
    String money = decimalFormat.format(Float.parseFloat(redPacket.getAmount()));
    tvRecAmount.setText(money );
  }

}
