/*
 * Profile tab whose visible state comes from `RxSPTool` preferences rather than from fields set
 * elsewhere in the fragment. `onResume` re-reads "isLogin", "headPath", "tips" and "name" on each
 * resume, so changes stored by other screens appear on return. It needs `initView` to have bound
 * the views first. `onClick` gates most actions on the cached login flag and sends logged-out
 * users to `LoginActivity`. The avatar path runs `doCamera`, then `initDialogChooseImage`, then
 * `onActivityResult`, then `initUCrop`, then `loadHeadView`, and the last step persists the new
 * path. The two picker helpers write the "marry" and "brithday" preferences.
 */
package com.mirerio.mins.jam8.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.activity.AboutActivity;
import com.mirerio.mins.jam8.activity.EditTextActivity;
import com.mirerio.mins.jam8.activity.EmptyActivity;
import com.mirerio.mins.jam8.activity.LoginActivity;
import com.mirerio.mins.jam8.activity.SettingActivity;
import com.mirerio.mins.jam8.base.BaseFragment;
import com.mirerio.mins.jam8.utils.DateUtils;
import com.mirerio.mins.jam8.utils.RxSPTool;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.mirerio.mins.jam8.utils.XPermission;
import com.mirerio.mins.jam8.view.RxDialogChooseImage;
import com.mirerio.mins.jam8.view.RxDialogSureCancel;
import com.mirerio.mins.jam8.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 个人中心
 */
public class PersonalFragment extends BaseFragment {
    private ImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_tips;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private TextView mTv_login;

    /**
     * Holds the output Uri of the most recent successful crop, taken from the `UCrop.REQUEST_CROP`
     * result.
     */
    private Uri mResultUri;
    private TimePickerView mTimePickerView;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    /**
     * A snapshot of the "isLogin" preference, refreshed only in `onResume`. Logout writes the
     * preference without changing this field, and the value catches up when the fragment resumes
     * after `LoginActivity`.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mTips;
    private String mMyName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reading the preferences here rather than in `initData` makes the screen reflect edits
        // made by `EditTextActivity`, `LoginActivity` or the avatar flow each time the tab comes
        // back.
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mTips = RxSPTool.getString(mActivity, "tips");
        mMyName = RxSPTool.getString(mActivity, "name");

        if (mIsLogin){
            mTv_login.setText("退出登录");
            // If loading the stored `headPath` fails, Glide shows the `icon_head` drawable as the
            // error image.
            Glide.with(mActivity).
                    load(mHeadPath).
                    error(R.mipmap.icon_head).
                    into(mIv_head);

            mTv_name.setText(mMyName);
            // An empty or missing signature falls back to the placeholder text instead of leaving
            // the field blank.
            mTv_tips.setText(TextUtils.isEmpty(mTips) ? "我的签名" : mTips);
        }else {
            // In the logged-out state the avatar, name and signature are reset to defaults, so
            // data stored for the user stays hidden until "isLogin" is true again.
            Glide.with(mActivity).
                    load(R.mipmap.icon_head).
                    into(mIv_head);
            mTv_login.setText("立即登录");

            mTv_name.setText("我的昵称");
            mTv_tips.setText("我的签名");
        }


    }

    @Override
    protected void initView() {
        mIv_head = (ImageView)findView(R.id.iv_head);
        mTv_name = (TextView)findView(R.id.tv_name);
        mTv_login = (TextView)findView(R.id.tv_login);
        mTv_tips = (TextView)findView(R.id.tv_tips);

        mLl_home_1 = (LinearLayout)findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout)findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout)findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout)findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout)findView(R.id.ll_home_5);

        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mTv_tips.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mTv_login.setOnClickListener(this);

    }

    /**
     * A three-entry option list in the shape `ShowPickerView` expects, where the picker's
     * `options1` index selects an entry. `initData` appends without clearing, so each extra call
     * adds three more entries.
     */
    private ArrayList<String> marryItems = new ArrayList<>();
    @Override
    protected void initData() {
        //选择婚否
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");


    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {
        // The avatar, the name, the signature and tiles 1 to 3 require login and otherwise open
        // `LoginActivity`. Tiles 4 and 5 open About and Settings in either state.
        switch (view.getId()) {
            case R.id.iv_head://更换头像
                if (mIsLogin){
                    doCamera();
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;
                case R.id.ll_home_1:

                if (mIsLogin){
                    Intent intent1 = new Intent(mActivity, EmptyActivity.class);
                    // The "type" extra is "1", "2" or "3" for the three tiles, letting
                    // `EmptyActivity` tell the entries apart.
                    intent1.putExtra("type", "1");
                    startActivity(intent1);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;

            case R.id.ll_home_2:

                if (mIsLogin){
                    Intent intent2 = new Intent(mActivity, EmptyActivity.class);
                    intent2.putExtra("type", "2");
                    startActivity(intent2);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;

            case R.id.ll_home_3:

                if (mIsLogin){
                    Intent intent3 = new Intent(mActivity, EmptyActivity.class);
                    intent3.putExtra("type", "3");
                    startActivity(intent3);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;

            case R.id.ll_home_4://关于
                Intent intent1 = new Intent(mActivity, AboutActivity.class);
                startActivity(intent1);
                break;

            case R.id.ll_home_5://设置
                Intent intent4 = new Intent(mActivity, SettingActivity.class);
                startActivity(intent4);
                break;

            case R.id.tv_login://登录/退出登录
                if (mIsLogin){
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Only the "isLogin" flag is cleared. Name, signature and avatar path
                            // stay stored, so `onResume` shows them again after the next login.
                            RxSPTool.putBoolean(mActivity,"isLogin",false);
                            dialogSureCancel.cancel();

                            Intent intentB = new Intent(mActivity, LoginActivity.class);
                            startActivity(intentB);
                        }
                    });
                    // Cancel only closes the dialog and leaves the login state unchanged.
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }
                break;

            case R.id.tv_name://修改昵称
                if (mIsLogin){
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "1");
                    startActivity(intentB);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;

            case R.id.tv_tips://修改签名
                if (mIsLogin){
                    Intent intentB = new Intent(mActivity, EditTextActivity.class);
                    intentB.putExtra("type", "2");
                    startActivity(intentB);
                }else {
                    Intent intentB = new Intent(mActivity, LoginActivity.class);
                    startActivity(intentB);
                }

                break;

            default:
                break;
        }

    }

    /**
     * 申请相机权限后选择图片
     */

    private void doCamera() {

        // The request code 101 and the camera permission go to `XPermission`. Only a grant leads
        // on to the image chooser; a denial shows a tip dialog naming the camera.
        XPermission.requestPermissions(mActivity, 101,
                new String[]{Manifest.permission.CAMERA,},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        initDialogChooseImage();

                    }

                    @Override
                    public void onPermissionDenied() {

                        XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
                    }
                });

    }

    private void initDialogChooseImage() {
        // The chooser is given the fragment itself rather than `mActivity`, and its camera and
        // album results are handled in this class's `onActivityResult`.
        RxDialogChooseImage dialogChooseImage =
                new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    /**
     * Avatar flow: camera (5001) or album (5002) goes through initUCrop, and UCrop.REQUEST_CROP
     * then saves and shows the result through loadHeadView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://拍照后进行图片裁剪
                if (resultCode == Activity.RESULT_OK) {
                    // For the camera case the Uri comes from the static
                    // `RxPhotoTool.imageUriFromCamera`, not from `data`.
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://从相册选取后进行图片裁剪
                if (resultCode == Activity.RESULT_OK) {
                    // For the album case the picked Uri is read from the result intent, so `data`
                    // must be non-null when `resultCode` is `RESULT_OK`.
                    initUCrop(data.getData());// 裁剪图片
                }
                break;

            case 5003://显示裁剪后的头像
                // This branch loads `RxPhotoTool.cropImageUri` without checking `resultCode`.
                loadHeadView(RxPhotoTool.cropImageUri);
                break;

            case UCrop.REQUEST_CROP:
                //成功
                if (resultCode == Activity.RESULT_OK) {
                    // Only `RESULT_OK` updates the avatar, while `RESULT_ERROR` shows a toast with
                    // the crop error. Any other code, such as a cancelled crop, leaves the current
                    // avatar in place.
                    mResultUri = UCrop.getOutput(data);
                    loadHeadView(mResultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    ToastUtils.showMyToast(mActivity, "裁剪失败：" + UCrop.getError(data));
                }

                break;
            case UCrop.RESULT_ERROR:
                UCrop.getError(data);
                break;
            default:
                break;
        }

        // `super` is called after the switch, so the base class still receives every result,
        // including those handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initUCrop(Uri uri) {
        //以时间戳命名裁剪结果文件
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));

        // The crop output goes into the app's cache directory as a `.jpeg` file named by the
        // timestamp.
        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);//各标签页允许的手势
        options.setToolbarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color)); // 设置标题栏颜色
        options.setStatusBarColor(ActivityCompat.getColor(mActivity, R.color.title_text_color)); // 设置状态栏底色
        options.setMaxScaleMultiplier(5);//最大缩放值
        options.setImageToCropBoundsAnimDuration(666);//移动到边界时的动画时长

        // A 1:1 ratio combined with a 1000×1000 cap yields a square no larger than 1000 px per
        // side. The crop is started on the hosting activity, so its `UCrop.REQUEST_CROP` result
        // arrives in that activity's `onActivityResult` and reaches this fragment's case only if
        // the activity passes it on.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }

    /**
     * 保存并显示头像
     *
     * @param uri
     */
    private void loadHeadView(Uri uri) {
        // The Uri is turned into a file path and stored as "headPath", which `onResume` later
        // loads into the avatar. `new File(headPath)` needs that path to be non-null.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);

        RxSPTool.putString(mActivity,"headPath",headPath);

        File file = new File(headPath);
        // `Glide.with(this)` ties the request to the fragment's lifecycle. The 0.5f thumbnail
        // shows a half-size version first, and `RESULT` caches the transformed image rather than
        // the source.
        Glide.with(this)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .thumbnail(0.5f)
                .priority(Priority.LOW)//优先级低
                .into(mIv_head);
    }

    /**
     * Kept as a field so the custom layout's buttons, created before `build()` returns, can reach
     * the finished picker.
     */
    private OptionsPickerView mPickerView;

    /**
     * 弹出条件选择器
     *
     * @param listItem
     * @param marriage
     * @param isDialog
     */
    private void ShowPickerView(final ArrayList<String> listItem, final TextView marriage, final boolean isDialog) {

        mPickerView = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // `options1` is the index into `listItem`. The chosen string is stored under
                // "marry" and shown in the given `TextView`.
                String info = listItem.get(options1);
                RxSPTool.putString(mActivity,"marry",info);
                marriage.setText(info);
            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `returnData` delivers the current selection to `onOptionsSelect` before
                        // the dismiss. The cancel button only dismisses, so nothing is stored in
                        // that case.
                        mPickerView.returnData();
                        mPickerView.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPickerView.dismiss();
                    }
                });
            }
        })
                .setDividerColor(getResources().getColor(R.color.job_line))
                .isDialog(isDialog)
                .build();
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }


    /**
     * 弹出时间选择器
     */
    private void ShowTimePickerView(final TextView tvType) {
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The six flags show year, month, day, hour and minute but not seconds, which
                // matches the "yyyy-MM-dd HH:mm" format stored under the "brithday" key.
                String birthday = DateUtils.getDateToString2(date,"yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity,"brithday",birthday);
                tvType.setText(birthday);

            }
        }).setType(new boolean[]{true, true, true, true, true, false}) // 显示年月日时分
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))//取消按钮文字颜色
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        mTimePickerView.show();
    }

}
