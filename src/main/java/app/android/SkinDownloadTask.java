/*
 * A Runnable whose stage field chooses one of three jobs. Stage 0, from the four-argument
 * constructor, posts a silent "Downloading..." notification, saves the bitmap as a PNG in the
 * cache directory, and enqueues a unique DownloadBitmapToGallery work request with the skin name
 * and timestamp as input. Other stages come from the five-argument constructor and pass the stored
 * objects to static methods elsewhere. All four data fields are typed Object and cast back in
 * run(), so the constructor must receive objects of the types that the chosen stage casts to.
 */
package app.android;

import app.ads.AdsUtils;
import app.ads.UrlBuilder;
import app.android.support.ChannelSupport;
import app.base.BaseApplication;
import kotlin.Lazy;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import com.vungle.ads.internal.m_2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import mini.tools.mcpemods.McpeModsResources;
import mini.tools.mcpemods.data.worker.DownloadBitmapToGallery;

public final class SkinDownloadTask implements Runnable {
    // Selects which task run() performs
    public final int stage;
    /**
     * The four fields below are named for stage 0; the other stages store unrelated objects in
     * them and cast each one to what their target method needs.
     */
    public final Object context;
    public final Object skinName;
    public final Object bitmap;
    public final Object timestamp;


    /**
     * Always builds a stage 0 task, so run() takes the notification, cache and work path.
     */
    public SkinDownloadTask(BaseApplication baseApplication, String str, Bitmap bitmap, String str2) {
        this.stage = 0;
        this.context = baseApplication;
        this.skinName = str;
        this.bitmap = bitmap;
        this.timestamp = str2;
    }

    @Override
    public final void run() {
        switch (this.stage) {
            case 0:
                Bitmap bitmap = (Bitmap) this.bitmap;
                Context applicationContext = (BaseApplication) this.context;
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(applicationContext, "mcpe_mods");
                NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
                // Notification channels exist only from API 26. On older versions the builder's
                // channel id is ignored and no channel is created.
                if (Build.VERSION.SDK_INT >= 26) {
                    ChannelSupport.prepare();
                    // The channel is made silent before it is registered, which is the only point
                    // at which its sound can still be changed.
                    NotificationChannel notificationChannel = NotificationHelper.createNamedChannel(applicationContext.getString(McpeModsResources.string.app_name));
                    AndroidApiCompat.disableChannelSound(notificationChannel);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                notificationBuilder.setSmallIcon(McpeModsResources.mipmap.ic_launcher);
                notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(applicationContext.getResources(), McpeModsResources.mipmap.ic_launcher));
                notificationBuilder.setWhen(System.currentTimeMillis());
                notificationBuilder.setAutoCancel(true);
                String str = (String) this.skinName;
                notificationBuilder.setContentTitle("Skin: " + str);
                notificationBuilder.setContentText("Downloading...");
                // Posting with the same id each time replaces the earlier download notification
                // instead of adding another.
                notificationManager.notify(441, notificationBuilder.build());
                // The fixed file name means each run overwrites the previous cached image. PNG is
                // lossless, so the quality value 100 has no effect. Write errors are only printed,
                // and the work request below is still enqueued.
                try (FileOutputStream fileOutputStream2 = new FileOutputStream(new File(applicationContext.getCacheDir(), "cachesource.png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                    fileOutputStream2.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The worker input carries two keys, "name" and "timestamp"; both values come from
                // the constructor.
                HashMap map = AdsUtils.singleEntryMap("name", str);
                String str2 = (String) this.timestamp;
                map.put("timestamp", str2);
                OneTimeWorkRequest.Builder workBuilder = new OneTimeWorkRequest.Builder(DownloadBitmapToGallery.class);
                WorkManagerImpl workManager = WorkManagerImpl.getInstance(applicationContext);
                // The same string serves as the unique work name and, below, as the tag. With
                // REPLACE, enqueuing again with the same timestamp replaces any pending job under
                // that name.
                String uniqueName = UrlBuilder.buildUniqueName("mcpe_mods", str2);
                ExistingWorkPolicy policy = ExistingWorkPolicy.REPLACE;
                String tag = UrlBuilder.buildUniqueName("mcpe_mods", str2);
                workBuilder.addTag(tag);
                Data inputData = new Data(map);
                // The serialized bytes returned here are discarded.
                Data.toByteArrayInternal(inputData);
                workBuilder.setInputData(inputData);
                OneTimeWorkRequest request = workBuilder.build();
                List list = Collections.singletonList(request);
                // Enqueues the single request under the unique name, using the policy chosen
                // above.
                new WorkContinuationImpl(workManager, uniqueName, policy, list).enqueue();
                return;
            case 1:
                // A field holding the wrong type for this stage fails here with a
                // ClassCastException when run() executes.
                com.applovin.impl.mediation.h_2.a((com.applovin.impl.mediation.h_2) this.context, (ViewGroup) this.skinName, (Lifecycle) this.timestamp, (Activity) this.bitmap);
                return;
            default:
                Object obj = this.timestamp;
                m_2.a((Context) this.context, (String) this.skinName, (m_2) obj, (Lazy) this.bitmap);
                return;
        }
    }

    /**
     * The parameter order is context, skinName, timestamp, bitmap, unlike the four-argument
     * constructor, which takes the bitmap before the timestamp.
     */
    public SkinDownloadTask(Object context, Object skinName, Object timestamp, Object bitmap, int stage) {
        this.stage = stage;
        this.context = context;
        this.skinName = skinName;
        this.timestamp = timestamp;
        this.bitmap = bitmap;
    }
}
