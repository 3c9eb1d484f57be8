/*
 * Home screen that shows a paged banner above a vertical list of app categories, both filled from
 * one index request. init injects the presenter and attaches the pager adapter, the timer callback
 * and the list adapter. It then calls presenter.getIndex. OnIndex pushes the category list into
 * indexAdpter and replaces bannerList, which ViewPagerAdapter reads for its page count and its
 * pages. The timer callback and the handler share isSwitchPager to move the banner forward one
 * page at a time, wrapping back to the first page.
 */
package com.zalreren.szzbbox.ui.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zalreren.szzbbox.CallApplication;
import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.adapter.IndexAdpter;
import com.zalreren.szzbbox.base.BaseActivity;
import com.zalreren.szzbbox.base.BaseResult;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.entity.CateApp;
import com.zalreren.szzbbox.entity.Home;
import com.zalreren.szzbbox.ui.Dialog.DownloadDialog;
import com.zalreren.szzbbox.ui.activity.Module.MainModule;
import com.zalreren.szzbbox.ui.activity.Presenter.MainPresenter;
import com.zalreren.szzbbox.ui.activity.component.DaggerMainComponent;
import com.zalreren.szzbbox.ui.activity.contacts.MainContacts;
import com.zalreren.szzbbox.utils.MyUtils;
import com.zalreren.szzbbox.utils.TimerTaskManager;
import com.zalreren.szzbbox.utils.Tool;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MainActivity extends BaseActivity implements MainContacts.View {
    @Inject
    MainPresenter presenter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    protected int getLayouId() {
        return R.layout.activity_main;
    }

    /**
     * Backing list for ViewPagerAdapter. It starts empty, so the pager has no pages until OnIndex
     * replaces it with the index's slider list.
     */
    List<App_> bannerList = new ArrayList<>();
    IndexAdpter indexAdpter;

    @Override
    protected void init() {
        // Injection must come first: presenter is null until inject runs, and getIndex at the end
        // of init needs it.
        DaggerMainComponent.builder()
                .appComponent(CallApplication.getAppComponent())
                .mainModule(new MainModule(this))
                .build().inject(this);

        viewPager.setAdapter(new ViewPagerAdapter(this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        isSwitchPager = true;
        // Each run of the task only posts message 0 to handler, and only while isSwitchPager is
        // true. The page change itself happens in handleMessage, on the thread of the looper that
        // handler uses.
        mTimerTask.setUpdateProgressTask(() -> {
            if (isSwitchPager) {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        });
        // The adapter is created before getIndex is called, so indexAdpter is already set when
        // OnIndex hands over the category list.
        indexAdpter = new IndexAdpter(this,R.layout.item_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(MainActivity.this));
        recyclerView.setAdapter(indexAdpter);
        indexAdpter.addChildClickViewIds(R.id.item);
        indexAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            CateApp cateApp = (CateApp) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.item:
                   break;
            }
        });
        // Requested last, once both adapters exist; OnIndex handles the result.
        presenter.getIndex();
    }

    @Override
    public void OnBanner(BaseResult<List<App_>> baseResult) {
    }

    @Override
    public void OnApp(BaseResult<List<App_>> baseResult) {
        // Only a failure is acted on: a non-zero code shows the returned message, and a zero code
        // is ignored.
        if (baseResult.getCode() != 0) MyUtils.show(baseResult.getMsg());
    }

    @Override
    public void OnIndex(BaseResult<Home> baseResult) {
        // On code 0, the category list goes to the list adapter and the slider list becomes the
        // new bannerList.
        if (baseResult.getCode() == 0) {
            indexAdpter.setNewInstance(baseResult.getData().getCateApp());
            bannerList = baseResult.getData().getLiveSlider();
            // ViewPager requires this call whenever the count from getCount changes. Without it,
            // ViewPager throws an IllegalStateException on its next layout pass.
            viewPager.getAdapter().notifyDataSetChanged();
        } else {
            MyUtils.show(baseResult.getMsg());
        }
    }

    @Override
    public void OnDetails(BaseResult<App_> baseResult) {
        if (baseResult.getCode() == 0)
        {
            // On success, the returned App_ opens in a DownloadDialog. This is where a type 0
            // banner tap ends, after presenter.details.
            DownloadDialog downloadDialog = new DownloadDialog(this, baseResult.getData());
            downloadDialog.show();
        } else {
            MyUtils.show(baseResult.getMsg());
        }
    }

    /**
     * ViewPager 图片配置
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private Context context;

        public ViewPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Reads the outer bannerList on every call, so reassigning that list in OnIndex
            // changes the page count.
            return bannerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        // 预加载
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and added to the container afterwards, so the inflater
            // does not apply the layout parameters of the XML root.
            View view = getLayoutInflater().inflate(R.layout.item_banner, null);
            ImageView imageView = view.findViewById(R.id.img);
            // Center-crops the logo, then rounds all four corners with radius 12 and margin 0, and
            // cross-fades it in over 300 ms.
            Glide.with(context)
                    .load(bannerList.get(position).getLogo())
                    .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL))))
                    .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300)
                            .setCrossFadeEnabled(true).build())).into(imageView);
            container.addView(view);
            // position is captured for each page, but bannerList is read at tap time, so the tap
            // uses whatever list is current. Type 0 asks the presenter for details. Type 1 opens
            // the download dialog at once and logs the book_tap event. Any other type opens
            // DetialActivity with the item's download URL in the url extra.
            view.setOnClickListener(v -> {
                App_ app_ = bannerList.get(position);
                if (app_.getType() == 0) presenter.details(app_.getId());
                else if (app_.getType() == 1) {
                    DownloadDialog downloadDialog = new DownloadDialog(MainActivity.this, bannerList.get(position));
                    downloadDialog.show();
                    Tool.onEventObject(context,"book_tap");
                } else {
                    Intent intent = new Intent(MainActivity.this, DetialActivity.class);
                    intent.putExtra("url", app_.getDownurls());
                    startActivity(intent);
                }
            });
            return view;
        }

        /**
         * 删除
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast requires the root of item_banner to be a ConstraintLayout; any other root
            // class throws ClassCastException here.
            container.removeView((ConstraintLayout) object);
        }
    }

    /**
     * Gate read by the timer callback; it starts false, and init sets it to true.
     */
    private boolean isSwitchPager = false;
    private TimerTaskManager mTimerTask = new TimerTaskManager();

    // 切换到下一张 banner
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Nothing happens while the pager is unbound or the list is empty. Otherwise the pager
            // moves to the next page and wraps: with 3 banners on page 2, (2 + 1) % 3 gives 0, the
            // first page.
            if (viewPager != null && bannerList != null && bannerList.size() > 0)
                viewPager.setCurrentItem(bannerList.size() == 0 ? 0 : (viewPager.getCurrentItem() + 1) % bannerList.size());
            // Returning false lets Handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    protected void onResume() {
        super.onResume();
    }
}
