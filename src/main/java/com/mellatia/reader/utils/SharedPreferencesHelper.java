/*
 * Stores and reads one value of type D per preference key by Java-serializing it and keeping the
 * bytes as a Base64 string. setSharedPreferences must be called first; until then loads return the
 * default and saves do nothing.
 */
package com.mellatia.reader.utils;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharedPreferencesHelper<D> {
    // 持久化对象
    private SharedPreferences sharedPreferences;

    /**
     * 设置持久化对象
     */
    public void setSharedPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * 获取需要读取的共享数据
     */
    public D loadSharedData(String key, D defaultValue) {
        if (this.sharedPreferences != null) {
            // A missing key yields the default value, and so does any decoding or deserialization
            // failure, which is only printed.
            String tempData = this.sharedPreferences.getString(key, null);
            if (tempData != null) {
                byte[] byteData = Base64.decode(tempData, Base64.DEFAULT);
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(byteData));
                    Object objData = objectInputStream.readObject();
                    // The cast is unchecked under erasure, so a stored object of another type is
                    // returned as is and fails only where the caller uses it as D.
                    return (D) objData;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return defaultValue;
    }

    public void saveSharedData(String key, D data) {
        // Saving null is ignored, so it neither stores null nor removes an earlier value.
        if (data != null && this.sharedPreferences != null) {
            try {
                // 将对象结果序列化下来
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                objectOutputStream.writeObject(data);
                // Closing flushes the object stream into the byte buffer before its bytes are
                // read; reading earlier could give incomplete data.
                objectOutputStream.close();
                String recordListTmp = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
                // apply() updates memory at once and writes to disk in the background. A
                // serialization failure above, such as a non-serializable object, leaves the
                // stored value unchanged.
                this.sharedPreferences.edit().putString(key, recordListTmp).apply();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

}
