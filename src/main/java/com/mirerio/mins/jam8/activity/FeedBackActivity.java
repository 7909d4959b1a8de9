/*
 * Feedback form with a category spinner, a description field and a contact field. initData fills
 * in the three category strings, then setViewData binds them to the spinner and shows a submit
 * label in the title bar. Submitting checks only that both text fields are non-empty, then shows a
 * success toast and closes. The chosen category and the entered text are not read anywhere else in
 * this class.
 */
package com.mirerio.mins.jam8.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {
    private TextView mTvTitleLeft, mTvTitleDesc, mTvTitleRight;
    private Spinner mSpinner;
    private EditText mEtDesc, mEtContact;
    /**
     * Filled in initData and read by setViewData, so that order in onCreate must hold; calling
     * initData twice would add the entries twice.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mEtDesc = (EditText) findViewById(R.id.et_desc);
        mEtContact = (EditText) findViewById(R.id.et_contact);
        // Passing this as the listener compiles only because BaseActivity itself implements
        // View.OnClickListener, since this class does not declare it.
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        list.add("功能异常");
        list.add("数据异常");
        list.add("其他建议");
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setVisibility(View.VISIBLE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(FeedBackActivity.this,
                android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinner.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // There is no trim here, so a field holding only spaces passes the check.
                if (TextUtils.isEmpty(mEtDesc.getText().toString())) {
                    Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mEtContact.getText().toString())) {
                    Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }
}
