package com.evtario.appbase.weidget.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evtario.appbase.R;

import java.util.Map;

/**
 * Province, city and area wheels: cities come from cityMap by province name, areas from areaMap
 * by city name. Picking a province refills cities and areas; picking a city refills areas.
 */
public class AddressWheel {
    private final Context mContext;
    private final String[] mProvinceArray;
    private final Map<String, String[]> mCityMap;
    private final Map<String, String[]> mAreaMap;
    private WheelView mProvinceWheel;
    private WheelView mCityWheel;
    private WheelView mAreaWheel;

    public AddressWheel(Context context, String[] provinceArray, Map<String, String[]> cityMap,
                        Map<String, String[]> areaMap) {
        mContext = context;
        mProvinceArray = provinceArray;
        mCityMap = cityMap;
        mAreaMap = areaMap;
    }

    /**
     * Must run before initView, which uses the wheels found here.
     */
    public View getView() {
        ViewGroup layout = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.three_wheel_menu, null);
        mProvinceWheel = (WheelView) layout.findViewById(R.id.wheelView1);
        mCityWheel = (WheelView) layout.findViewById(R.id.wheelView2);
        mAreaWheel = (WheelView) layout.findViewById(R.id.wheelView3);
        return layout;
    }

    public void initView() {
        mProvinceWheel.setItemPadding(15);
        mCityWheel.setItemPadding(15);
        mAreaWheel.setItemPadding(15);
        WheelUtils.initWheelData(mProvinceWheel, mProvinceArray, null);
        updateCities();
        mProvinceWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                updateCities();
            }
        });
        mCityWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                updateAreas();
            }
        });
    }

    private void updateCities() {
        WheelUtils.initWheelData(mCityWheel, mCityMap.get(getProvice()), null);
        updateAreas();
    }

    private void updateAreas() {
        WheelUtils.initWheelData(mAreaWheel, mAreaMap.get(getCity()), null);
    }

    public String getProvice() {
        return mProvinceWheel.getSeletedItem();
    }

    public String getCity() {
        return mCityWheel.getSeletedItem();
    }

    /**
     * Empty when the city has no areas.
     */
    public String getArea() {
        String area = mAreaWheel.getSeletedItem();
        return area == null ? "" : area;
    }
}
