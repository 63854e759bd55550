/*
 * Loads the device's audio files, shows them in a list where one can be picked, and sends the
 * picked path to a screen chosen by sEnterType when the output button is pressed. Callers
 * configure it through the static fields before starting it. sHasAgain switches the merge and mix
 * cases from opening a new screen to returning the path as an activity result.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zgjsl.bofangq.R;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivityChooseAudioBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;


import stark.common.basic.media.MediaLoader;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;

public class ChooseAudioActivity extends BaseAc<ActivityChooseAudioBinding> {

    /**
     * Read when the loaded list arrives; false shows the permission-failure text even if audio was
     * found.
     */
    public static boolean sHasPermission;
    /**
     * When true, the merge and mix cases return the pick to the caller instead of opening the
     * editor.
     */
    public static boolean sHasAgain;

    /**
     * Target for the picked audio: 9 clips, 10 merge, 11 mix, 12 voice change. Any other value
     * makes the output button do nothing.
     */
    public static int sEnterType;
    private AudioAdapter mAlbumAdapter;
    /**
     * Null until an item is tapped, which the output button checks before navigating.
     */
    private String mChoosePath;

    private void getAudioData() {
        // doBackground emits the loader's result and accept displays it. The raw List cast means
        // the adapter receives whatever element type the loader returns.
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void accept(Object obj) {
                List albumItems = (List) obj;
                if (sHasPermission) {
                    if (albumItems != null && albumItems.size() != 0) {
                        mDataBinding.tvNoData.setVisibility(View.GONE);
                        mDataBinding.rvList.setVisibility(View.VISIBLE);
                        mAlbumAdapter.setList(albumItems);
                    } else {
                        mDataBinding.tvNoData.setText(R.string.no_video_data);
                        mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                        mDataBinding.rvList.setVisibility(View.GONE);
                    }
                } else {
                    mDataBinding.tvNoData.setText(R.string.permission_failure);
                    mDataBinding.rvList.setVisibility(View.GONE);
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter emitter) {
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    @Override
    public void initData() {
        getAudioData();
    }

    @Override
    public void initView() {
        getStartEvent5(mDataBinding.rlContainer5);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.rvList.setLayoutManager(new LinearLayoutManager(this));
        mAlbumAdapter = new AudioAdapter();
        mDataBinding.rvList.setAdapter(mAlbumAdapter);
        mAlbumAdapter.setOnItemClickListener(this);
        mDataBinding.tvOutPut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            // Only back is handled here; other views, tvOutPut included, go to the base class
            // handler.
            if (v.getId() == R.id.ivBack) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvOutPut) {
            // Without a picked path the user gets a toast instead of navigation.
            if (!TextUtils.isEmpty(mChoosePath)) {
                switch (sEnterType) {
                    case 9:
                        AudioClipsActivity.sOriAudioPath = mChoosePath;
                        startActivity(AudioClipsActivity.class);
                        break;
                    case 10:
                        if (sHasAgain) {
                            // Returns the path and its duration, formatted as minutes and seconds,
                            // with RESULT_OK, then closes this screen.
                            Intent intent = new Intent();
                            intent.putExtra("selectAudioPath", mChoosePath);
                            intent.putExtra("selectAudioTime", TimeUtils.millis2String(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // The editor reads its input from a static field set before it starts.
                            // This screen then closes itself so that back from the editor skips
                            // it.
                            AudioMergeActivity.sOriAudioPath = mChoosePath;
                            startActivity(AudioMergeActivity.class);
                            onBackPressed();
                        }
                        break;
                    case 11:
                        if (sHasAgain) {
                            Intent intent = new Intent();
                            intent.putExtra("selectAudioPath", mChoosePath);
                            intent.putExtra("selectAudioTime", TimeUtils.millis2String(MediaUtil.getDuration(mChoosePath), "mm:ss"));
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            AudioMixActivity.sOriAudioPath = mChoosePath;
                            startActivity(AudioMixActivity.class);
                            onBackPressed();
                        }
                        break;
                    case 12:
                        AudioChangeVoiceActivity.sAudioPath = mChoosePath;
                        startActivity(AudioChangeVoiceActivity.class);
                        break;
               }
            } else {
                ToastUtils.showShort(R.string.please_choose_audio_text);
            }
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_choose_audio;
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Stores the position for the adapter's highlight and the path for the output button. It
        // then relabels the button and redraws the list so the highlight moves.
        mAlbumAdapter.selectPosition = position;
        mChoosePath = mAlbumAdapter.getItem(position).getPath();
        mDataBinding.tvOutPut.setText(R.string.out_put_text1);
        mAlbumAdapter.notifyDataSetChanged();
    }
}
