/*
 * Wraps Android SharedPreferences in one shared instance that holds no state of its own. Each
 * method takes the context and the preferences file name, and opens that file in MODE_PRIVATE on
 * every call. Writes go through edit() and then commit(), which saves synchronously; the boolean
 * that commit() returns is ignored. Getters fall back either to a default the caller passes or to
 * a fixed one. Lists are stored as Gson JSON strings, and getListValue decodes them with its
 * reified element type.
 */
package com.fenvoza.ipmph.app.utils

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SpAction private constructor() {
    /**
     * The private constructor plus this nested holder object keep the class to exactly one
     * instance, which `instance` exposes.
     */
    private object SingletonHolder {
        val holder: SpAction = SpAction()
    }

    companion object {
        val instance: SpAction = SingletonHolder.holder
    }

    fun removeAct(context: Context, spName: String, key: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Removing a key that is not present leaves the file unchanged.
        sp.edit().remove(key).commit()
    }

    fun setIntValue(context: Context, spName: String, key: String,
                    value: Int) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sp.edit().putInt(key, value).commit()
    }

    fun getIntValue(context: Context, spName: String, key: String): Int {
        // Missing keys read as 0 through this overload.
        return getIntValue(context, spName, key, 0)
    }

    fun getIntValue(context: Context, spName: String, key: String,
                    defaultValue: Int): Int {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sp.getInt(key, defaultValue)
    }

    fun setFloatValue(context: Context, spName: String, key: String, value: Float) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sp.edit().putFloat(key, value).commit()
    }

    fun getFloatValue(context: Context, spName: String, key: String): Float {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // There is no overload with a default, so a missing key always reads as 0f.
        return sp.getFloat(key, 0f)
    }

    fun setBooleanValue(context: Context, spName: String,
                        key: String, value: Boolean) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sp.edit().putBoolean(key, value).commit()
    }

    fun getBooleanValue(context: Context, spName: String, key: String): Boolean {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // A missing key reads as false; use the isDefault overload when absence should mean true.
        return sp.getBoolean(key, false)
    }

    fun getBooleanValue(context: Context, spName: String,
                        key: String, isDefault: Boolean): Boolean {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sp.getBoolean(key, isDefault)
    }

    fun setLongValue(context: Context, spName: String, key: String, value: Long) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sp.edit().putLong(key, value).commit()
    }

    fun getLongValue(context: Context, spName: String, key: String, defValue: Long): Long {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return sp.getLong(key, defValue)
    }

    fun setStringValue(context: Context, spName: String, key: String, value: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        sp.edit().putString(key, value).commit()
    }

    fun clearByFileName(context: Context, spName: String) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Clears every key in the named file, including keys that were not written through this
        // class.
        sp.edit().clear().commit()
    }

    fun getStringValue(context: Context, spName: String,
                       key: String, defValue: String): String? {
        var ret: String?
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // When the key is absent the result is defValue; when it is present the stored string is
        // returned, so defValue is not used.
        ret = if (sp != null && sp.contains(key)) {
            sp.getString(key, defValue)
        } else {
            defValue
        }
        return ret

    }

    fun <T> setListValue(context: Context, spName: String, key: String, value: List<T>) {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
        // Only the JSON text is saved and the element type is not recorded, so the reader must
        // supply the same T.
        sp.edit().putString(key, Gson().toJson(value)).commit();
    }

    inline fun <reified T> getListValue(context: Context, spName: String, key: String): List<T> {
        val sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        var json = ""
        if (sp != null && sp.contains(key)) {
            json = sp.getString(key, "")!!;
        }
        // An absent key leaves json as "", so the caller receives a new empty ArrayList rather
        // than null.
        if (json.isEmpty()) {
            return ArrayList();
        }
        // T is reified, so the anonymous TypeToken subclass gives fromJson() the list's element class
        return Gson().fromJson(json, object : TypeToken<List<T>>() {
        }.type);
    }
}
