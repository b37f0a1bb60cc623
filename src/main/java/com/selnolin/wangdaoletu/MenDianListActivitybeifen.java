/*
 * Declares an empty BaseActivity subclass that adds no layout, fields or behavior.
 */
package com.selnolin.wangdaoletu;

public class MenDianListActivitybeifen extends BaseActivity {
}
