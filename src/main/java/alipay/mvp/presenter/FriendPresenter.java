/*
 * Drives the conversation list: init wires a RecyclerView to a ConversAdapter filled from the
 * model, adds a header with two red-dot badges, and shows a guide labelled "ali1" whose removal
 * calls getConversations. When the list is empty, getConversations stores the sample friends, each
 * with one unread conversation, and then refreshes. Every refresh goes through update, which
 * reloads the list from the model and pushes the summed unread count to AliPayMainActivity's
 * badge. A tap opens ConversActivity and marks the conversation read, and a long press offers
 * setting an unread count or deleting the conversation.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.helper.decoration.AlipayConverItemDecoration;
import alipay.mvp.contract.FriendContrat;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.Firend;
import alipay.mvp.presenter.Adapter.ConversAdapter;
import alipay.mvp.view.activity.AliPayMainActivity;
import alipay.mvp.view.activity.ConversActivity;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.hubert.library.Controller;
import com.app.hubert.library.HighLight;
import com.app.hubert.library.NewbieGuide;
import com.app.hubert.library.OnGuideChangedListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihsk.hbzs.R;
import com.litesuits.common.utils.RandomUtil;
import com.seltanix.photomanager.base.MyApplication;

import java.io.InputStream;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

import weChat.utils.AvatarUtils;
import weChat.utils.OtherUtils;

public class FriendPresenter extends BasePresenter<FriendContrat.FriendMoudel,FriendContrat.FriendView>
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener{
    /**
     * Created in init, so every other method here needs init to have run first.
     */
    ConversAdapter conversAdapter;
    RecyclerView recyclerView;

    public void init(){

        recyclerView = getView().getRecycleView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getView().getContext()));
        conversAdapter = new ConversAdapter(R.layout.xm_alipay_convers);
        recyclerView.setAdapter(conversAdapter);
        recyclerView.addItemDecoration(new AlipayConverItemDecoration());
        conversAdapter.setOnItemClickListener(this);
        conversAdapter.setOnItemLongClickListener(this);
        // The initial rows are added before the header view is attached.
        conversAdapter.addData(getMoudel().getConversList());
        View headView = View.inflate(getView().getContext(), R.layout.friend_head, null);
        conversAdapter.addHeaderView(headView);
        RoundMessageView roundMessageView=headView.findViewById(R.id.roundMessageView);
        RoundMessageView roundMessageView2=headView.findViewById(R.id.roundMessageView3);
        roundMessageView.setHasMessage(true);
        roundMessageView2.setHasMessage(true);
        conversAdapter.notifyDataSetChanged();
        // Needs the view's context to be an AliPayMainActivity, because updateRedNumber casts it.
        updateRedNumber();

        NewbieGuide.with(getView().getActivity())
                .setLabel("ali1")


                .addHighLight(getView().getGuideView(), HighLight.Type.RECTANGLE)
                .setLayoutRes(R.layout.view_guide)
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                        // Seeding runs only once the guide is dismissed, so an empty list stays
                        // empty while the guide is showing.
                        getConversations();
                    }
                })
                .show();
    }

    // Seeds sample friends and conversations when the list is empty
    public void getConversations(){
        // The seed is skipped whenever the adapter already holds any conversation, so it cannot
        // duplicate existing data.
        if(conversAdapter.getData().size()==0) {
            for (int i = 0; i < sampleNames.length; i++) {
                Firend firend = new Firend();
                firend.setName(sampleNames[i]);
                firend.setRealName("李白");
                firend.setAvatar(AvatarUtils.getAsseAvatarPath());
                firend.setAccountNumber("demo@mail.example");
                // Adding the loop index keeps ids distinct inside one pass: with a current time of
                // 1000, the two friends get 1000 and 1001.
                long id = TimeUtils.getNowMills() + i;
                firend.setId(id);
                AliConvers aliConvers = new AliConvers();
                // The current time is read again here, so the conversation id can differ from the
                // friend id; the friend is linked only through setFirend_id.
                aliConvers.setId(TimeUtils.getNowMills() + i);
                aliConvers.setSubTitle("你好");
                aliConvers.setTime(OtherUtils.getTime());
                aliConvers.setFirend_id(id);
                aliConvers.setNotRead(1);
                // This overwrites the time set two lines earlier, so the value from
                // alipay.helper.utils.TimeUtils is the one stored.
                aliConvers.setTime(alipay.helper.utils.TimeUtils.getCurrentDate());

                getMoudel().insertFirend(firend);

                getMoudel().insertConvers(aliConvers);
            }

            update();
        }
    }

    /**
     * Each name produces one friend and one conversation in getConversations.
     */
    String [] sampleNames={ "陌生人", "右上角+号"};

    /**
     * Loads a random avatar from the assets folder and returns null after showing a toast if
     * opening or decoding fails.
     */
    public Bitmap getAssetBit(){

        AssetManager asset = getView().getContext().getResources().getAssets();
        Bitmap bitmap =null;
        try {

            int random = RandomUtil.getRandom(100, 300);

            // For example, a random value of 150 opens "head/100150.jpg".
            String url = "head/100"+random+".jpg";
            InputStream input = asset.open(url);
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
        } catch (Exception e) {
            MyApplication.toastor.showToast("图片出错");
        }
        return bitmap;
    }

    public void update(){
        // Replaces the adapter data with a fresh list from the model, so any in-memory change to
        // the rows is discarded unless the model holds it.
        conversAdapter.replaceData(getMoudel().getConversList());
        conversAdapter.notifyDataSetChanged();
        updateRedNumber();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The conversation is looked up in the model by position, not taken from the adapter's
        // data.
        AliConvers aliConvers = getMoudel().getConver(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("conver", aliConvers);
        ActivityUtils.startActivity(bundle, ConversActivity.class);
        // The read flag is saved after the activity is started, and the adapter is not refreshed
        // here, so the badge total only drops on the next update.
        aliConvers.setNotRead(0);
        getMoudel().updateAliConvers(aliConvers);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        showDialog(position);
        // Returning true consumes the long press, so no plain click follows it.
        return true;
    }

    private void showDialog(final int index) {
        new MaterialDialog.Builder(getView().getContext()).items("标记未读数量", "删除聊天").itemsCallback((dialog, itemView, position, text) -> {
            // Item 0 asks for an unread count; any other item deletes the conversation at the
            // pressed index.
            if(position==0) {
                new MaterialDialog.Builder(getView().getContext())
                        .inputRange(1, 99).inputType(InputType.TYPE_CLASS_NUMBER)
                        .input("输入未读数量", null, (inputDialog, input) -> {

                        }).positiveText(R.string.agree)
                        .negativeText(R.string.disagree)
                        .onPositive((inputDialog, which) -> {
                            // The input field accepts only digits and must be 1 to 99 characters
                            // long before the model sets the count at that index and the list
                            // reloads.
                            getMoudel().setRedNumber(index,Integer.parseInt( inputDialog.getInputEditText().getText().toString()));
                            update();
                        }).show();
            }else{



                // Deletes the adapter's row from the model first, then removes it from the
                // adapter; the following update rebuilds the list from the model anyway.
                getMoudel().deleteConver(conversAdapter.getData().get(index));
                conversAdapter.remove(index);
                conversAdapter.notifyDataSetChanged();
                update();
            }
        }).show();

    }

    /**
     * Sums notRead across all loaded rows, so two seeded conversations give 2, and sends it to
     * badge slot 3 of the main activity.
     */
    public void updateRedNumber(){
        int number=0;
        for(AliConvers aliConvers :conversAdapter.getData()){

            number =number+ aliConvers.getNotRead();
        }

        ((AliPayMainActivity)  getView().getContext()).setMessageNumber(3,number);
    }

}
