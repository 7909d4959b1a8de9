/*
 * Hosts the main screen: five fragments in a CustomViewPager with swiping turned off, switched
 * only through a RadioGroup of five bottom buttons. onCreate runs initView (buttons and their
 * icons), then initData (the listener mapping each button to page index 0 to 4), then builds the
 * fragments and adapter. Fragments are created fresh on first start. After recreation they are
 * recovered from the saved Bundle under class-name keys, the same keys that onSaveInstanceState
 * writes. Leaving takes two back presses within two seconds, and activity results are forwarded to
 * the personal fragment.
 */
package com.mirerio.mins.jam8.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.mirerio.mins.jam8.R;
import com.mirerio.mins.jam8.base.BaseActivity;
import com.mirerio.mins.jam8.fragment.FourthFragment;
import com.mirerio.mins.jam8.fragment.HomeFragment;
import com.mirerio.mins.jam8.fragment.PersonalFragment;
import com.mirerio.mins.jam8.fragment.SecondFragment;
import com.mirerio.mins.jam8.fragment.ThirdFragment;
import com.mirerio.mins.jam8.utils.ToastUtils;
import com.mirerio.mins.jam8.view.CustomViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {


    public CustomViewPager vp;
    private RadioGroup mRadioGroup;
    private RadioButton mRb_home;
    private RadioButton mRb_job;
    private RadioButton mRb_message;
    private RadioButton mRb_fourth;
    private RadioButton mRb_personal;
    /**
     * The position of each fragment in this list is the index that the radio listener passes to
     * setCurrentItem, so buttons and fragments must stay in matching order.
     */
    private ArrayList<android.support.v4.app.Fragment> fragmentList = new ArrayList<>();
    private NavigationTabBar mNavigationTabBar;
    private HomeFragment mHomeFragment;
    private SecondFragment mSecondFragment;
    private ThirdFragment mThirdFragment;
    private FourthFragment mFourthFragment;
    private PersonalFragment mPersonalFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        initView();
        initData();
        initFragmentAndViewPage(savedInstanceState, fragmentList);
        setViewData();
    }

    @Override
    protected void initView() {
        vp = (CustomViewPager) findViewById(R.id.vp);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mRb_home = (RadioButton) findViewById(R.id.rb_home);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so each icon is given
        // a fixed 75 by 75 pixel box before it is attached above its button.
        Drawable drawable_home = getResources().getDrawable(R.drawable.selector_button_home);
        drawable_home.setBounds(0, 0, 75, 75);
        mRb_home.setCompoundDrawables(null, drawable_home, null, null);
        mRb_job = (RadioButton) findViewById(R.id.rb_part_time_job);
        Drawable drawable_job = getResources().getDrawable(R.drawable.selector_button_parttime_job);
        drawable_job.setBounds(0, 0, 75, 75);
        mRb_job.setCompoundDrawables(null, drawable_job, null, null);
        mRb_message = (RadioButton) findViewById(R.id.rb_message);
        Drawable drawable_message = getResources().getDrawable(R.drawable.selector_button_message);
        drawable_message.setBounds(0, 0, 75, 75);
        mRb_message.setCompoundDrawables(null, drawable_message, null, null);
        mRb_fourth = (RadioButton) findViewById(R.id.rb_fourth);
        Drawable drawable_fourth = getResources().getDrawable(R.drawable.selector_button_fourth);
        drawable_fourth.setBounds(0, 0, 75, 75);
        mRb_fourth.setCompoundDrawables(null, drawable_fourth, null, null);
        mRb_personal = (RadioButton) findViewById(R.id.rb_personal);
        Drawable drawable_personal = getResources().getDrawable(R.drawable.selector_button_personal);
        drawable_personal.setBounds(0, 0, 75, 75);
        mRb_personal.setCompoundDrawables(null, drawable_personal, null, null);

    }

    @Override
    protected void initData() {
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each button id maps to the index of its fragment in fragmentList; for example,
                // rb_fourth gives 3, which is FourthFragment.
                switch (checkedId) {
                    case R.id.rb_home:
                        vp.setCurrentItem(0);
                        break;
                    case R.id.rb_part_time_job:
                        vp.setCurrentItem(1);
                        break;
                    case R.id.rb_message:
                        vp.setCurrentItem(2);
                        break;
                    case R.id.rb_fourth:
                        vp.setCurrentItem(3);
                        break;
                    case R.id.rb_personal:
                        vp.setCurrentItem(4);
                        break;

                }
            }
        });

    }

    @Override
    protected void setViewData() {

    }

    private void initFragmentAndViewPage(Bundle savedInstanceState, ArrayList<android.support.v4.app.Fragment> fragmentList) {

        // A null bundle means a fresh start, so new instances are made. Otherwise the fragment
        // manager has already restored the old ones, and they are fetched under the keys written
        // in onSaveInstanceState rather than creating second copies.
        if (savedInstanceState == null) {
            mHomeFragment = (HomeFragment) HomeFragment.instantiate(getApplicationContext(), HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) SecondFragment.instantiate(getApplicationContext(), SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) ThirdFragment.instantiate(getApplicationContext(), ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) FourthFragment.instantiate(getApplicationContext(), FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) PersonalFragment.instantiate(getApplicationContext(), PersonalFragment.class.getName());

        } else {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, HomeFragment.class.getName());
            mSecondFragment = (SecondFragment) getSupportFragmentManager().getFragment(savedInstanceState, SecondFragment.class.getName());
            mThirdFragment = (ThirdFragment) getSupportFragmentManager().getFragment(savedInstanceState, ThirdFragment.class.getName());
            mFourthFragment = (FourthFragment) getSupportFragmentManager().getFragment(savedInstanceState, FourthFragment.class.getName());
            mPersonalFragment = (PersonalFragment) getSupportFragmentManager().getFragment(savedInstanceState, PersonalFragment.class.getName());
        }


        // Both branches above must leave all five fields set, and the adds must keep the order
        // home, second, third, fourth, personal to match the radio indices.
        fragmentList.add(mHomeFragment);
        fragmentList.add(mSecondFragment);
        fragmentList.add(mThirdFragment);
        fragmentList.add(mFourthFragment);
        fragmentList.add(mPersonalFragment);

        vp.setPagingEnabled(false); // Disable sliding between pages
        vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager()));
        // With five pages, a limit of 4 covers every page except the current one, whichever page
        // that is.
        vp.setOffscreenPageLimit(4); // Keep all other pages loaded
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only to the personal fragment, which relies on
        // initFragmentAndViewPage having set mPersonalFragment in onCreate.
        mPersonalFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putFragment throws when a fragment is not currently held by this manager; the catch
        // keeps saving from crashing, though an exception stops the remaining puts.
        try {
            getSupportFragmentManager().putFragment(outState, HomeFragment.class.getName(), mHomeFragment);
            getSupportFragmentManager().putFragment(outState, SecondFragment.class.getName(), mSecondFragment);
            getSupportFragmentManager().putFragment(outState, ThirdFragment.class.getName(), mThirdFragment);
            getSupportFragmentManager().putFragment(outState, FourthFragment.class.getName(), mFourthFragment);
            getSupportFragmentManager().putFragment(outState, PersonalFragment.class.getName(), mPersonalFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time in milliseconds of the last back press that showed the hint; 0 means no press yet.
     */
    long defTime = 0;

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 and 11500 ms are 1500 apart, which is within 2000, so the
        // second press exits. A second press at 12500 (2500 apart) only shows the toast again and
        // restarts the window.
        if (defTime != 0 && (System.currentTimeMillis() - defTime <= 2000)) {
            // 如果本次按返回键的时间和上次按返回键的时间相差小于2秒，则退出
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次离开", Toast.LENGTH_SHORT).show();
            defTime = System.currentTimeMillis();
        }
    }


    /**
     * Inner class so that it can read fragmentList; page count and order come entirely from that
     * list.
     */
    class MyViewPagerAdapter extends FragmentPagerAdapter {
        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);

        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages carry no titles, since navigation is by the radio buttons.
            return null;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ToastUtils toast when the main screen is destroyed.
        ToastUtils.cancelMyToast();
    }
}
