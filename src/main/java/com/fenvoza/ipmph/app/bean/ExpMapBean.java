/*
 * Lets a String-to-Boolean map travel inside an Android Parcel. writeToParcel writes the entry
 * count, then each key and value, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order into a new HashMap. The map must be set before writing, because
 * writeToParcel calls size() on it.
 */
package com.fenvoza.ipmph.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Parcelable wrapper around a String to Boolean map.
 */
public class ExpMapBean implements Parcelable {
    private Map<String, Boolean> mExpMap;

   public static final Parcelable.Creator<ExpMapBean> CREATOR = new Parcelable.Creator<ExpMapBean>() {
       // 实现从source中创建出类的实例的功能
       @Override
       public ExpMapBean createFromParcel(Parcel source) {
           return new ExpMapBean(source);
       }


       // 实现创建指定长度的实例的数组的功能
       @Override
       public ExpMapBean[] newArray(int size) {
           return new ExpMapBean[size];
       }
   };

    public Map<String, Boolean> getmExpMap() {
        return mExpMap;
    }

    public void setmExpMap(Map<String, Boolean> mExpMap) {
        this.mExpMap = mExpMap;
    }

    // Parcelable的内容描述默认返回0就可以
    @Override
    public int describeContents() {
        return 0;
    }

    // 实现Parcelable则必须实现的接口，实现序列化操作
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count goes first so that the reading constructor knows how many key/value pairs
        // follow.
        dest.writeInt(mExpMap.size());
        for (Map.Entry<String,Boolean> entry : mExpMap.entrySet()){
            dest.writeString(entry.getKey());
            dest.writeValue(entry.getValue());
        }
    }
    public ExpMapBean(){

    }
    //注意此处的反序列化过程必须按照序列化过程的顺序来进行
    protected ExpMapBean(Parcel in) {
        int size  = in.readInt();
        mExpMap = new HashMap<>(size);
        for (int i = 0; i <size; i++) {
            String  key= in.readString();
            // writeValue stores a type tag with each value, so a null Boolean written for an entry
            // comes back here as null.
            Boolean value = (Boolean) in.readValue(Boolean.class.getClassLoader());
            mExpMap.put(key,value);
        }
    }
}
