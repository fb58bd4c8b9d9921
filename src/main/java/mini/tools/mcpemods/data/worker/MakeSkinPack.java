/*
 * Builds a skin pack from skin images already placed in an id-named folder under the app's
 * external Downloads files directory. doWork reads id, tag and size from the input data, then
 * writes manifest.json, two .lang files under texts, and skins.json with one entry for each image
 * that decodes. It then passes the folder to PackArchiver.archive, builds a FileProvider URI for
 * the returned file, deletes the folder with deleteRecursively, and posts the URI with the numeric
 * id on the static resultEvent. An IOException in any write step returns a failure result.
 */
package mini.tools.mcpemods.data.worker;

import strings.BuilderConcat;
import strings.IndexFormat;
import strings.IndexJoin;

import skins.PackArchiver;
import skin.convert.SkinConverter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Pair;

import androidx.core.content.FileProvider;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;
import java.util.UUID;

import app.livedata.EventLiveData;

public class MakeSkinPack extends Worker {

    /**
     * Static and shared by every worker instance; each successful run posts the content URI paired
     * with the id parsed as an int.
     */
    public static final EventLiveData<Pair<Uri, Integer>> resultEvent = new EventLiveData<>();

    public MakeSkinPack(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }
/**
 * Deletes children depth first and returns false at the first delete that fails, leaving the
 * remaining files in place. Otherwise it returns the result of deleting folder itself. A null
 * listFiles result (not a directory, or an I/O error) goes straight to deleting folder.
 */
public static boolean deleteRecursively(File folder) {
	    File[] list = folder.listFiles();
	    if (list != null && list.length > 0) {
	        for (File tmp : list) { //遍历folder文件夹下的文件（及文件夹）
	            if (tmp.isDirectory()) {//判断是否为文件夹
	                if (!deleteRecursively(tmp)) {//采用递归调用方式删除该文件夹下的文件
	                    return false;
	                }
	            } else {
	                if (!tmp.delete()) {//使用file的delete方法删除此文件
	                    return false;
	                }
	            }
	        }
	    }
	    return folder.delete();//使用file的delete()方法删除文件夹
	}

    @Override
    public final Result doWork() {
        // Missing keys give a null id or tag, which appear as the text null in names and paths.
        String id = getInputData().getString("id");
        String tag = getInputData().getString("tag");
        // size stays 0 when the key is absent or not stored as an Integer; then no skin keys are
        // written and the skins array is empty.
        int size = 0;
        if (getInputData().getKeyValueMap().get("size") instanceof Integer)
            size = (Integer) getInputData().getKeyValueMap().get("size");

        StringBuilder skinsbuilder = new StringBuilder();
        // The pack folder is id followed by _pack, e.g. id 42 gives 42_pack; an existing folder is
        // reused as it is.
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), id + "_pack");
        if (!file.exists())
            file.mkdir();
        // Both UUIDs are generated separately, so the header and module get different values and
        // every run gets new ones.
        String manifest = "{\n" +
                "    \"format_version\": 1,\n" +
                "    \"header\": {\n" +
                "        \"description\":  \"" + id + "\",\n" +
                "        \"name\": \"" + tag + " " + id + "\",\n" +
                "        \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                "            \"version\": [\n" +
                "1,\n" +
                " 0,\n" +
                " 0\n" +
                "]\n" +
                "    },\n" +
                "    \"modules\": [\n" +
                "        {\n" +
                "        \"description\":  \"" + id + "\",\n" +
                "            \"type\": \"skin_pack\",\n" +
                "        \"uuid\": \"" + UUID.randomUUID().toString() + "\",\n" +
                "            \"version\": [\n" +
                "1,\n" +
                " 0,\n" +
                " 0\n" +
                "]" +
                "}" +
                "]" +
                "}";
        // A failed manifest write is logged and fails the work.
        try {
            File mani = new File(file, "manifest.json");
            // createNewFile only returns false for an existing file, and FileWriter then truncates
            // it, so old content is replaced either way.
            mani.createNewFile();
            FileWriter fileWriter = new FileWriter(mani);
            fileWriter.append(manifest);
            fileWriter.flush();
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns before any other file is written, leaving the created folder in place.
            return new Result.Failure();
        }
        File folder = new File(file, "texts");
        folder.mkdirs();
        StringBuilder stringBuilder = new StringBuilder();
        // One key per skin, e.g. id 7 and size 2 give skin.7.skin0=7 skin 1 and skin.7.skin1=7
        // skin 2, followed by a skinpack key with no trailing newline.
        for (int i = 0; i < size; i++) {
            stringBuilder.append("skin.").append(id).append(".skin").append(i).append("=").append(id).append(" skin ").append(i + 1).append("\n");
        }
        stringBuilder.append("skinpack.").append(id).append("=").append(tag).append(": ").append(id).append("");
        try {
            // The same text goes to a file named from the default locale, e.g. de_DE.lang, and to
            // en_US.lang; when the locale is en_US the second write overwrites the first.
            File mc_lang = new File(folder, Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry() + ".lang");
            mc_lang.createNewFile();
            FileWriter fileWriter1 = new FileWriter(mc_lang);
            fileWriter1.append(stringBuilder);
            fileWriter1.flush();
            fileWriter1.close();
            File f = new File(folder, "en_US.lang");
            f.createNewFile();
            fileWriter1 = new FileWriter(f);
            fileWriter1.append(stringBuilder);
            fileWriter1.flush();
            fileWriter1.close();
        } catch (IOException e) {
            e.printStackTrace();
            return new Result.Failure();
        }
        for (int i = 0; i < size; i++) {
            File f = new File(file, IndexFormat.wrap(i, "skin_", ".png"));
            // decodeFile returns null for a missing or undecodable file, so that index gets no
            // entry in the skins array.
            Bitmap map = BitmapFactory.decodeFile(f.getPath());
            if (map != null) {
                // Images that SkinConverter flags are replaced by its expandLimbs result, so the
                // layer check below sees the converted bitmap.
                if (SkinConverter.isHalfSized(map))
                    map = SkinConverter.expandLimbs(map);
                // Only the last index ends its entry without a comma. In both cases
                // geometry.humanoid.custom is chosen when hasHatLayer is true, and customSlim
                // otherwise.
                if (i == size - 1) {
                    if (SkinConverter.hasHatLayer(map)) {
                        skinsbuilder.append(IndexJoin.interleave(i, i, "\t{\n      \"localization_name\": \"skin", "\",\n      \"geometry\": \"geometry.humanoid.custom\",\n      \"texture\": \"skin_", ".png\",\n      \"type\": \"free\"\n    }\n"));
                    } else {
                        skinsbuilder.append(IndexJoin.interleave(i, i, "\t{\n      \"localization_name\": \"skin", "\",\n      \"geometry\": \"geometry.humanoid.customSlim\",\n      \"texture\": \"skin_", ".png\",\n      \"type\": \"free\"\n    }\n"));
                    }
                } else {
                    if (SkinConverter.hasHatLayer(map)) {
                        skinsbuilder.append(IndexJoin.interleave(i, i, "\t{\n      \"localization_name\": \"skin", "\",\n      \"geometry\": \"geometry.humanoid.custom\",\n      \"texture\": \"skin_", ".png\",\n      \"type\": \"free\"\n    },\n"));
                    } else {
                        skinsbuilder.append(IndexJoin.interleave(i, i, "\t{\n      \"localization_name\": \"skin", "\",\n      \"geometry\": \"geometry.humanoid.customSlim\",\n      \"texture\": \"skin_", ".png\",\n      \"type\": \"free\"\n    },\n"));
                    }
                }
            }
        }
        // When the last image is missing, the entry before it still ends with a comma, which the
        // array must not end with.
        if (skinsbuilder.length() >= 3 && skinsbuilder.lastIndexOf("},\n") == skinsbuilder.length() - 3)
            skinsbuilder.deleteCharAt(skinsbuilder.length() - 2);
        // Wraps the collected entries in the skins.json object, putting tag and id into
        // serialize_name and id into localization_name.
        String skins = BuilderConcat.concatWithBuilder(new StringBuilder(
            "{\n" + "  \"geometry\": \"skinpacks/skins.json\",\n" + "  \"skins\": [\n").append(skinsbuilder).append("  ],\n" + "  \"serialize_name\": \"").append(tag).append(" "),
            id, " Skins\",\n" +
                "  \"localization_name\": \"",
            id, "\"\n" +
                "}");
        try {
            File skins_list = new File(file, "skins.json");
            skins_list.createNewFile();
            FileWriter fileWriter2 = new FileWriter(skins_list);
            fileWriter2.append(skins);
            fileWriter2.flush();
            fileWriter2.close();
            // The folder is deleted only after archiving and building the URI both succeed.
            Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.minigames.mcpemods.provider", PackArchiver.archive(file));
            // The boolean result is not checked, so a partly deleted folder still leads to
            // success. The id is parsed after this step, so a non-numeric id fails the work after
            // the folder is already gone.
            deleteRecursively(file);
            // id must parse as an int; an id that does not fails the work like an IOException.
            resultEvent.postValue(new Pair<>(uri, Integer.parseInt(id)));
            return new Result.Success();
        } catch (IOException | NumberFormatException e) {
            e.printStackTrace();
        }
        // Reached only when writing skins.json, archiving or building the URI throws IOException,
        // or the id is not an int.
        return new Result.Failure();
    }
}
