/*
 * Compresses the pictures PictureSelector picked, through Luban, and answers PictureSelector per
 * source. Three listeners take part: the rename listener names each output file, the filter
 * decides which sources Luban works on, and the compress listener maps Luban's success and error
 * callbacks onto PictureSelector's key/value callback. launch() starts the work, and results come
 * back through the compress listener one source at a time.
 */
package com.cybevio.zhuandian.view;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * PictureSelector's compress step, done by Luban. Pictures under 100 KB, GIFs and web addresses are
 * passed on as they are; each source is answered with its compressed file's path, or with null
 * when compression failed, in which case PictureSelector keeps the original.
 */
public class ImageCompressEngine implements CompressFileEngine {

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
        Luban.with(context)
                .load(source)
                .ignoreBy(100)
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Keeps the source's extension when its last path segment has one.
                        int dot = filePath.lastIndexOf(".");
                        // Checking the dot against the last slash stops a dot in a folder name
                        // from counting: "/a.b/photo" has its dot at 2 and slash at 4, so it gets
                        // ".jpg", while "/x/p.png" keeps ".png". A path with no dot gives -1 and
                        // also gets ".jpg".
                        boolean hasExtension = dot > filePath.lastIndexOf("/");
                        String postfix = hasExtension ? filePath.substring(dot) : ".jpg";
                        // The output name comes from DateUtils.getCreateFileName with the CMP_
                        // prefix, followed by the kept extension.
                        return DateUtils.getCreateFileName("CMP_") + postfix;
                    }
                })
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Returning true means compress: web addresses and GIF URLs return false
                        // and are handed on untouched.
                        return !PictureMimeType.isHasHttp(path) && !PictureMimeType.isUrlHasGif(path);
                    }
                })
                .setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        // With no callback the results are dropped.
                        if (call != null) {
                            // The key is the source string Luban reports, and the value is the
                            // compressed file's absolute path.
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // A null value is how failure reaches PictureSelector.
                            call.onCallback(source, null);
                        }
                    }
                })
                .launch();
    }
}
