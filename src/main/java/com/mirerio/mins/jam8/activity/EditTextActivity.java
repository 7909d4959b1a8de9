/*
 * Edits one text profile field chosen by the "type" extra. Type "1" titles the screen for a
 * nickname and saves under key "name", and "2" titles it for a signature and saves under key
 * "tips". The back title closes the screen; save trims the input, rejects it if empty, stores it
 * through RxSPTool and closes.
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

public class EditTextActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft,mTvTitleDesc,mTv_save;
    private EditText mEt_name;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mTv_save = (TextView) findViewById(R.id.tv_save);
        mTvTitleLeft.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        // Switching on a String throws NullPointerException if the type extra is missing, and an
        // unknown type leaves the title unset.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("设置昵称");
                break;
            case "2":
                mTvTitleDesc.setText("设置签名");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_save:
                // Trimming means input made only of spaces counts as empty and is rejected.
                String name = mEt_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMyToast(this, "请输入昵称");
                    return;
                }
                switch (mType) {
                    case "1":
                        RxSPTool.putString(this, "name", name);
                        break;
                    case "2":
                        RxSPTool.putString(this, "tips", name);
                        break;
                }
                // The screen closes after saving even when mType matches neither case, and in that
                // case nothing is stored.
                finish();
                break;
        }
    }
}
