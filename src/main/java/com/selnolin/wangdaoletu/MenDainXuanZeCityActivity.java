/*
 * Shows the city-choice layout titled 选择城市 and passes itself to AddActivity; it binds no views and
 * handles no input.
 */
package com.selnolin.wangdaoletu;

import android.os.Bundle;

import net.elretia.tms.R;

public class MenDainXuanZeCityActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_men_dain_xuan_ze_city);
        changeTitle("选择城市");
        AddActivity(this);
    }
}
