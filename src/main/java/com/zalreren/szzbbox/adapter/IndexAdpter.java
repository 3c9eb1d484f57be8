/*
 * Outer list adapter for app categories: each row shows a category title and a nested four-column
 * grid backed by a new AppAdpter. Clicking a grid cell does one of three things: it launches the
 * app if installed, installs an APK that was already downloaded, or starts a DownloadUtil
 * download. The download callbacks post to the main looper, where they update the cell's progress
 * and, on success, rename the file and install it. Spacing between cells comes from one item
 * decoration per nested RecyclerView.
 */
package com.zalreren.szzbbox.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.entity.CateApp;
import com.zalreren.szzbbox.utils.DensityUtils;
import com.zalreren.szzbbox.utils.DownloadUtil;
import com.zalreren.szzbbox.utils.MyUtils;
import com.zalreren.szzbbox.utils.Rx.RxFileUtils;
import com.zalreren.szzbbox.utils.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class IndexAdpter extends BaseQuickAdapter<CateApp, BaseViewHolder> {
    Context context;
    /**
     * Reassigned on every convert call. The item decoration reads its span count, which is 4 for
     * every instance created here.
     */
    GridLayoutManager gridLayoutManager;

    public IndexAdpter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateApp item) {
        helper.setText(R.id.title, item.getTitle());


        RecyclerView recycler = helper.getView(R.id.recycler);
        // A new layout manager and AppAdpter are created on every bind, so the nested grid always
        // carries this category's apps and click handler.
        gridLayoutManager = new GridLayoutManager(context, 4);
        AppAdpter appAdpter = new AppAdpter(context, R.layout.item_app);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(appAdpter);
        appAdpter.addChildClickViewIds(R.id.item);
        appAdpter.setOnItemChildClickListener((adapter, view, position) -> {
            final App_ app_ = (App_) adapter.getItem(position);
            if (view.getId() == R.id.item) {
                TextView install = view.findViewById(R.id.install);
                // Only the open, download and install labels trigger an action. While a percentage
                // is shown the click is ignored, so a running download is not started a second
                // time.
                if (install.getText().equals("打开") || install.getText().equals("下载") || install.getText().equals("安装")) {

                    if (Tool.isAppInstallen(context, app_.getPackage_name())) {
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage(app_.getPackage_name());
                        // The new-task flag is needed because the context is held only as a
                        // Context, not as an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        String fileBasePath = context.getExternalFilesDir(null) + "/Download/";
                        String localPath = fileBasePath + app_.getTitle() + ".apk";
                        File apkFile = new File(localPath);
                        File baseDir = new File(fileBasePath);
                        // Both paths must stay inside the Download folder: the final .apk path and
                        // the bare-title path passed as the download name. If either one escapes,
                        // the click does nothing.
                        if (!isInsideFolder(baseDir, apkFile)
                                || !isInsideFolder(baseDir, new File(fileBasePath + app_.getTitle()))) {
                            return;
                        }
                        if (apkFile.exists()) {
                            Tool.installAPK(context, apkFile);
                        } else {
                            apkFile.delete();
                            // Downloads into the Download folder under the bare title. Every
                            // callback below posts its UI work to the main looper.
                            DownloadUtil.get().download(
                                    app_.getDownurls(),
                                    fileBasePath,
                                    app_.getTitle(),
                                    new DownloadUtil.OnDownloadListener() {
                                        // Holds the last progress applied to the cell. Repeated
                                        // values from the downloader are skipped, so the cell is
                                        // rebound only when the percentage changes.
                                        int lastProgress = 0;

                                        @Override
                                        public void onDownloadSuccess(File file) {
                                            // Appending .apk makes the downloaded file match
                                            // apkFile, the path handed to the installer next. For
                                            // example, .../Download/Game becomes
                                            // .../Download/Game.apk.
                                            RxFileUtils.renameFile(file.getAbsolutePath(), file.getAbsolutePath() + ".apk");
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Tool.installAPK(context, apkFile);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onDownloading(int progress) {
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                            if (lastProgress != progress) {
                                                lastProgress = progress;
                                                app_.setProgress(progress);
                                                // Replacing the item at its position rebinds that
                                                // cell, so AppAdpter.convert shows the new
                                                // percentage, or the install label once progress
                                                // reaches 100.
                                                appAdpter.setData(position, app_);
                                                Log.e("》》》》", progress + "");
                                            }
                                            });


                                        }

                                        @Override
                                        public void onDownloadFailed(Exception e) {
                                            Log.e("Exception+++++", e.getMessage());
                                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Shows the exception message to the user from the
                                                    // main thread.
                                                    MyUtils.show(e.getMessage());
                                                }
                                            });

                                        }
                                    });
                        }
                    }
                }
            }
        });
        // Hands this category's apps to the nested grid after the click handler is already
        // attached.
        appAdpter.setNewInstance(item.getList());


        // Row views are recycled, so the decoration is added only the first time a RecyclerView is
        // bound. Adding it on every bind would stack the offsets and widen the spacing each time.
        if (recycler.getItemDecorationCount() == 0) {

            recycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    int spanSize = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize();//占总列数的个数
                    int spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();//所在列的位置
                    // Every cell gets 5dp below it. A cell that spans all columns gets no side
                    // offsets, and each of columns 0 to 3 gets 5dp on the left and right.
                    outRect.bottom = DensityUtils.dp2px(getContext(), 5.0F);
                    if (spanSize == gridLayoutManager.getSpanCount()) {
                        //占满整行，不设左右间距
                    } else {
                        //占总列数的一部分
                        switch (spanIndex) {
                            case 0://第一列
                                outRect.left = DensityUtils.dp2px(getContext(), 5.0F);
                                outRect.right = DensityUtils.dp2px(getContext(), 5.0F);
                                break;
                            case 1://第二列
                                outRect.left = DensityUtils.dp2px(getContext(), 5.0F);
                                outRect.right = DensityUtils.dp2px(getContext(), 5.0F);
                                break;
                            case 2://第三列
                                outRect.left = DensityUtils.dp2px(getContext(), 5.0F);
                                outRect.right = DensityUtils.dp2px(getContext(), 5.0F);
                                break;
                            case 3://第四列
                                outRect.left = DensityUtils.dp2px(getContext(), 5.0F);
                                outRect.right = DensityUtils.dp2px(getContext(), 5.0F);
                                break;
                        }
                    }
                }
            });
        }

    }


    /**
     * Same canonical-path containment check as in AppAdpter: the trailing separator prevents
     * prefix matches on sibling folders, and an IOException counts as outside.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds an OkHttp client whose interceptor replaces the User-Agent header of each request
     * with the device's default WebView user agent for the given context.
     */
    private static OkHttpClient getOkHttpClient(Context context) {
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                return chain.proceed(requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", WebSettings.getDefaultUserAgent(context)).build());
            }
        }).build();
    }

}
