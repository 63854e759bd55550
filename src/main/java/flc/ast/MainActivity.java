/*
 * Puts the three pages into one container a single time and then switches between them by showing
 * one and hiding the rest, so each page keeps its state. Tab i maps to page i, and each tab's
 * selected state follows the page being shown.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zgjsl.bofangq.R;

import flc.ast.databinding.ActivityMainBinding;
import flc.ast.fragment.AudioFragment;
import flc.ast.fragment.FormatFragment;
import flc.ast.fragment.HomeFragment;

/**
 * The launcher: the video, format and audio pages under three tabs.
 */
public class MainActivity extends BaseAc<ActivityMainBinding> {

    /**
     * The order must match mTabs in initView: home, then format, then audio.
     */
    private final Fragment[] mPages = {new HomeFragment(), new FormatFragment(), new AudioFragment()};
    private View[] mTabs;

    @Override
    public int onCreate() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mTabs = new View[]{mDataBinding.tvHome, mDataBinding.tvFormat, mDataBinding.tvAudio};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            mTabs[i].setOnClickListener(this);
            transaction.add(R.id.flContainer, mPages[i]);
        }
        // commitNow attaches all pages before showPage's own transaction hides and shows them.
        transaction.commitNow();
        showPage(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        // The clicked view is matched by identity to find the tab's index.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showPage(i);
            }
        }
    }

    private void showPage(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            mTabs[i].setSelected(i == index);
            if (i == index) {
                transaction.show(mPages[i]);
            } else {
                transaction.hide(mPages[i]);
            }
        }
        transaction.commitNow();
    }
}
