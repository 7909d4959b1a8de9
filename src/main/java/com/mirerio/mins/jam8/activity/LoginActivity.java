/*
 * Checks that an account and a password were typed and, if so, records a logged-in flag in shared
 * preferences and closes. The account may also become the stored name. No request is made
 * anywhere, and the password is never stored or compared.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.utils.RxSPTool;
import com.mirerio.mins.jam8.utils.ToastUtils;

/**
 * Local login: sets "isLogin". A name, signature and head stored earlier stay; the account
 * becomes the name only when none is stored yet.
 */
public class LoginActivity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc, mTv_login;
    private EditText mEt_phone, mEt_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEt_phone = (EditText) findViewById(R.id.et_phone);
        mEt_password = (EditText) findViewById(R.id.et_password);
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mTvTitleLeft.setOnClickListener(this);
        mTv_login.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("登录");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_login:
                // The account is trimmed, so input made only of spaces counts as empty.
                String phone = mEt_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入账号");
                    return;
                }
                // The password is only tested for being non-empty after trimming, and its value is
                // not kept.
                if (TextUtils.isEmpty(mEt_password.getText().toString().trim())) {
                    ToastUtils.showMyToast(this, "请输入密码");
                    return;
                }
                // Writing the name only when the key is empty keeps a name set earlier: a stored
                // "Tom" survives logging in as "user1".
                if (TextUtils.isEmpty(RxSPTool.getString(this, "name"))) {
                    RxSPTool.putString(this, "name", phone);
                }
                // Each early return above leaves both keys untouched, and reaching this line
                // always sets the flag and closes the screen.
                RxSPTool.putBoolean(this, "isLogin", true);
                ToastUtils.showMyToast(this, "登录成功");
                finish();
                break;
        }
    }
}
