/*
 * Builds a new-friend request record from an avatar, a nickname and an optional greeting, and
 * stores it through the NewFirend DAO when the toolbar action is pressed. The avatar can be picked
 * from the gallery or filled at random from bundled assets. Row clicks open a Matisse picker, an
 * input dialog or the random fill. A picked image goes through a square UCrop step before it is
 * shown. Both avatar paths set AvaUri and isStImg, which jude and commit read, so saving succeeds
 * only once an avatar is on screen.
 */
package weChat.ui.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.lihsk.hbzs.R;
import com.litesuits.common.utils.RandomUtil;
import com.seltanix.photomanager.base.MyApplication;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import weChat.dao.DBManager;
import weChat.dao.bean.NewFirend;
import weChat.dao.bean.NewFirendDao;
import weChat.ui.base.BaseMyWechatActivity;
import weChat.utils.OtherUtils;

public class AddNewFirendActivity extends BaseMyWechatActivity implements View.OnClickListener {
    SuperTextView stImg, stName, stContent;
    SwitchCompat switchToTop;
    /**
     * Set only once an avatar has actually been shown, either by the random fill or after Glide
     * finishes loading the cropped image. jude refuses to save until it is true.
     */
    private boolean isStImg;
    /**
     * Starts false and flips on every switch click, so it tracks the switch's changes rather than
     * reading its checked state. commit stores it as the record's friend flag.
     */
    private boolean isSwitchToTop;
    SuperTextView stRandom;
    @Override
    protected void init() {
        stImg = findViewById(R.id.st_img);
        stName = findViewById(R.id.st_name);
        stContent = findViewById(R.id.st_content);
        switchToTop = findViewById(R.id.switch_to_top);
        stRandom = findViewById(R.id.st_random);
        stImg.setOnClickListener(this);
        stName.setOnClickListener(this);
        stContent.setOnClickListener(this);
        switchToTop.setOnClickListener(this);
        stRandom.setOnClickListener(this);
    }

    @Override
    protected int getContentViewID() {
        return R.layout.add_new_firend_acticity;
    }

    @Override
    protected int getToolBarTitleID() {
        return R.string.newFriend;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_text, menu);
        // The menu comes from the emoji library's resources, so the item id is looked up in that
        // library's R here and in onOptionsItemSelected.
        menu.findItem(R.id.action_text).setTitle("完成");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_text) {
            commit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs only after jude accepts the name and avatar. An empty greeting falls back to a default
     * request text, so the stored content is never empty.
     */
    private void commit() {
        if (jude()) {
            NewFirendDao newFirendDao = DBManager.getInstance(context).getDaoSession().getNewFirendDao();
            NewFirend newFirend = new NewFirend();
            // For random avatars this is a MediaStore content URI. For picked avatars it is the
            // UCrop output URI.
            newFirend.setAvatar(AvaUri);
            if (TextUtils.isEmpty(stContent.getRightString())){
                newFirend.setContent("请求添加你为朋友");
            }else {
                newFirend.setContent(stContent.getRightString());
            }

            newFirend.setName(stName.getRightString());
            newFirend.setIsFirend(isSwitchToTop);
            // Inserts a new row on every commit. Nothing looks for an existing record with the
            // same name.
            newFirendDao.insert(newFirend);
            MyApplication.toastor.showToast("添加成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.st_img:
                // Request code 2 is matched in onActivityResult, which sends the single selected
                // JPEG or PNG on to cropping.
                Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .maxSelectable(1)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);

                break;
            case R.id.st_name:
                new MaterialDialog.Builder(context)
                        .title("输入昵称")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRange(1, 16)
                        .positiveText("确定")
                        .negativeText("取消")
                        .negativeColor(Color.LTGRAY)
                        .input("输入昵称", null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                stName.setRightString(input);
                            }
                        }).show();
                break;
            case R.id.st_content:
                new MaterialDialog.Builder(context)
                        .title("输入验证内容")
                        .inputType(InputType.TYPE_CLASS_TEXT)
                        .inputRange(1, 14)
                        .positiveText("确定")
                        .negativeText("取消")
                        .negativeColor(Color.LTGRAY)
                        .input("输入内容", null, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                stContent.setRightString(input);
                            }
                        }).show();
                break;
            case R.id.switch_to_top:
                if (isSwitchToTop) {
                    isSwitchToTop = false;
                } else {
                    isSwitchToTop = true;
                }
                break;
            case R.id.st_random:
                randomSetDate();

                break;
        }
    }

    /**
     * Fills all three rows at once with a random bundled head image, a random line of nike.txt as
     * the name, and a random greeting. The bitmap is written into the system image store so the
     * record holds a URI, just as it does on the picked-image path.
     */
    private void randomSetDate() {
        getAssetBit();
        String assetStr = getAssetStr();
        // This checks the bmp field rather than a return value, so if this load failed, the bitmap
        // left by an earlier fill is used again.
        if (bmp != null) {
            isStImg = true;
            stImg.setRightTvDrawableRight(new BitmapDrawable(bmp));
            AvaUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bmp, null, null)).toString();
        }
        if (!TextUtils.isEmpty(assetStr)) {
            stName.setRightString(assetStr);
        }
        // The last greeting slot is overwritten on every fill with one built from the newly picked
        // name, so that entry always matches the current nickname.
        qingqiu[qingqiu.length - 1] = "我是" + assetStr;
        // The index comes from RandomUtil over the array length, and the overwritten last slot is
        // one of the candidates.
        int random = RandomUtil.getRandom(0, qingqiu.length);
        stContent.setRightString(qingqiu[random]);
    }

    String[] qingqiu = new String[]{
            "咨询产品",
            "请求添加你为好友",
            "你好，朋友介绍",
            "能认识下吗",
            "你好",
            "在吗",
            "我想咨询产品",
            "加个好友呗",
            "在不在呀"

    };

    /**
     * Loads one image from assets/head whose file name is "100" followed by a random number
     * between 100 and 300. For example, a draw of 150 opens head/100150.jpg. On any exception it
     * shows a toast and returns null, leaving bmp as it was.
     */
    public Bitmap getAssetBit() {
        AssetManager assetManager = getResources().getAssets();
        try {
            int random = RandomUtil.getRandom(100, 300);
            String path = "head/100" + random + ".jpg";
            InputStream Ins = assetManager.open(path);
            bmp = BitmapFactory.decodeStream(Ins);
            Ins.close();
            return bmp;
        } catch (Exception e) {
            MyApplication.toastor.showToast("图片出错");

        }
        return null;
    }


    /**
     * Draws a random index with RandomUtil.getRandom(255), then reads nike.txt line by line and
     * returns the line at that index. If the file ends first, readLine yields null and that null
     * is returned. Any exception shows a toast and also returns null.
     */
    private String getAssetStr() {
        AssetManager asset = getResources().getAssets();
        try (InputStream in = asset.open("nike.txt")) {
            InputStreamReader ir = new InputStreamReader(in);
            BufferedReader br = new BufferedReader(ir);   //构造一个BufferedReader类来读取文件
            int lineNumbers = 255;
            int randomLineNumbers = RandomUtil.getRandom(lineNumbers);
            for (int i = 0; i < lineNumbers; ++i) {
                String line = br.readLine();
                if (i == randomLineNumbers) {
                    return line;
                }
            }
        } catch (Exception e) {
            MyApplication.toastor.showToast("文字出错");
        }
        return null;
    }

    Bitmap bmp;

    /**
     * Handles both steps of picking. A Matisse result with code 2 and exactly one item starts
     * cropping. A UCrop result is loaded with Glide, and the avatar fields are set only in
     * onResourceReady, so saving stays blocked until the cropped image has appeared.
     */
    @Override
    public void onActivityResult(int requestCode, List<Uri> mSelected, Uri resultUri) {
        // Matisse
        if (requestCode == REQUEST_CODE_CHOOSE && mSelected != null && mSelected.size() == 1) {
            startCropActivity(this, mSelected.get(0));

        } else if (requestCode == UCrop.REQUEST_CROP && resultUri != null) {
            Glide.with(this)
                    .load(resultUri)
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            isStImg = true;
                            stImg.setRightTvDrawableRight(resource);
                            AvaUri = resultUri.toString();
                        }
                    });
        }
    }

    String AvaUri;

    /**
     * Crops to a 1:1 ratio under a circular dimmed overlay, writing JPEG output to the URI from
     * OtherUtils.buildUri. The result returns to onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCropActivity(Context context, Uri sourceUri) {
        Uri mDestinationUri = OtherUtils.buildUri();
        UCrop uCrop = UCrop.of(sourceUri, mDestinationUri);
        uCrop.withAspectRatio(1, 1);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCircleDimmedLayer(true);
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.dracula_primary));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.dracula_primary));
        uCrop.withOptions(options);
        uCrop.start(this);

    }

    /**
     * The name is checked before the avatar, so when both are missing only the name toast is
     * shown.
     */
    private boolean jude() {
        if (TextUtils.isEmpty(stName.getRightString())) {
            MyApplication.toastor.showToast("昵称为空");
        } else if (!isStImg) {
            MyApplication.toastor.showToast("头像为空");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Only a bitmap decoded by the random fill is held in bmp. It is recycled after the
        // superclass teardown and the field is cleared.
        super.onDestroy();
        if (bmp != null) {
            bmp.recycle();
            bmp = null;
        }
    }
}
