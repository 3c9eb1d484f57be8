/*
 * Grid adapter that binds one downloadable app per cell: its title, a rounded logo and an action
 * label. convert picks the label in a fixed order: first whether the package is installed, then
 * whether an APK named after the title exists under the app's external Download folder, and last
 * the item's progress value, which the parent list updates while a download runs.
 */
package com.zalreren.szzbbox.adapter;

import android.content.Context;
import android.util.Log;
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
import com.zalreren.szzbbox.utils.Tool;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;
import java.io.IOException;

public class AppAdpter extends BaseQuickAdapter<App_, BaseViewHolder> {
    Context context;

    public AppAdpter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, App_ item) {
        helper.setText(R.id.game_name, item.getTitle());
        ProgressBar progressBar = helper.getView(R.id.progressBar);
        TextView install = helper.getView(R.id.install);
        // An installed package wins over any download state, so the cell shows the open label
        // ("打开") on the open background with white text.
        if (Tool.isAppInstallen(context, item.getPackage_name())) {
            install.setText("打开");
            install.setBackground(context.getDrawable(R.drawable.download_open));
            install.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            install.setTextColor(context.getResources().getColor(R.color.c_3D7EFF));
            // The APK path is built from the title, so the canonical-path check below stops a
            // title such as ../x from pointing outside the Download folder.
            String fileBasePath = context.getExternalFilesDir(null) + "/Download/";
            String localPath = fileBasePath + item.getTitle() + ".apk";
            File file = new File(localPath);
            if (isInsideFolder(new File(fileBasePath), file) && file.exists()) {
                helper.setText(R.id.install, "安装");
                install.setBackground(context.getDrawable(R.drawable.download));
            } else {
                // Progress 0 means no download has started and shows the download label. 100 means
                // it has finished and shows the install label. A value in between, such as 42,
                // shows "42%" and fills the progress bar to 42.
                if (item.getProgress() == 0) {
                    helper.setText(R.id.install, "下载");
                } else if (item.getProgress() == 100) {
                    helper.setText(R.id.install, "安装");
                    install.setBackground(context.getDrawable(R.drawable.download));
                } else {
                    helper.setText(R.id.install, item.getProgress() + "%");
                    progressBar.setProgress(item.getProgress());
                    Log.e("hjw", item.getProgress() + "%");
                }
            }
        }

        MultiTransformation multi = new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DensityUtils.dp2px(getContext(), 12.0F)));    //以图片中心为中心裁剪，再加圆角
        Glide.with(context).load(item.getLogo())
                .apply(RequestOptions.bitmapTransform(multi))
                .transition(DrawableTransitionOptions.with(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()))  //淡入淡出
                .into((ImageView) helper.getView(R.id.game));
    }

    /**
     * Compares canonical paths with a trailing separator, so /data/Download does not count as
     * containing /data/Downloads/a.apk. Any IOException raised while resolving a path yields
     * false.
     */
    private static boolean isInsideFolder(File base, File file) {
        try {
            String basePath = base.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
