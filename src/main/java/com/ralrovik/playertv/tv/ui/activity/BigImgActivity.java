/*
 * Shows a list of image URLs full screen, one PhotoView per ViewPager page. It reads the list and
 * the starting index from the extra model and keeps a one-based "n/total" title in step with the
 * visible page. A vertical SliderUtils slider is attached to the activity. The optional save
 * button first checks storage permissions, then finds the current page by its position tag and
 * writes its drawable to the media store as a bitmap. Static helpers also insert a video file into
 * the MediaStore and copy a file into an output stream.
 */
package com.ralrovik.playertv.tv.ui.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ralrovik.photoview.PhotoView;
import com.ralrovik.playertv.tv.R;
import com.ralrovik.playertv.tv.base.BaseActivity;
import com.ralrovik.playertv.tv.base.BaseViewModel;
import com.ralrovik.playertv.tv.databinding.ActivityBigImgBinding;
import com.ralrovik.playertv.tv.listener.ModelContext;
import com.ralrovik.uitis.LoadImageUtil;
import com.ralrovik.uitis.ToastUtils;
import com.komi.slider.SliderConfig;
import com.komi.slider.SliderUtils;
import com.komi.slider.position.SliderPosition;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class BigImgActivity extends BaseActivity<ActivityBigImgBinding, BaseViewModel> {
    private ArrayList<ImageView> mList = new ArrayList<>();
    /**
     * imgList and selectIndex come from the extra model. selectIndex then follows the pager and is
     * the tag saveImg looks up.
     */
    List<String> imgList;
    int selectIndex;
    private SliderConfig mConfig;

    @Override
    protected BaseViewModel createViewModel(LifecycleOwner owner, ModelContext modelContext) {
        // Returns null, so this screen runs with no view model, and nothing in the class reads
        // viewModel.
        return null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_big_img;
    }

    @Override
    protected void initView() {
        // With no extra model, or further down with an empty list, the method returns before the
        // pager gets an adapter and before the save button gets a listener.
        if (getExtraModel() == null) {
            return;
        }
        imgList = getExtraModel().list;
        selectIndex = getExtraModel().sign;
        if (imgList == null || imgList.size() <= 0) {
            return;
        }
        // The title is one-based: sign 2 in a list of 5 shows "3/5".
        databinding.topBar.setLeftText((selectIndex + 1) + "/" + imgList.size());
        initSilder();
        initViewPager();
        // This must follow initViewPager, because ViewPager ignores setCurrentItem while it has no
        // adapter, and the first image would show instead.
        setSelect(selectIndex);
        // The save button is shown only when the extra model's isCheck is set.
        databinding.tvSave.setVisibility(getExtraModel().isCheck ? View.VISIBLE : View.GONE);
        databinding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] strings = new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
                // The button asks for both storage permissions, and checkAPPPermission saves
                // straight away only if both are already granted.
                checkAPPPermission(strings);
            }
        });
    }

    private void initViewPager() {
        PagerAdapter mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // There is one page per URL. The list is read live, and ViewPager throws if its
                // count changes without notifyDataSetChanged.
                return imgList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(BigImgActivity.this);
                // the page's position, by which saveImg finds the shown image
                photoView.setTag(position);
                // Loads the URL with R.color.color_black_text as the last argument. saveImg treats
                // a drawable with no intrinsic size as not yet loaded.
                LoadImageUtil.getInstance().load(BigImgActivity.this, imgList.get(position), photoView, R.color.color_black_text);
                container.addView(photoView);
                mList.add(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity comparison
                // is enough.
                return view == object;
            }
        };
        databinding.viewpager.setAdapter(mAdapter);
        databinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectIndex equal to the visible page, so the title and saveImg's tag
                // lookup follow swipes.
                selectIndex = position;
                databinding.topBar.setLeftText((selectIndex + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initSilder() {
        // The slider is vertical, not limited to an edge, with a transparent secondary colour.
        mConfig = new SliderConfig.Builder()
                .secondaryColor(Color.TRANSPARENT)
                .position(SliderPosition.VERTICAL)
                .edge(false).build();
        SliderUtils.attachActivity(this, mConfig);
    }

    public void setSelect(int position) {
        databinding.viewpager.setCurrentItem(position);
    }

    /**
     * 保存视频到系统相册
     */
    public static boolean saveVideoToSystemAlbum(String videoPath, Context context) {
        try {
            ContentResolver resolver = context.getContentResolver();
            // Inserts a MediaStore video row describing the file, stamped with the current time in
            // milliseconds.
            ContentValues values = getVideoContentValues(new File(videoPath), System.currentTimeMillis());
            Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // Only when both the device and the app's target SDK are at Q or later are the bytes
            // copied into the new row's stream. Otherwise the row carries the DATA path from
            // getVideoContentValues.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                try {
                    OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                    // copyFile closes outputStream itself, on success and on failure alike.
                    if (!copyFile(videoPath, outputStream)) {
                        return false;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // Returns true once the insert, any copy and the broadcast complete. Returns false when
            // the copy fails or an exception reaches the outer catch.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static ContentValues getVideoContentValues(File file, long time) {
        // All three date columns get the same time. The MIME type is always video/mp4 whatever the
        // file holds, and SIZE is file.length(), which is 0 for a missing file.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.TITLE, file.getName());
        values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DATE_TAKEN, time);
        values.put(MediaStore.Video.Media.DATE_MODIFIED, time);
        values.put(MediaStore.Video.Media.DATE_ADDED, time);
        values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.Media.SIZE, file.length());
        return values;
    }

    /**
     * 拷贝文件到指定输出流中
     *
     * @param oldPath 原始路径
     */
    public static boolean copyFile(String oldPath, OutputStream outputStream) {
        // Both streams are closed on every path: a missing file, a failed read or write, or done.
        try (outputStream) {
            // Returns true only when the file exists and every chunk was written. A missing file
            // logs a warning and an exception logs an error, and both lead to false.
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inputStream = new FileInputStream(oldPath)) { //读入原文件
                    // Copies in chunks of up to 1444 bytes. A 3000-byte file typically reads as
                    // 1444, 1444 and 112, printing bytesum as 1444, 2888 and 3000.
                    byte[] buffer = new byte[1444];
                    int bytesum = 0;
                    int byteread;
                    while ((byteread = inputStream.read(buffer)) != -1) {
                        bytesum += byteread;
                        System.out.println(bytesum);
                        outputStream.write(buffer, 0, byteread);
                    }
                    inputStream.close();
                    outputStream.close();
                }
                return true;
            } else {
                Log.w("TAGTAG", String.format("文件(%s)不存在。", oldPath));
            }
        } catch (Exception e) {
            Log.e("TAGTAG", "复制单个文件操作出错");
            e.printStackTrace();
        }
        return false;
    }

    protected void checkAPPPermission(String[] permissions) {
        // Collects only the permissions not yet granted, but if any are missing it requests the
        // whole array with request code 1 and returns without saving.
        List<String> permis = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(context(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permis.add(permissions[i]);
            }
        }
        if (permis.size() > 0) {
            ActivityCompat.requestPermissions(context(), permissions, 1);
        } else {
            saveImg();
        }
    }

    /**
     * 保存当前显示的图片到系统相册
     */
    private void saveImg() {
        // The tag is the autoboxed Integer set in instantiateItem, and findViewWithTag matches by
        // equals, so the selected page is found while the pager holds it.
        View page = databinding.viewpager.findViewWithTag(selectIndex);
        Drawable drawable = page instanceof ImageView ? ((ImageView) page).getDrawable() : null;
        // a placeholder colour has no size: the picture is not loaded yet
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            ToastUtils.showToast(this, "图片未加载完成");
            return;
        }
        Bitmap bitmap;
        // A BitmapDrawable's bitmap is used as is, while any other drawable is drawn into a new
        // ARGB_8888 bitmap at its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Rect bounds = drawable.copyBounds();
            // The bounds are set to the bitmap size for drawing and then restored, so the drawable
            // on screen keeps its layout.
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
            drawable.setBounds(bounds);
        }
        // insertImage returns the new row's URI or null, which picks the toast. The title is
        // "img_" followed by the current time in milliseconds.
        String uri = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "img_" + System.currentTimeMillis(), null);
        ToastUtils.showToast(this, uri != null ? "已保存到相册" : "保存失败");
    }
}
