// Stand-in for the address picker library (com.mibeto.huichao.addresspickerlibrary, not served):
// InitAreaTask fills the caller's province list in the background, as the library does from its
// bundled area file; this stand-in holds a small area table of its own instead of that file.
// onLoading() is reported before loading and onLoadFinished() after it, on the main thread.
package com.mibeto.huichao.addresspickerlibrary;

import android.content.Context;
import android.os.AsyncTask;

import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import java.util.ArrayList;
import java.util.List;

public class InitAreaTask extends AsyncTask<Integer, Integer, Boolean> {

    public interface onLoadingAddressListener {
        void onLoadFinished();

        void onLoading();
    }

    /** province id|name ; city id|name ; county id|name,... */
    private static final String[][] AREAS = {
            {"110000|北京市", "110100|北京市", "110101|东城区,110102|西城区,110105|朝阳区,110108|海淀区"},
            {"310000|上海市", "310100|上海市", "310101|黄浦区,310104|徐汇区,310115|浦东新区"},
            {"440000|广东省", "440100|广州市", "440103|荔湾区,440104|越秀区,440106|天河区"},
            {"440000|广东省", "440300|深圳市", "440303|罗湖区,440304|福田区,440305|南山区"},
            {"320000|江苏省", "320100|南京市", "320102|玄武区,320104|秦淮区,320105|建邺区"},
            {"320000|江苏省", "320500|苏州市", "320505|虎丘区,320506|吴中区,320508|姑苏区"},
    };

    private final Context context;
    private final List<Province> provinces;
    private onLoadingAddressListener listener;

    public InitAreaTask(Context context, List<Province> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public void setOnLoadingAddressListener(onLoadingAddressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        if (listener != null) {
            listener.onLoading();
        }
    }

    @Override
    protected Boolean doInBackground(Integer... params) {
        List<Province> loaded = new ArrayList<>();
        for (String[] row : AREAS) {
            String[] p = row[0].split("\\|");
            Province province = null;
            for (Province known : loaded) {
                if (known.getAreaId().equals(p[0])) {
                    province = known;
                }
            }
            if (province == null) {
                province = new Province(p[0], p[1]);
                loaded.add(province);
            }
            String[] c = row[1].split("\\|");
            City city = new City(c[0], c[1]);
            for (String county : row[2].split(",")) {
                String[] k = county.split("\\|");
                city.getCounties().add(new County(k[0], k[1]));
            }
            province.getCities().add(city);
        }
        synchronized (provinces) {
            provinces.clear();
            provinces.addAll(loaded);
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (listener != null) {
            listener.onLoadFinished();
        }
    }
}
