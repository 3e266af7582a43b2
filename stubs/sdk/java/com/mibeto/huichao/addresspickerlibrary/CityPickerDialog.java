// Stand-in for the address picker library (com.mibeto.huichao.addresspickerlibrary, not served):
// a dialog with three wheels (province, city, county) and cancel / done, built in code with the
// library's R ids. Done reports the picked areas to onCityPickedListener; a level without entries
// is reported as null.
package com.mibeto.huichao.addresspickerlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mibeto.huichao.addresspickerlibrary.address.City;
import com.mibeto.huichao.addresspickerlibrary.address.County;
import com.mibeto.huichao.addresspickerlibrary.address.Province;

import java.util.ArrayList;
import java.util.List;

public class CityPickerDialog extends Dialog {

    public interface onCityPickedListener {
        void onPicked(Province selectProvince, City selectCity, County selectCounty);
    }

    private final List<Province> provinces;
    private final onCityPickedListener listener;
    private NumberPicker provinceWheel, citiesWheel, countiesWheel;

    public CityPickerDialog(Context context, List<Province> provinces, Province selectProvince,
                            City selectCity, County selectCounty, onCityPickedListener listener) {
        super(context);
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setId(R.id.dialog_view);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setId(R.id.cancel);
        cancel.setText("取消");
        Button done = new Button(context);
        done.setId(R.id.done);
        done.setText("完成");
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        buttons.addView(cancel, half);
        buttons.addView(done, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        provinceWheel = wheel(context, wheels, R.id.provinceWheel);
        citiesWheel = wheel(context, wheels, R.id.citiesWheel);
        countiesWheel = wheel(context, wheels, R.id.countiesWheel);
        root.addView(wheels);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        fill(provinceWheel, this.provinces, Math.max(0, this.provinces.indexOf(selectProvince)));
        fillCities(selectCity);
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(null);
            }
        });
        citiesWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCounties();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Province province = pick(CityPickerDialog.this.provinces, provinceWheel);
                City city = province == null ? null : pick(province.getCities(), citiesWheel);
                County county = city == null ? null : pick(city.getCounties(), countiesWheel);
                if (CityPickerDialog.this.listener != null) {
                    CityPickerDialog.this.listener.onPicked(province, city, county);
                }
                dismiss();
            }
        });
    }

    private static NumberPicker wheel(Context context, LinearLayout parent, int id) {
        NumberPicker picker = new NumberPicker(context);
        picker.setId(id);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private void fillCities(City selectCity) {
        Province province = pick(provinces, provinceWheel);
        List<City> cities = province == null ? new ArrayList<City>() : province.getCities();
        fill(citiesWheel, cities, Math.max(0, cities.indexOf(selectCity)));
        fillCounties();
    }

    private void fillCounties() {
        Province province = pick(provinces, provinceWheel);
        City city = province == null ? null : pick(province.getCities(), citiesWheel);
        fill(countiesWheel, city == null ? new ArrayList<County>() : city.getCounties(), 0);
    }

    private static void fill(NumberPicker picker, List<?> items, int selected) {
        picker.setDisplayedValues(null);
        if (items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{" "});
            picker.setEnabled(false);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
        picker.setEnabled(true);
    }

    private static <T> T pick(List<T> items, NumberPicker picker) {
        return items.isEmpty() || picker.getValue() >= items.size() ? null : items.get(picker.getValue());
    }
}
