/*
 * Two static helpers: getJson reads an asset as text, and JsonToObject maps JSON text onto a bean
 * class with Gson.
 */
package com.mirerio.mins.jam8.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads JSON files from the assets and turns them into beans.
 */
public class LocalJsonUtils {

    /**
     * Returns the asset fileName as UTF-8 text, or "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line ends, so each line gets a '\n' back, and any non-empty
                // result ends with one.
                sb.append(line).append('\n');
            }
            reader.close();
        } catch (IOException e) {
            // When the open fails, the builder is still empty, so "" is returned and JsonToObject
            // then yields null.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Parses json into an instance of clazz; null for empty input.
     */
    public static <T> T JsonToObject(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
