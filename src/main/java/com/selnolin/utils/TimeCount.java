/*
 * A countdown that locks a button while it runs, shows the remaining seconds on each tick and
 * restores the button's text, clickability and background when time runs out. The caller must call
 * start().
 */
package com.selnolin.utils;

import android.os.CountDownTimer;
import android.widget.Button;

import net.elretia.tms.R;

public class TimeCount extends CountDownTimer {

    private Button button;

    public TimeCount(long millisInFuture, long countDownInterval, Button bt) {
        super(millisInFuture, countDownInterval);// 第一个参数表示总时间，第二个表示间隔时间。
        this.button=bt;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        button.setText("获取验证码");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.btlogin);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        button.setClickable(false);
        button.setBackgroundResource(R.drawable.bthui);
        // Integer division truncates, so 59,500 ms remaining shows as "59".
        button.setText(millisUntilFinished / 1000 + " 秒后重发");
    }
}
