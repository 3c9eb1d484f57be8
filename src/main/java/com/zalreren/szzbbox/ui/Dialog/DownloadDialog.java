/*
 * Shows a bottom-anchored dialog with an app's logo and title. It then either installs an APK
 * already on disk or downloads one with DownloadUtil while a progress bar tracks the download.
 * initBottom configures the window, and initViews loads the image and starts the download, both
 * from onCreate, so the work begins when the dialog is first shown. Each DownloadUtil callback
 * posts to the main looper before it touches views, calls Tool.installAPK or dismisses. The dialog
 * closes itself after handing a file to the installer or after reporting a failure.
 */
package com.zalreren.szzbbox.ui.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.zalreren.szzbbox.R;
import com.zalreren.szzbbox.entity.App_;
import com.zalreren.szzbbox.utils.DensityUtils;
import com.zalreren.szzbbox.utils.DownloadUtil;
import com.zalreren.szzbbox.utils.MD5Utils;
import com.zalreren.szzbbox.utils.MyUtils;
import com.zalreren.szzbbox.utils.Tool;

import java.io.File;

public class DownloadDialog extends Dialog {

    ImageView image;
    TextView name;
    ProgressBar progressBar;
    TextView progressText;
    App_ app;
    Context context;

    public interface Callback{
        void complete(File file);

    }

    /**
     * Keeps the caller's context for Glide, the download directory and installing;
     * R.style.MyDialog supplies the dialog theme.
     */
    public DownloadDialog(Context context,App_ app) {
        super(context, R.style.MyDialog);
        this.app = app;
        this.context=context;
    }

    /**
     * initViews relies on setContentView having inflated download_dialog first; otherwise each
     * findViewById would return null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_dialog);
        initBottom();
        initViews();
    }

    /**
     * Anchors the dialog to the bottom at full screen width and content height. Both cancel flags
     * are off, so neither an outside tap nor Back can close it while the download runs.
     */
    private void initBottom() {
        Window window = getWindow();
        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏顶部状态栏
        window.setGravity(Gravity.BOTTOM);//显示在底部
        setCanceledOnTouchOutside(false); // 外部点击取消 否
        setCancelable(false);//取消key值返回

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.dialogWindowAnim); // 添加动画
    }

    @Override
    public void show() {
        super.show();
    }

    private void initViews() {
        image = findViewById(R.id.image);
        name = findViewById(R.id.name);
        progressBar = findViewById(R.id.progressBar);
        progressText = findViewById(R.id.Progress);

        // Crops the logo to fill the view, then rounds its corners by 12 dp converted to pixels,
        // and cross-fades it in over 300 ms.
        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(getContext(), 12)));
        Glide.with(context).load(app.getLogo()).apply(RequestOptions.bitmapTransform(multi)).transition(DrawableTransitionOptions
                .with(new DrawableCrossFadeFactory.Builder(300)
                        .setCrossFadeEnabled(true)
                        .build())).into(image);
        name.setText(app.getTitle());

        String path = context.getExternalFilesDir(null)+"/Download/";//下载目录
        // The file name depends only on the title, so the same title always maps to the same file;
        // a title whose digest is d gives <externalFilesDir>/Download/d.apk.
        String newPath = path+ MD5Utils.digest(app.getTitle())+".apk";
        File apkFile = new File(newPath);
        // A file left by an earlier download is installed directly and no network request is made.
        if (apkFile.exists()) {
            Tool.installAPK(context,apkFile);
            // dismiss is posted rather than called, so it runs on the main thread after the
            // current message, here onCreate, has finished.
            new Handler(Looper.getMainLooper()).post(this::dismiss);
        } else {
            // The directory and the file name are passed separately; on success the listener
            // receives the resulting File, which is installed.
            DownloadUtil.get().download(app.getDownurls(),path,MD5Utils.digest(app.getTitle())+".apk", new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(File file) {
                    new Handler(Looper.getMainLooper()).post(()->{
                        Tool.installAPK(context,file);
                        dismiss();
                    });
                }

                @Override
                public void onDownloading(int progress) {
                    Log.e("progress+++++","%"+progress);
                    // Each progress value is shown as a percent and mirrored on the bar, e.g. 42
                    // becomes the text "42%" and bar progress 42.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            progressText.setText(progress+"%");
                            progressBar.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    Log.e("Exception+++++",e.getMessage());
                    // The exception message is shown to the user and the dialog then closes, since
                    // the user cannot cancel it.
                    new Handler(Looper.getMainLooper()).post(()->{
                        MyUtils.show(e.getMessage());
                        dismiss();
                    });
                }
            });
        }
    }

}
