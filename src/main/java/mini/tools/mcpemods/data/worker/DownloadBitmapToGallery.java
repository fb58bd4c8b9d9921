/*
 * Runs as a WorkManager job that turns a cached skin image into a preview picture and saves the
 * skin to the shared gallery. doWork decodes the skin from the app cache and picks one of four
 * crop-and-compose paths by texture width and an overlay check. It then joins an enlarged
 * composite, an avatar and a converted render into one ARGB_4444 preview. The decoded skin is
 * written as a PNG: through a public file and a FileProvider uri before Android Q, and through a
 * pending MediaStore entry from Q on. On success, showSavedNotification posts notification 441
 * with the preview as its large icon, and buildUriData packs the saved uri as the worker's output.
 */
package mini.tools.mcpemods.data.worker;

import app.ads.DeviceTypeHelper;
import app.ads.ThreadFrameAdapter;
import app.ads.LayoutHelpers;

import app.android.support.ChannelSupport;

import app.android.AndroidApiCompat;
import app.android.MediaScanListener;
import app.android.NotificationHelper;

import skin.convert.SkinConverter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import mini.tools.mcpemods.R;

/**
 * Expects the input keys "name" and "timestamp" and a decodable cachesource.png in the cache
 * directory before the job runs. A missing key reads as null, and "+" concatenation shows it as
 * the text "null" in the notification title.
 */
public class DownloadBitmapToGallery extends Worker {

    public DownloadBitmapToGallery(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Stores the uri's string form under "uriString", which is the key a reader of this worker's
     * output must use. toByteArrayInternal serializes the Data once and its bytes are discarded;
     * the call matters only for the IllegalStateException it raises when the serialized form
     * exceeds WorkManager's Data size limit.
     */
    public static Data buildUriData(Uri uri) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("uriString", uri.toString());
        Data data = new Data(dataMap);
        Data.toByteArrayInternal(data);
        return data;
    }

    /**
     * Posts a notification that opens sharedUri with ACTION_VIEW when tapped and dismisses itself
     * on tap. It is static and takes its Context as a parameter; bmp becomes the large icon and is
     * not recycled here.
     */
    public static void showSavedNotification(Bitmap bmp, String skinName, Uri sharedUri, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The read grant lets the app that handles the view read a MediaStore or FileProvider
        // content uri without holding its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setData(sharedUri);
        int currentApiVersion = Build.VERSION.SDK_INT;
        // FLAG_CANCEL_CURRENT drops any earlier matching PendingIntent with request code 0, so a
        // tap opens the newest uri. FLAG_IMMUTABLE is required when targeting Android 12 and
        // above.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 (O). Calling createNotificationChannel
        // again for an existing channel id leaves the user's settings for that channel in place.
        if (currentApiVersion >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare();
            NotificationChannel mChannel = NotificationHelper.createNamedChannel(context.getString(R.string.app_name));
            AndroidApiCompat.disableChannelSound(mChannel);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The builder posts on channel id "mcpe_mods". On API 26 and above the notification shows
        // only if a channel with that id exists, so the channel created above must carry it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "mcpe_mods");
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);
        // In doWork, bmp is the composed preview, not the file that was saved.
        builder.setLargeIcon(bmp);
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);
        builder.setContentTitle(context.getString(R.string.notify_skin_saved) + " " + skinName);
        builder.setContentText(context.getString(R.string.skin_saved_notify));
        // doWork cancels this same id, 441, on a decode failure. Posting under it replaces any
        // notification already showing with that id instead of adding a second one.
        notificationManager.notify(441, builder.build());
    }

    /**
     * Runs synchronously on WorkManager's background thread. Every return is either a Failure or a
     * Success carrying the saved uri; no path asks for a retry, so a failed save is not
     * rescheduled.
     */
    @Override
    public final Result doWork() {
        String skinName = getInputData().getString("name");
        String skinTimestamp = getInputData().getString("timestamp");
        // Because the name is fixed, only one cached skin exists at a time, and this job saves
        // whatever last wrote cachesource.png.
        File file = new File(getApplicationContext().getCacheDir(), "cachesource.png");
        String path = file.getPath();
        Bitmap bmp = BitmapFactory.decodeFile(path);
        // decodeFile returns null when the cached file is missing or cannot be decoded; the
        // "Downloading..." notification 441 is then taken down. The other Failures are a picture
        // that cannot be created or written.
        if (bmp == null) {
            ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(441);
            return new Result.Failure();
        }
        // A classic half-height skin is brought to the full layout first, since the checks below
        // read its lower rows.
        if (SkinConverter.isHalfSized(bmp)) bmp = SkinConverter.expandLimbs(bmp);
        // After any of the four branches below, avatarBmp holds the avatar with the enlarged
        // composite appended. part1 is reused later for the converted render.
        Bitmap avatarBmp;
        Bitmap part1;
        // 128px wide skins use doubled texture coordinates
        if (bmp.getWidth() >= 128) {
            // hasHatLayer128 picks the layout whose pieces are all 8 or 16 wide. The other 128
            // branch uses four 6-wide pieces.
            boolean hasWideArms = SkinConverter.hasHatLayer128(bmp);
            if (hasWideArms) {
                // All crops are 8 or 16 wide and 24 tall, double the 4/8×12 pieces of the 64-pixel
                // branches. Rows reach 104 + 24 = 128, so bmp must be at least 128 tall, or
                // createBitmap throws IllegalArgumentException.
                Bitmap rightLeg = Bitmap.createBitmap(bmp, 72, 104, 8, 24);
                Bitmap leftLeg = Bitmap.createBitmap(bmp, 88, 40, 8, 24);
                Bitmap body = Bitmap.createBitmap(bmp, 40, 40, 16, 24);
                Bitmap rightArm = Bitmap.createBitmap(bmp, 40, 104, 8, 24);
                Bitmap headLeft = Bitmap.createBitmap(bmp, 8, 40, 8, 24);
                Bitmap leftLegOverlay = Bitmap.createBitmap(bmp, 104, 104, 8, 24);
                Bitmap headRight = Bitmap.createBitmap(bmp, 88, 72, 8, 24);
                Bitmap bodyOverlay = Bitmap.createBitmap(bmp, 40, 72, 16, 24);
                Bitmap rightArmOverlay = Bitmap.createBitmap(bmp, 8, 104, 8, 24);
                Bitmap leftArmOverlay = Bitmap.createBitmap(bmp, 8, 72, 8, 24);
                // 8 + 8 + 16 = 32 wide by 24 + 24 = 48 tall, which gives two stacked rows, each 24
                // tall.
                int width = rightLeg.getWidth() + leftLeg.getWidth() + body.getWidth();
                int height = rightLeg.getHeight() + rightArm.getHeight();
                // Copy the base layer parts, then the overlay parts over non-transparent pixels
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Top row x 0..7 takes leftLeg's pixels (bmp 88,40). rightLeg has the same 8×24
                // size and only sets the loop bounds.
                for (int i = 0; i < rightLeg.getWidth(); i++) {
                    for (int j = 0; j < rightLeg.getHeight(); j++) {
                        b.setPixel(i, j, leftLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < body.getWidth(); i++) {
                    for (int j = 0; j < body.getHeight(); j++) {
                        b.setPixel(rightLeg.getWidth() + i, j, body.getPixel(i, j));
                    }
                }
                // Top row x 24..31 takes rightLeg's pixels (bmp 72,104). Together with the body at
                // x 8..23, this fills the full 32-pixel row.
                for (int i = 0; i < leftLeg.getWidth(); i++) {
                    for (int j = 0; j < leftLeg.getHeight(); j++) {
                        b.setPixel(rightLeg.getWidth() + body.getWidth() + i, j, rightLeg.getPixel(i, j));
                    }
                }
                // Bottom row (y 24..47), x 8..15, takes headLeft (bmp 8,40). Columns 0..7 and
                // 24..31 of this row are never written and stay transparent, since a new ARGB_8888
                // bitmap starts all zero.
                for (int i = 0; i < rightArm.getWidth(); i++) {
                    for (int j = 0; j < rightArm.getHeight(); j++) {
                        b.setPixel(rightLeg.getWidth() + i, body.getHeight() + j, headLeft.getPixel(i, j));
                    }
                }
                for (int i = 0; i < headLeft.getWidth(); i++) {
                    for (int j = 0; j < headLeft.getHeight(); j++) {
                        b.setPixel(rightLeg.getWidth() + rightArm.getWidth() + i, body.getHeight() + j, rightArm.getPixel(i, j));
                    }
                }
                // Overlay pass: a pixel is copied only when its packed ARGB value is not exactly
                // 0. Fully transparent black is skipped, but any other value overwrites the base,
                // even one with zero alpha and nonzero colour bits.
                for (int i = 0; i < headRight.getWidth(); i++) {
                    for (int j = 0; j < headRight.getHeight(); j++) {
                        if (headRight.getPixel(i, j) != 0)
                            b.setPixel(i, j, headRight.getPixel(i, j));
                    }
                }
                // bodyOverlay lands at x 8..23. It is offset by leftLegOverlay's width of 8, the
                // same width rightLeg has in the base pass.
                for (int i = 0; i < bodyOverlay.getWidth(); i++) {
                    for (int j = 0; j < bodyOverlay.getHeight(); j++) {
                        if (bodyOverlay.getPixel(i, j) != 0)
                            b.setPixel(leftLegOverlay.getWidth() + i, j, bodyOverlay.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftLegOverlay.getWidth(); i++) {
                    for (int j = 0; j < leftLegOverlay.getHeight(); j++) {
                        if (leftLegOverlay.getPixel(i, j) != 0)
                            b.setPixel(rightLeg.getWidth() + body.getWidth() + i, j, leftLegOverlay.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArmOverlay.getWidth(); i++) {
                    for (int j = 0; j < leftArmOverlay.getHeight(); j++) {
                        if (leftArmOverlay.getPixel(i, j) != 0)
                            b.setPixel(rightLeg.getWidth() + i, body.getHeight() + j, leftArmOverlay.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightArmOverlay.getWidth(); i++) {
                    for (int j = 0; j < rightArmOverlay.getHeight(); j++) {
                        if (rightArmOverlay.getPixel(i, j) != 0)
                            b.setPixel(rightLeg.getWidth() + rightArm.getWidth() + i, body.getHeight() + j, rightArmOverlay.getPixel(i, j));
                    }
                }
                // The ten crops are not read again. Recycling frees their pixel memory at once
                // instead of waiting for garbage collection.
                rightLeg.recycle();
                leftLeg.recycle();
                body.recycle();
                rightArm.recycle();
                headLeft.recycle();
                leftLegOverlay.recycle();
                headRight.recycle();
                bodyOverlay.recycle();
                leftArmOverlay.recycle();
                rightArmOverlay.recycle();
                // Scales ×9 with filtering off, so each source pixel becomes a hard-edged 9×9
                // block: 32×48 becomes 288×432.
                part1 = Bitmap.createScaledBitmap(b, b.getWidth() * 9, b.getHeight() * 9, false);
                // The avatar is built from the whole skin and the enlarged composite is appended
                // with the Legacy variant. This file uses that variant only in the two
                // overlay-check branches.
                avatarBmp = SkinConverter.buildAvatar128(bmp);
                avatarBmp = SkinConverter.appendScaledPartLegacy(avatarBmp, part1);
                // b and part1 are recycled right after appending, so nothing below may read them.
                // part1 is reassigned before its next use.
                b.recycle();
                part1.recycle();
            } else {
                // rightLeg, leftLeg, leftLegOverlay and headRight are only 6 wide here, against 8
                // in the other branch. The remaining crops keep the same sizes.
                Bitmap rightLeg = Bitmap.createBitmap(bmp, 88, 40, 6, 24);
                Bitmap leftLeg = Bitmap.createBitmap(bmp, 72, 104, 6, 24);
                Bitmap body = Bitmap.createBitmap(bmp, 40, 40, 16, 24);
                Bitmap rightArm = Bitmap.createBitmap(bmp, 40, 104, 8, 24);
                Bitmap headLeft = Bitmap.createBitmap(bmp, 8, 40, 8, 24);
                Bitmap leftLegOverlay = Bitmap.createBitmap(bmp, 88, 72, 6, 24);
                Bitmap headRight = Bitmap.createBitmap(bmp, 104, 104, 6, 24);
                Bitmap bodyOverlay = Bitmap.createBitmap(bmp, 40, 72, 16, 24);
                Bitmap rightArmOverlay = Bitmap.createBitmap(bmp, 8, 104, 8, 24);
                Bitmap leftArmOverlay = Bitmap.createBitmap(bmp, 8, 72, 8, 24);
                // The width comes from the 8-wide rightArm and headLeft, so the canvas stays 32×48
                // even though four pieces are narrower.
                int width = rightArm.getWidth() + headLeft.getWidth() + body.getWidth();
                int height = rightLeg.getHeight() + rightArm.getHeight();
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                for (int i = 0; i < rightLeg.getWidth(); i++) {
                    for (int j = 0; j < rightLeg.getHeight(); j++) {
                        // rightLeg is shifted 2 to the right, so it fills x 2..7 of the 8-wide
                        // first column and leaves x 0..1 transparent.
                        b.setPixel(i + 2, j, rightLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < body.getWidth(); i++) {
                    for (int j = 0; j < body.getHeight(); j++) {
                        // The other pieces get their columns from DeviceTypeHelper.getScaledWidth.
                        // Each call passes a neighbouring piece, the loop index and the same
                        // offset 2 used for rightLeg.
                        b.setPixel(DeviceTypeHelper.getScaledWidth(rightLeg, i, 2), j, body.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftLeg.getWidth(); i++) {
                    for (int j = 0; j < leftLeg.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(body, leftLeg.getWidth() + i, 2), j, leftLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < headLeft.getWidth(); i++) {
                    for (int j = 0; j < headLeft.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(rightLeg, i, 2), body.getHeight() + j, headLeft.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightArm.getWidth(); i++) {
                    for (int j = 0; j < rightArm.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(headLeft, rightLeg.getWidth() + i, 2), body.getHeight() + j, rightArm.getPixel(i, j));
                    }
                }
                // leftLegOverlay uses the same +2 shift as rightLeg, so it lies over that piece.
                for (int i = 0; i < leftLegOverlay.getWidth(); i++) {
                    for (int j = 0; j < leftLegOverlay.getHeight(); j++) {
                        if (leftLegOverlay.getPixel(i, j) != 0)
                            b.setPixel(i + 2, j, leftLegOverlay.getPixel(i, j));
                    }
                }
                for (int i = 0; i < bodyOverlay.getWidth(); i++) {
                    for (int j = 0; j < bodyOverlay.getHeight(); j++) {
                        if (bodyOverlay.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(leftLegOverlay, i, 2), j, bodyOverlay.getPixel(i, j));
                    }
                }
                for (int i = 0; i < headRight.getWidth(); i++) {
                    for (int j = 0; j < headRight.getHeight(); j++) {
                        if (headRight.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(bodyOverlay, rightLeg.getWidth() + i, 2), j, headRight.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArmOverlay.getWidth(); i++) {
                    for (int j = 0; j < leftArmOverlay.getHeight(); j++) {
                        if (leftArmOverlay.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(rightLeg, i, 2), body.getHeight() + j, leftArmOverlay.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightArmOverlay.getWidth(); i++) {
                    for (int j = 0; j < rightArmOverlay.getHeight(); j++) {
                        if (rightArmOverlay.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(headLeft, rightLeg.getWidth() + i, 2), body.getHeight() + j, rightArmOverlay.getPixel(i, j));
                    }
                }
                rightLeg.recycle();
                leftLeg.recycle();
                body.recycle();
                rightArm.recycle();
                headLeft.recycle();
                leftLegOverlay.recycle();
                headRight.recycle();
                bodyOverlay.recycle();
                rightArmOverlay.recycle();
                leftArmOverlay.recycle();
                // Again ×9, from 32×48 to 288×432. This branch appends with appendScaledPart
                // rather than the Legacy variant.
                part1 = Bitmap.createScaledBitmap(b, b.getWidth() * 9, b.getHeight() * 9, false);
                avatarBmp = SkinConverter.buildAvatar128(bmp);
                avatarBmp = SkinConverter.appendScaledPart(avatarBmp, part1);
                b.recycle();
                part1.recycle();
            }
        } else {
            // Below 128 wide the crops use the 64-pixel layout. hasHatLayer chooses between pieces
            // that are all 4 or 8 wide and a layout with four 3-wide pieces.
            boolean hasHatLayer = SkinConverter.hasHatLayer(bmp);
            if (hasHatLayer) {
                // bmp is already at the full layout, so expandBmp is bmp itself. Recycling expandBmp
                // would destroy the source still used below.
                Bitmap expandBmp = bmp;
                // Crops reach rows up to 52 + 12 = 64, so bmp must be at least 64 tall here, or
                // createBitmap throws IllegalArgumentException.
                Bitmap leftLeg = Bitmap.createBitmap(expandBmp, 36, 52, 4, 12);
                Bitmap rightLeg = Bitmap.createBitmap(expandBmp, 44, 20, 4, 12);
                Bitmap body = Bitmap.createBitmap(expandBmp, 20, 20, 8, 12);
                Bitmap rightArm = Bitmap.createBitmap(expandBmp, 20, 52, 4, 12);
                Bitmap leftArm = Bitmap.createBitmap(expandBmp, 4, 20, 4, 12);
                Bitmap leftArmFront = Bitmap.createBitmap(expandBmp, 52, 52, 4, 12);
                Bitmap rightLegFront = Bitmap.createBitmap(expandBmp, 44, 36, 4, 12);
                Bitmap bodyBack = Bitmap.createBitmap(expandBmp, 20, 36, 8, 12);
                Bitmap leftArmBack = Bitmap.createBitmap(expandBmp, 4, 52, 4, 12);
                Bitmap leftLegFront = Bitmap.createBitmap(expandBmp, 4, 36, 4, 12);
                // 4 + 4 + 8 = 16 wide by 12 + 12 = 24 tall.
                int width = leftLeg.getWidth() + rightLeg.getWidth() + body.getWidth();
                int height = leftLeg.getHeight() + rightArm.getHeight();
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Top row: x 0..3 takes rightLeg (bmp 44,20), x 4..11 takes body, and x 12..15
                // takes leftLeg (bmp 36,52). The bottom row then fills only x 4..11, from leftArm
                // and rightArm.
                for (int i = 0; i < leftLeg.getWidth(); i++) {
                    for (int j = 0; j < leftLeg.getHeight(); j++) {
                        b.setPixel(i, j, rightLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < body.getWidth(); i++) {
                    for (int j = 0; j < body.getHeight(); j++) {
                        b.setPixel(leftLeg.getWidth() + i, j, body.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightLeg.getWidth(); i++) {
                    for (int j = 0; j < rightLeg.getHeight(); j++) {
                        b.setPixel(leftLeg.getWidth() + body.getWidth() + i, j, leftLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightArm.getWidth(); i++) {
                    for (int j = 0; j < rightArm.getHeight(); j++) {
                        b.setPixel(leftLeg.getWidth() + i, body.getHeight() + j, leftArm.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArm.getWidth(); i++) {
                    for (int j = 0; j < leftArm.getHeight(); j++) {
                        b.setPixel(leftLeg.getWidth() + rightArm.getWidth() + i, body.getHeight() + j, rightArm.getPixel(i, j));
                    }
                }
                // The overlays use the same nonzero test. rightLegFront, bodyBack and leftArmFront
                // cover the top row; leftLegFront and leftArmBack cover bottom x 4..11.
                for (int i = 0; i < rightLegFront.getWidth(); i++) {
                    for (int j = 0; j < rightLegFront.getHeight(); j++) {
                        if (rightLegFront.getPixel(i, j) != 0)
                            b.setPixel(i, j, rightLegFront.getPixel(i, j));
                    }
                }
                // bodyBack is offset by leftArmFront's width, 4, which equals leftLeg's width in
                // the base pass.
                for (int i = 0; i < bodyBack.getWidth(); i++) {
                    for (int j = 0; j < bodyBack.getHeight(); j++) {
                        if (bodyBack.getPixel(i, j) != 0)
                            b.setPixel(leftArmFront.getWidth() + i, j, bodyBack.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArmFront.getWidth(); i++) {
                    for (int j = 0; j < leftArmFront.getHeight(); j++) {
                        if (leftArmFront.getPixel(i, j) != 0)
                            b.setPixel(leftLeg.getWidth() + body.getWidth() + i, j, leftArmFront.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftLegFront.getWidth(); i++) {
                    for (int j = 0; j < leftLegFront.getHeight(); j++) {
                        if (leftLegFront.getPixel(i, j) != 0)
                            b.setPixel(leftLeg.getWidth() + i, body.getHeight() + j, leftLegFront.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArmBack.getWidth(); i++) {
                    for (int j = 0; j < leftArmBack.getHeight(); j++) {
                        if (leftArmBack.getPixel(i, j) != 0)
                            b.setPixel(leftLeg.getWidth() + rightArm.getWidth() + i, body.getHeight() + j, leftArmBack.getPixel(i, j));
                    }
                }
                leftLeg.recycle();
                rightLeg.recycle();
                body.recycle();
                rightArm.recycle();
                leftArm.recycle();
                leftArmFront.recycle();
                rightLegFront.recycle();
                bodyBack.recycle();
                leftLegFront.recycle();
                leftArmBack.recycle();
                // 16×24 becomes 144×216 with hard pixel edges.
                part1 = Bitmap.createScaledBitmap(b, b.getWidth() * 9, b.getHeight() * 9, false);
                // This branch uses buildAvatar where the wide branches use buildAvatar128, and
                // appends with the Legacy variant as in the other overlay-check branch.
                avatarBmp = SkinConverter.buildAvatar(bmp);
                avatarBmp = SkinConverter.appendScaledPartLegacy(avatarBmp, part1);
                b.recycle();
                part1.recycle();
            } else {
                Bitmap expandBmp = bmp;
                // rightArm, leftArm, leftArm12 and rightLeg12 are 3 wide. The canvas width still
                // comes from the 4-wide rightLeg and leftLeg, so it stays 16×24.
                Bitmap rightArm = Bitmap.createBitmap(expandBmp, 44, 20, 3, 12);
                Bitmap leftArm = Bitmap.createBitmap(expandBmp, 36, 52, 3, 12);
                Bitmap tors = Bitmap.createBitmap(expandBmp, 20, 20, 8, 12);
                Bitmap rightLeg = Bitmap.createBitmap(expandBmp, 20, 52, 4, 12);
                Bitmap leftLeg = Bitmap.createBitmap(expandBmp, 4, 20, 4, 12);
                Bitmap leftArm12 = Bitmap.createBitmap(expandBmp, 44, 36, 3, 12);
                Bitmap rightLeg12 = Bitmap.createBitmap(expandBmp, 52, 52, 3, 12);
                Bitmap tors12 = Bitmap.createBitmap(expandBmp, 20, 36, 8, 12);
                Bitmap leftLeg12 = Bitmap.createBitmap(expandBmp, 4, 52, 4, 12);
                Bitmap leftArm05 = Bitmap.createBitmap(expandBmp, 4, 36, 4, 12);
                int width = rightLeg.getWidth() + leftLeg.getWidth() + tors.getWidth();
                int height = rightArm.getHeight() + rightLeg.getHeight();
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                for (int i = 0; i < rightArm.getWidth(); i++) {
                    for (int j = 0; j < rightArm.getHeight(); j++) {
                        // A shift of 1 puts the 3-wide rightArm at x 1..3 and leaves column 0
                        // transparent. The helper calls below pass the same offset 1.
                        b.setPixel(i + 1, j, rightArm.getPixel(i, j));
                    }
                }
                for (int i = 0; i < tors.getWidth(); i++) {
                    for (int j = 0; j < tors.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(rightArm, i, 1), j, tors.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArm.getWidth(); i++) {
                    for (int j = 0; j < leftArm.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(tors, leftArm.getWidth() + i, 1), j, leftArm.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftLeg.getWidth(); i++) {
                    for (int j = 0; j < leftLeg.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(rightArm, i, 1), tors.getHeight() + j, leftLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightLeg.getWidth(); i++) {
                    for (int j = 0; j < rightLeg.getHeight(); j++) {
                        b.setPixel(DeviceTypeHelper.getScaledWidth(leftLeg, rightArm.getWidth() + i, 1), tors.getHeight() + j, rightLeg.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArm12.getWidth(); i++) {
                    for (int j = 0; j < leftArm12.getHeight(); j++) {
                        // leftArm12 uses the same +1 shift, so it lies exactly over rightArm.
                        if (leftArm12.getPixel(i, j) != 0)
                            b.setPixel(i + 1, j, leftArm12.getPixel(i, j));
                    }
                }
                for (int i = 0; i < tors12.getWidth(); i++) {
                    for (int j = 0; j < tors12.getHeight(); j++) {
                        if (tors12.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(leftArm12, i, 1), j, tors12.getPixel(i, j));
                    }
                }
                for (int i = 0; i < rightLeg12.getWidth(); i++) {
                    for (int j = 0; j < rightLeg12.getHeight(); j++) {
                        if (rightLeg12.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(tors12, rightArm.getWidth() + i, 1), j, rightLeg12.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftArm05.getWidth(); i++) {
                    for (int j = 0; j < leftArm05.getHeight(); j++) {
                        if (leftArm05.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(rightArm, i, 1), tors.getHeight() + j, leftArm05.getPixel(i, j));
                    }
                }
                for (int i = 0; i < leftLeg12.getWidth(); i++) {
                    for (int j = 0; j < leftLeg12.getHeight(); j++) {
                        if (leftLeg12.getPixel(i, j) != 0)
                            b.setPixel(DeviceTypeHelper.getScaledWidth(leftLeg, rightArm.getWidth() + i, 1), tors.getHeight() + j, leftLeg12.getPixel(i, j));
                    }
                }
                rightArm.recycle();
                leftArm.recycle();
                tors.recycle();
                rightLeg.recycle();
                leftLeg.recycle();
                leftArm12.recycle();
                rightLeg12.recycle();
                tors12.recycle();
                leftLeg12.recycle();
                leftArm05.recycle();
                // 16×24 becomes 144×216, appended with appendScaledPart as in the other
                // non-overlay branch.
                part1 = Bitmap.createScaledBitmap(b, b.getWidth() * 9, b.getHeight() * 9, false);
                avatarBmp = SkinConverter.buildAvatar(bmp);
                avatarBmp = SkinConverter.appendScaledPart(avatarBmp, part1);
                b.recycle();
                part1.recycle();
            }
        }
        // part1 now holds SkinConverter.convertSkin's output for the full skin, which is drawn to
        // the right of the avatar.
        part1 = SkinConverter.convertSkin(bmp);
        // The width comes from DeviceTypeHelper.getScaledWidth with part1, the avatar width and
        // 20, the same 20-pixel gap used in the draw below. The height is the avatar's alone, so
        // any part of part1 taller than that is clipped.
        int width = DeviceTypeHelper.getScaledWidth(part1, avatarBmp.getWidth(), 20);
        // ARGB_4444 keeps an alpha channel at 4 bits per channel, which uses half the memory of
        // ARGB_8888 but gives coarser colours.
        Bitmap b = Bitmap.createBitmap(width, avatarBmp.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(b);
        c.drawBitmap(avatarBmp, 0, 0, null);
        // part1 is drawn at x = avatar width + 20. For example, a 300-wide avatar puts part1's
        // left edge at 320, leaving a 20-pixel transparent gap.
        c.drawBitmap(part1, avatarBmp.getWidth() + 20, 0, null);
        // Save to storage
        OutputStream outStream = null;
        Uri imageUri = null;
        String fileName;
        // Both branches write bmp, the source skin after any half-height expansion. The preview b
        // is used only as the notification icon. Before Q the image is a plain public file; from Q
        // on it goes through MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Fall back to DCIM when the Pictures directory is missing.
            File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath());
            if (!storageDir.exists()) {
                storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath());
            }
            File file1 = new File(storageDir, "MCPE Mods");
            if (!file1.exists()) {
                // mkdir creates only this last level and its result is ignored. If the folder is
                // still missing, FileOutputStream throws FileNotFoundException and the job returns
                // Failure.
                file1.mkdir();
            }
            // The name is built from skinName, "_", skinTimestamp and ".png". The same name and
            // timestamp give the same file, which the stream below overwrites.
            File outFile = new File(file1, ThreadFrameAdapter.concatFour(skinName, "_", skinTimestamp, ".png"));
            try {
                outStream = new FileOutputStream(outFile);
                // PNG is lossless, so the quality value 100 is ignored.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                // An error from flush or close is only logged, and the job still goes on to report
                // success with the uri.
                try {
                    outStream.flush();
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The authority must match the FileProvider declared for the app, and outFile must
                // lie within one of its configured paths, or getUriForFile throws
                // IllegalArgumentException.
                imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.minigames.mcpemods.provider", outFile);
                try { // Tell the media scanner about the new file.
                    String absolutePath = outFile.getAbsolutePath();
                    // The scan adds the file to the media index so gallery apps list it. Any error
                    // from the scan is logged and does not change the result.
                    MediaScannerConnection.scanFile(getApplicationContext(), new String[]{absolutePath}, null, new MediaScanListener());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // The preview b, not the saved file, becomes the notification's large icon.
                showSavedNotification(b, skinName, imageUri, getApplicationContext());
                // Pass the saved image's uri on as output data
                Data uriData = buildUriData(imageUri);
                return new Result.Success(uriData);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Nothing was written, so there is no uri to show or pass on.
                return new Result.Failure();
            }
        } else {
            // MediaStore takes DATE_ADDED and DATE_MODIFIED in seconds and DATE_TAKEN in
            // milliseconds. For example, 1234567 ms gives 1234 s.
            long dateTaken = System.currentTimeMillis();
            // Built from the same four pieces as the pre-Q file name, through a different helper.
            fileName = LayoutHelpers.appendParts(new StringBuilder().append(skinName), "_", skinTimestamp, ".png");
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.Media.TITLE, "SKIN: " + skinName);
            cv.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            cv.put(MediaStore.Images.Media.DESCRIPTION, "MCPE Mods");
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            cv.put(MediaStore.Images.Media.DATE_ADDED, dateTaken / 1000);
            cv.put(MediaStore.Images.Media.DATE_MODIFIED, dateTaken / 1000);
            cv.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            // RELATIVE_PATH files the entry under Pictures/MCPE Mods. MediaStore creates that
            // folder as needed, so this path has no mkdir step.
            cv.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
                    + File.separator + "MCPE Mods");
            // IS_PENDING 1 hides the entry from other apps while the bytes are written.
            cv.put(MediaStore.Images.Media.IS_PENDING, 1);
            ContentResolver resolver = getApplicationContext().getContentResolver();
            // insert returns null when the provider cannot create the row.
            imageUri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), cv);
            // No entry, or a write that fails, is a Failure; a half-written entry is removed.
            if (imageUri == null) return new Result.Failure();
            try {
                // openOutputStream can return null. compress then throws NullPointerException,
                // which the catch below turns into a delete and a Failure.
                outStream = resolver.openOutputStream(imageUri);
                bmp.compress(Bitmap.CompressFormat.PNG, 100, outStream);
                outStream.flush();
                outStream.close();
            } catch (IOException | NullPointerException e) {
                e.printStackTrace();
                resolver.delete(imageUri, null, null);
                return new Result.Failure();
            }
            // Clearing cv first makes the update change only IS_PENDING. Setting it to 0 makes the
            // finished image visible to other apps.
            cv.clear();
            cv.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(imageUri, cv, null, null);
            // This is the same notification as on the pre-Q path, now pointing at the MediaStore
            // content uri.
            showSavedNotification(b, skinName, imageUri, getApplicationContext());
            // Pass the saved image's uri on as output data
            Data uriData = buildUriData(imageUri);
            return new Result.Success(uriData);
        }
    }
}
