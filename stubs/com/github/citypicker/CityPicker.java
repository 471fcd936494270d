// Stand-in for the CityPicker library (not served): a province and city picker over the small list in citys.txt.
package com.github.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Confirm hands the listener (province, city, city area code). */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    private final Dialog dialog;
    private final Map<String, List<String[]>> places = load();
    private final List<String> provinces = new ArrayList<>(places.keySet());
    private final NumberPicker provincePicker;
    private final NumberPicker cityPicker;
    private List<String[]> cities;
    private int shownProvince;
    private OnCityItemClickListener listener;

    private CityPicker(Context context, String province, String city) {
        provincePicker = new NumberPicker(context);
        provincePicker.setMinValue(0);
        provincePicker.setMaxValue(provinces.size() - 1);
        provincePicker.setDisplayedValues(provinces.toArray(new String[provinces.size()]));
        provincePicker.setValue(Math.max(0, provinces.indexOf(province)));
        cityPicker = new NumberPicker(context);
        showCities(provincePicker.getValue(), city);
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities(newVal, null);
            }
        });
        dialog = new Dialog(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (provincePicker.getValue() != shownProvince) {
                    showCities(provincePicker.getValue(), null);
                }
                String[] city = cities.get(cityPicker.getValue());
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(provinces.get(shownProvince), city[0], city[1]);
                }
            }
        });
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(cancel);
        buttons.addView(confirm);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(provincePicker);
        wheels.addView(cityPicker);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        root.addView(wheels);
        dialog.setContentView(root);
    }

    private void showCities(int province, String city) {
        shownProvince = province;
        cities = places.get(provinces.get(province));
        String[] names = new String[cities.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i)[0];
            if (names[i].equals(city)) {
                selected = i;
            }
        }
        cityPicker.setDisplayedValues(null);
        cityPicker.setMinValue(0);
        cityPicker.setMaxValue(names.length - 1);
        cityPicker.setDisplayedValues(names);
        cityPicker.setValue(selected);
    }

    /** Lines "province,city,area code" of citys.txt, grouped by province in file order. */
    private static Map<String, List<String[]>> load() {
        Map<String, List<String[]>> places = new LinkedHashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(CityPicker.class.getResourceAsStream("citys.txt"), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (f.length == 3) {
                    if (!places.containsKey(f[0])) {
                        places.put(f[0], new ArrayList<String[]>());
                    }
                    places.get(f[0]).add(new String[]{f[1], f[2]});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return places;
    }

    public void show() {
        dialog.show();
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /** Only the initial province and city are used; the display options are not rebuilt. */
    public static class Builder {
        private final Context context;
        private String province;
        private String city;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The flag is ignored because this stub never builds a district wheel: it has only the
         * province and city wheels, so the listener never gets a district. The library's builder
         * shows a third, district wheel unless this flag is true.
         */
        public Builder onlyShowProvinceAndCity(boolean onlyProvinceAndCity) {
            return this;
        }

        public Builder textSize(int textSize) {
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(context, province, city);
        }
    }
}
