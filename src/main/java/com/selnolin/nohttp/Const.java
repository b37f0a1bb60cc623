/*
 * Shared static values: aliases for the NoHttp POST and GET request methods, plus two mutable
 * string lists that any caller can change.
 */
package com.selnolin.nohttp;

import com.yolanda.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.List;

public class Const {
    public static RequestMethod POST = RequestMethod.POST;
    public static RequestMethod GET = RequestMethod.GET;


    public static List<String> list = new ArrayList<>();
    public static List<String> list_type = new ArrayList<>();
}
