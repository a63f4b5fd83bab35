/*
 * Reads a UTF-8 text file from the app's assets into one string with getJson, and maps a JSON
 * string onto an object of a given class with Gson; the string getJson returns can be passed
 * straight to JsonToObject.
 */
package com.galdarix.uhome.comm.xml;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonResolutionUtils {
    /**
     * Lines are appended with no separator, so line breaks in the file are dropped; on IOException
     * the trace is printed and whatever was read so far, possibly an empty string, is returned
     * instead of throwing.
     */
    public static  String getJson(Context context,String fileName){

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName), "utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The reader is closed in finally so it is released whether reading finished or failed
            // partway.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }

    public static <T> T JsonToObject(String jsonString,Class<T> cls){
        T t = null;
        // A new Gson is built on each call, and the result is typed by the class passed in.
        Gson gson = new Gson();
        t = gson.fromJson(jsonString, cls);
        return t;
    }

}
