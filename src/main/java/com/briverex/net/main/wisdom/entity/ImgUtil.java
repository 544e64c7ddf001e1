/*
 * Image helpers: launching the system crop activity for a chosen image, saving Bitmaps as
 * timestamped PNG files, and correcting a photo's orientation. toCrop first copies the source
 * image into the MediaStore and records the resulting URI in the shared static fileUri. It then
 * sends the crop intent with that copy on devices whose model contains "Nexus", and with the
 * original URI elsewhere; the crop result returns to the activity under request code 1004. The
 * saveImg overloads differ only in target folder and quality, and checkRotate uses the first one
 * to store a re-oriented copy. Caught I/O exceptions are printed, not thrown, so callers must
 * check the returned path themselves.
 */
package com.briverex.net.main.wisdom.entity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.briverex.net.base.MyApplication;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.utils.PathConstant;
import com.briverex.net.utils.StrUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImgUtil {

    /**
     * Overwritten by every toCrop call with the MediaStore copy, or with the input URI when
     * copying failed; being static, it is shared by all callers, so a later call replaces the
     * value an earlier one left.
     */
    public static Uri fileUri;
    /**
     * 按1:1比例裁剪
     * @param mUri
     * @param activity
     */
    public static void toCrop(Uri mUri, Activity activity){
        // Diagnostic log only; nothing below uses this value.
        Log.d("TAG", "版本号" + MyApplication.getInstance().getRelease());
        String photoPath="";
        try {
            // Decodes the whole image and re-inserts it into the MediaStore to get a content URI
            // for the crop activity; insertImage returns null when the insert fails.
            Bitmap photo = MediaStore.Images.Media.getBitmap( activity. getContentResolver(),mUri);
            photoPath = MediaStore.Images.Media.insertImage(activity. getContentResolver(), photo, "", "");

        }catch (IOException e){
            e.printStackTrace();
        }

        // If getBitmap or insertImage failed, photoPath is still "" or null and the caller's
        // URI is kept; only the Nexus branch uses it.
        fileUri = TextUtils.isEmpty(photoPath) ? mUri : Uri.parse(photoPath);
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");

        // Only Nexus models (see isPhone) are given the MediaStore copy; other devices receive the
        // caller's URI, even though fileUri was still updated for them.
        if( isPhone()) {
            intent.setDataAndType(fileUri, "image/*");
        }else{

            intent.setDataAndType(mUri, "image/*");
        }


        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX",1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        // return-data asks the crop activity to put the cropped bitmap in the result Intent's
        // extras rather than write it to a file.
        intent.putExtra("return-data", true);
        // Both overloads use request code 1004, so onActivityResult cannot tell them apart by
        // code.
        activity.startActivityForResult(intent, 1004);
    }

    /**
     * Same flow as the 1:1 overload, but x and y set both the aspect ratio and the output size in
     * pixels; for example, 300 and 200 give a 3:2 crop returned at 300x200.
     */
    public static void toCrop(Uri mUri, Activity activity,int x , int y){
        String photoPath="";
        try {
            Bitmap photo = MediaStore.Images.Media.getBitmap( activity. getContentResolver(),mUri);
            photoPath = MediaStore.Images.Media.insertImage(activity. getContentResolver(), photo, "", "");

        }catch (IOException e){
            e.printStackTrace();
        }

        fileUri = TextUtils.isEmpty(photoPath) ? mUri : Uri.parse(photoPath);
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        if( isPhone()) {
            intent.setDataAndType(fileUri, "image/*");
        }else{

            intent.setDataAndType(mUri, "image/*");
        }


        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX",x);
        intent.putExtra("aspectY", y);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", x);
        intent.putExtra("outputY", y);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, 1004);
    }


    /**
     * Returns the device model name from Build.MODEL, not an OS release.
     */
    public static String getRelease(){
        return Build.MODEL;
    }
    public static boolean isPhone(){
        // Case-sensitive substring test, so a model such as "Nexus 5" matches.
        return getRelease().contains("Nexus");

    }
    /**
     * @param bitmap
     * 保存文件到指定路径
     */
    public static String saveImg(Bitmap bitmap) {
        String fileName ="" ;
        FileOutputStream out = null;
        try {
            File dir = new File(PathConstant.PHOTO_PATH);
            // The mkdirs result is ignored; if the folder cannot be created, opening the stream
            // below fails and its exception is caught.
            dir.mkdirs();
            SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            // 获取系统时间
            Date date = new Date();
            // The pattern gives a 17-digit millisecond stamp followed by "_s.png"; PHOTO_PATH is
            // concatenated directly, so it has to end with a path separator.
            fileName = PathConstant.PHOTO_PATH + format.format(date) + "_s.png";
            out = new FileOutputStream(fileName);
            // PNG is lossless and ignores the quality argument, so 100 has no effect on the
            // output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when compress throws; an error on close is only printed.
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returns the path even if the file could not be opened or written.
        return fileName;
    }
    /**
     * @param bitmap
     * 保存文件到指定路径
     */
    public static String saveImg(Bitmap bitmap,int quality) {
        String fileName ="" ;
        FileOutputStream out = null;
        try {
            File dir = new File(PathConstant.PHOTO_PATH);
            dir.mkdirs();
            SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            // 获取系统时间
            Date date = new Date();
            fileName = PathConstant.PHOTO_PATH + format.format(date) + "_s.png";
            out = new FileOutputStream(fileName);
            // Because PNG ignores quality, this overload writes the same file content as
            // saveImg(Bitmap).
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }

    /**
     * @param bitmap
     * 保存文件到缓存目录下的photo文件夹
     */
    public static String saveImg(Context ctx,Bitmap bitmap,int quality) {
        String fileName ="" ;
        FileOutputStream out = null;
        try {
            // Writes under the app cache directory instead of PathConstant.PHOTO_PATH, so these files
            // can be cleared with the cache.
            File dir = new File(LUtils.getCacheDir(ctx),"photo");
            dir.mkdirs();
            SimpleDateFormat format=new SimpleDateFormat("yyyyMMddHHmmssSSS");
            // 获取系统时间
            Date date = new Date();
            // Unlike the PHOTO_PATH overloads, the separator is added here explicitly between the
            // folder and the name.
            fileName = dir.getAbsolutePath() + File.separator + format.format(date) + "_s.png";
            out = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if(out != null){
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return fileName;
    }
    /**
     * Reads the EXIF rotation through StrUtil and returns fileName unchanged when the degree is 0
     * or the corrected copy was not written; otherwise it returns the path of the rotated copy.
     */
    public static String  checkRotate(String fileName){
        File myCaptureFile = new File(fileName);
        int degree = StrUtil.readPictureDegree(myCaptureFile.getAbsolutePath());
        if(degree!=0){
            BitmapFactory.Options opts=new BitmapFactory.Options();// 缩小采样
            // inSampleSize 4 decodes at a quarter of each dimension, so a 4000x3000 photo becomes
            // 1000x750, and the corrected copy is smaller than the original.
            opts.inSampleSize=4;
            Bitmap cameraBitmap = BitmapFactory.decodeFile(fileName, opts);
            // 按照片的旋转角度纠正方向
            cameraBitmap = StrUtil.rotaingImageView(degree, cameraBitmap);
            // The corrected image goes to a new file in PathConstant.PHOTO_PATH, and that path
            // replaces fileName once the file is written; the original file is left untouched.
            String rotated = saveImg( cameraBitmap);
            if (new File(rotated).isFile()) {
                fileName = rotated;
            }
            // Frees the rotated bitmap's pixel memory once the PNG has been written, so the
            // returned path is the only result kept.
            cameraBitmap.recycle();
        }
        return fileName;
    }

}
