/*
 * Shows one status tab of the user's car orders as a paged, swipe-refreshable list, and lets the
 * user pay, extend, cancel or delete an order from its row. getdata posts the tab's orderStatus
 * and the current page. Its reply handler refills or appends mdata, which OrderAdapter renders.
 * Swipe-refresh and onResume restart at page 1, while load-more asks for the next page. Row
 * buttons open payment or extension screens, or call putquxiao and delete, whose successful
 * replies drop the row from mdata by position. putquxiao and QUxiaoBaseDialog share commonM: a
 * refused cancel stores the server reply there before the dialog that shows its message is built.
 */
package com.selnolin.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.dialog.widget.base.BaseDialog;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selnolin.adapter.BaseLoadMoreAdapter;
import com.selnolin.model.CommonM;
import com.selnolin.model.DingDanList;
import com.selnolin.nohttp.CallServer;
import com.selnolin.nohttp.Const;
import com.selnolin.nohttp.CustomHttpListener2;
import com.selnolin.share.HttpIp;
import com.selnolin.utils.CommonUtil;
import com.selnolin.utils.PreferencesUtils;
import com.selnolin.wangdaoletu.BaseActivity;
import com.selnolin.wangdaoletu.DingDanInfoActivity;
import com.selnolin.wangdaoletu.YanQiHuanCheActivity;
import com.selnolin.wangdaoletu.YanQiZhiFuActivity;
import com.selnolin.wangdaoletu.ZhiFuDingDanActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import net.elretia.tms.R;

/**
 * Suppressed because the two-argument constructor is not the empty one. When the system recreates
 * a fragment it uses the empty constructor, which leaves context null; type is read back from the
 * arguments that the two-argument constructor sets.
 */
@SuppressLint("ValidFragment")
public class OrderListFragment extends Fragment {

    @Bind(R.id.rv_dingdan)
    RecyclerView rvDingdan;
    OrderAdapter orderAdapter;
    DingDanList dingDanList;
    NormalDialog dialog;
    private NormalDialog normalDialog;
    /**
     * Next page to request. Swipe-refresh and onResume reset it to 1, and it is incremented only
     * after a reply with msgcode "100". For example, page 1 succeeds and pager becomes 2, so the
     * next load-more asks for page 2.
     */
    int pager = 1;
    /**
     * Rows given to orderAdapter at construction. getdata, putquxiao and delete change this list
     * and then call notifyDataSetChanged, and the row code reads its size.
     */
    ArrayList<DingDanList.RowsBean> mdata = new ArrayList<>();
    @Bind(R.id.tv_wu)
    TextView tv_wu;
    @Bind(R.id.sr_dingdan)
    SwipeRefreshLayout srDingdan;
    Context context;
    /**
     * Sent as orderStatus with every list request.
     */
    String type;
    /**
     * Last cancel or delete reply. QUxiaoBaseDialog.onCreateView reads its message, so it must be
     * assigned before that dialog is shown.
     */
    CommonM commonM;
    QUxiaoBaseDialog qUxiaoBaseDialog;

    public OrderListFragment() {
    }

    public OrderListFragment(Context context, String id) {
        this.context = context;
        this.type = id;
        // type also goes into the arguments because onCreateView reads it from there rather than
        // from the field.
        Bundle arguments = new Bundle();
        arguments.putString("type", id);
        setArguments(arguments);
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        //填充各控件的数据
        View view = inflater.inflate(R.layout.layout_order, container, false);
        // getArguments() is non-null only when arguments were set, as the two-argument constructor
        // does; without them this line throws.
        type = getArguments().getString("type");
        // Binding must come before init, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Refresh restarts at page 1, while load-more keeps the current pager, so it fetches the page
     * after the last successful one.
     */
    private void init() {

        tv_wu.setText("抱歉！暂无更多订单");
        rvDingdan.setLayoutManager(new LinearLayoutManager(getActivity()));
        srDingdan.setColorSchemeColors(
                Color.RED);
        srDingdan.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pager = 1;
                getdata();
            }
        });
        orderAdapter = new OrderAdapter(getActivity(), rvDingdan, mdata, R.layout.item_dingdan);
        rvDingdan.setAdapter(orderAdapter);
        orderAdapter.setOnLoadMoreListener(new BaseLoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // getdata's finally clears this flag again after any reply: success, error code,
                // empty data or a parse exception.
                orderAdapter.setLoading(true);
                getdata();
            }
        });

        orderAdapter.setOnItemClickListener(new BaseLoadMoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), DingDanInfoActivity.class);
                // Rows with sub-orders get the "yanqi" marker on the model object itself before it
                // is serialized into the "info" extra, so the mark also stays on that row in
                // mdata.
                if (mdata.get(position).getSubOrderList().size() != 0) {
                    mdata.get(position).setYanqi("yanqi");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", mdata.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound views; the next onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, but only when the stored "login" preference is 1;
        // otherwise the list keeps its current rows.
        int  login = PreferencesUtils.getInt(getActivity(), "login");
        if (login == 1) {
            pager = 1;
            getdata();
        }
    }

    /**
     * Posts orderStatus=type and page=pager with the stored token. Parsing and the UI update run
     * inside try/finally, so the progress indicator, the refresh spinner and the loading flag are
     * reset even when parsing throws.
     */
    public void getdata() {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.order_list_data, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.add("orderStatus", type);
        mRequest.add("page", pager);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // Page 1 replaces rows instead of appending them. The clear comes before
                        // the msgcode check, so a page-1 reply with another code, or one that
                        // fails to parse, leaves the list empty.
                        if (pager == 1) {
                            mdata.clear();
                        }
                        Gson gson = new Gson();
                        dingDanList = gson.fromJson(data, DingDanList.class);
                        // Only code "100" appends rows and advances pager. Any other code leaves
                        // pager as it is, so the next load-more requests the same page again.
                        if (dingDanList.getMsgcode().equals("100")) {
                            mdata.addAll(dingDanList.getRows());
                            pager++;
                        }
                    } else {
                        CommonUtil.showToast(getActivity(), "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // orderprogress is a static on OrderFragment that delete shows; the null check
                    // lets this line run when it does not exist.
                    if (OrderFragment.orderprogress != null) {
                        OrderFragment.orderprogress.dismiss();
                    }
                    srDingdan.setRefreshing(false);
                    orderAdapter.setLoading(false);
                    orderAdapter.notifyDataSetChanged();
                    // The list view is hidden whenever no rows remain, for example after a first
                    // page with zero rows, and shown again once there is at least one row.
                    if (mdata.size() == 0) {
                        rvDingdan.setVisibility(View.GONE);
                    } else {
                        rvDingdan.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, true, true);

    }

    /**
     * Renders one DingDanList.RowsBean per row over mdata and wires that row's buttons. Every view
     * is looked up again from holder.itemView on each bind.
     */
    public class OrderAdapter extends BaseLoadMoreAdapter<DingDanList.RowsBean> {

        public OrderAdapter(Context mContext, RecyclerView recyclerView, List<DingDanList.RowsBean> mDatas, int mLayoutId) {
            super(mContext, recyclerView, mDatas, mLayoutId);
        }

        /**
         * The whole bind sits in one try. An exception from any getter, such as a null status,
         * stops the rest of that row's setup and is only printed.
         */
        @Override
        public void convert(final Context mContext, RecyclerView.ViewHolder holder, final DingDanList.RowsBean s) {
            try {
                TextView tv_huanchetime = holder.itemView.findViewById(R.id.tv_dingdan_item_huanchetime);
                TextView tv_quxiaojine = holder.itemView.findViewById(R.id.tv_dingdan_item_quxiaojine);
                TextView tv_huanchemendian = holder.itemView.findViewById(R.id.tv_dingdan_item_huanchemendian);
                TextView tv_yanqiorquxiao = holder.itemView.findViewById(R.id.tv_dingdan_item_yanqishijian);
                TextView tv_bianhao = holder.itemView.findViewById(R.id.tv_dingdan_item_bianhao);
                TextView tv_time = holder.itemView.findViewById(R.id.tv_dingdan_item_time);
                TextView tv_mendian = holder.itemView.findViewById(R.id.tv_dingdan_item_mendian);
                TextView tv_zhuangtai = holder.itemView.findViewById(R.id.tv_dingdan_item_zhuangtai);
                TextView tv_money = holder.itemView.findViewById(R.id.tv_dingdan_item_money);
                TextView tv_name = holder.itemView.findViewById(R.id.tv_chaxun_dingdan_chename);
                ImageView img_chephoto = holder.itemView.findViewById(R.id.img_chaxun_dingdan_chephoto);
                TextView tv_type = holder.itemView.findViewById(R.id.tv_chaxun_dingdan_chetype);
                TextView bt_quxiao = holder.itemView.findViewById(R.id.bt_dingdan_item_quxiao);
                TextView bt_yanqi = holder.itemView.findViewById(R.id.bt_dingdan_item_yanqi);
                TextView bt_fukuan = holder.itemView.findViewById(R.id.bt_dingdan_item_fukuan);
                LinearLayout ll_anniu = holder.itemView.findViewById(R.id.ll_anniu);
                LinearLayout ll_yanqimingxi = holder.itemView.findViewById(R.id.ll_yanqimingxi);
                TextView tv_yanqitianshu = holder.itemView.findViewById(R.id.tv_dingdan_item_yanqitianshu);
                TextView tv_yanqimoney = holder.itemView.findViewById(R.id.tv_dingdan_item_yanqimoney);
                LinearLayout ll_lishidingdan = holder.itemView.findViewById(R.id.ll_lishidingdan);
                View id_orderxian = holder.itemView.findViewById(R.id.id_orderxian);

                tv_bianhao.setText("订单编号：" + s.getOrderNo());
                tv_time.setText("取车时间：" + s.getBeginDate());
                tv_mendian.setText("取车门店：" + s.getStoreName());
                tv_zhuangtai.setText(s.getStatus_value());
                tv_money.setText("¥" + s.getTotalFee());
                tv_name.setText(s.getCarBandName() + s.getCarBandSubName());
                tv_type.setText(s.getCarBox() + "|" + s.getSeatSize() + "座|" + BaseActivity.getauto(s.getCarAuto()));
                // The image URL is HttpIp.IMAGE followed by the row's model image path.
                ImageLoader.getInstance().displayImage(HttpIp.IMAGE + s.getModelImg(), img_chephoto);
                // Reset for a recycled row. Only the cancelled and returned cases below show the
                // history lines again, and they and the checks further down hide the buttons.
                ll_lishidingdan.setVisibility(View.GONE);
                ll_anniu.setVisibility(View.VISIBLE);

                // The switch is on the display label, not the raw code. Only CANCLE ("已取消") and
                // GIVEBACK ("已还车") change these views.
                switch (getstatus(s.getStatus())) {
                    case "已取消":
                        ll_anniu.setVisibility(View.GONE);
                        tv_huanchemendian.setVisibility(View.GONE);
                        tv_huanchetime.setVisibility(View.GONE);
                        tv_yanqiorquxiao.setVisibility(View.VISIBLE);
                        ll_lishidingdan.setVisibility(View.VISIBLE);
                        tv_yanqiorquxiao.setText("取消时间：" + s.getCancleDate());

                        break;
                    case "已还车":
                        ll_lishidingdan.setVisibility(View.VISIBLE);
                        ll_anniu.setVisibility(View.GONE);
                        tv_huanchemendian.setVisibility(View.VISIBLE);
                        tv_huanchetime.setVisibility(View.VISIBLE);
                        tv_yanqiorquxiao.setVisibility(View.GONE);
                        tv_huanchemendian.setText("还车门店：" + s.getReturnStoreName());
                        tv_huanchetime.setText("还车时间：" + s.getEndDate());
                        break;
                }

                // Orders with no sub-orders go to ZhiFuDingDanActivity, and orders with one or
                // more go to YanQiZhiFuActivity. In both cases the row travels as the "info"
                // extra.
                bt_fukuan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        if (s.getSubOrderList().size() == 0) {
                            intent = new Intent(getActivity(), ZhiFuDingDanActivity.class);
                        } else {
                            intent = new Intent(getActivity(), YanQiZhiFuActivity.class);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", s);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
                bt_yanqi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Kept in the normalDialog field so that onPause can dismiss it.
                        normalDialog = new NormalDialog(getActivity());
                        popup(normalDialog, s);
                    }
                });
                bt_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These four codes get a confirm dialog and then delete(). Every other
                        // status calls putquxiao with go=0 at once, without asking.
                        if (s.getStatus().equals("NOACCEPT") || s.getStatus().equals("NOPAY") || s.getStatus().equals("DELAYSUB") || s.getStatus().equals("DELAYNOPAY")) {
                            dialog = new NormalDialog(getActivity());
                            dialog.content("确定取消订单吗")
                                    .showAnim(new BounceTopEnter())
                                    .dismissAnim(new SlideBottomExit())
                                    .show();
                            dialog.setOnBtnClickL(
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            dialog.dismiss();
                                            // The position is read when the user confirms, and
                                            // delete later removes mdata at that index.
                                            delete(s.getOrderId(), holder.getLayoutPosition());
                                        }
                                    }
                            );
                        } else {
                            // go=0 is the first attempt. A reply with another code than "100"
                            // offers a retry with go=1 through QUxiaoBaseDialog.
                            putquxiao(s.getOrderId(), holder.getLayoutPosition(), 0);
                        }
                    }
                });
                // The refund line shows only when payStatus is "RETURN" and is hidden otherwise,
                // so a recycled row does not keep an old refund.
                if (s.getPayStatus().equals("RETURN")) {
                    tv_quxiaojine.setVisibility(View.VISIBLE);
                    tv_quxiaojine.setText("退款金额：¥" + s.getReturnFee());
                } else {
                    tv_quxiaojine.setVisibility(View.GONE);
                }
                // Hides the divider under the last row. With 5 rows, position 4 gives 4+1 == 5, so
                // that row's divider is hidden.
                if (holder.getPosition() + 1 == mdata.size()) {
                    id_orderxian.setVisibility(View.GONE);
                } else {
                    id_orderxian.setVisibility(View.VISIBLE);
                }
                // These two checks come after the switch, so they have the last word on whether
                // the buttons show.
                if (s.getStatus().equals("FINISHED")) {
                    ll_anniu.setVisibility(View.GONE);
                }
                // Any status code outside the eleven that getstatus maps hides the buttons;
                // getstatus also gives such a code an empty label, so the switch above matches
                // nothing.
                if (!s.getStatus().equals("FINISHED") && !s.getStatus().equals("ACCEPTED") && !s.getStatus().equals("PAYOK") && !s.getStatus().equals("DELAYSUB") && !s.getStatus().equals("DELAYOK") && !s.getStatus().equals("GIVEBACK") && !s.getStatus().equals("DELAYNOPAY") && !s.getStatus().equals("NOPAY") && !s.getStatus().equals("NOACCEPT") && !s.getStatus().equals("CANCLE") && !s.getStatus().equals("CAROUT")) {
                    ll_anniu.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Maps a status code to its display label. The ifs are not chained with else, but the codes
     * are distinct, so at most one assigns. NOPAY and DELAYNOPAY share a label, an unknown code
     * returns "", and a null code throws at the first equals.
     */
    public String getstatus(String sta) {
        String string = "";
        if (sta.equals("ACCEPTED")) {
            string = "预定成功";
        } if (sta.equals("PAYOK")) {
            string = "支付成功";
        } if (sta.equals("CAROUT")) {
            string = "已取车";
        } if (sta.equals("CANCLE")) {
            string = "已取消";
        } if (sta.equals("NOACCEPT")) {
            string = "待门店确认";
        } if (sta.equals("NOPAY")) {
            string = "待付款";
        } if (sta.equals("DELAYNOPAY")) {
            string = "待付款";
        } if (sta.equals("GIVEBACK")) {
            string = "已还车";
        } if (sta.equals("DELAYOK")) {
            string = "延期成功";
        } if (sta.equals("DELAYSUB")) {
            string = "延期申请";
        } if (sta.equals("FINISHED")) {
            string = "已完成";
        }
        return string;
    }

    /**
     * Posts orderId and the go flag. On code "100" the row at locate is removed; any other code
     * keeps the row and opens QUxiaoBaseDialog for the same order and position.
     */
    private void putquxiao(String orderid, int locate, int go) {
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.order_cancle, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.add("orderId", orderid);
        mRequest.add("go", go);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        // commonM must be assigned before the dialog below is created, because the
                        // dialog's onCreateView reads commonM.getMsg().
                        commonM = gson.fromJson(data, CommonM.class);
                        if (commonM.getMsgcode().equals("100")) {
                            mdata.remove(locate);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            qUxiaoBaseDialog = new QUxiaoBaseDialog(getActivity(), orderid, locate);
                            qUxiaoBaseDialog.show();
                        }
                    } else {
                        CommonUtil.showToast(getActivity(), "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Resets the refresh and loading states. Rows are re-rendered only when the
                    // removal above ran.
                    srDingdan.setRefreshing(false);
                    orderAdapter.setLoading(false);
                }
            }
        }, true, true);

    }

    /**
     * Shows OrderFragment's progress indicator, then posts orderId. Code "100" removes the row at
     * locate, and any other code toasts the server message. The finally dismisses the indicator in
     * every case.
     */
    private void delete(String orderid, int locate) {
        OrderFragment.orderprogress.showWithStatus("进行中...");
        Request<String> mRequest = NoHttp.createStringRequest(HttpIp.order_del, Const.POST);
        mRequest.addHeader("token", PreferencesUtils.getString(getActivity(), "token"));
        mRequest.add("orderId", orderid);
        CallServer.getRequestInstance().add(getActivity(), 0, mRequest, new CustomHttpListener2(getActivity(), true, null) {
            @Override
            public void doWork(String data, boolean isFromCache) {
                try {
                    if (!TextUtils.isEmpty(data)) {
                        Gson gson = new Gson();
                        commonM = gson.fromJson(data, CommonM.class);
                        if (commonM.getMsgcode().equals("100")) {
                            // locate is an mdata index taken at click time, so it picks the
                            // intended row only if the list has not shifted before the reply
                            // arrives.
                            mdata.remove(locate);
                            orderAdapter.notifyDataSetChanged();
                        } else {
                            CommonUtil.showToast(getActivity(), commonM.getMsg());
                        }
                    } else {
                        CommonUtil.showToast(getActivity(), "网络异常");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    OrderFragment.orderprogress.dismiss();
                }
            }
        }, true, true);

    }

    /**
     * Shows a red warning before an extension. The first button only closes the dialog, and the
     * second opens YanQiHuanCheActivity with the row as "info".
     */
    private void popup(final NormalDialog ad, final DingDanList.RowsBean s) {
        ad.content("延期订单无法取消,谨慎下单!")
                .showAnim(new BounceTopEnter())
                .dismissAnim(new SlideBottomExit())
                .contentTextColor(Color.RED)
                .show();
        ad.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        ad.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        // This button leaves the dialog open; onPause dismisses normalDialog once
                        // the new activity covers the fragment.
                        Intent intent = new Intent(getActivity(), YanQiHuanCheActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("info", s);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the extension dialog is dismissed here; the cancel dialogs are left as they are.
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    /**
     * Shown when a cancel attempt returns a code other than "100". It displays that reply's
     * message and lets the user resend the cancel with go=1.
     */
    public class QUxiaoBaseDialog extends BaseDialog {

        private TextView tv_ok;
        private TextView title;
        private TextView content;
        private TextView tv_exit;
        Context context;
        String orderid;
        int locate;

        public QUxiaoBaseDialog(Context context, String orderid, int locate) {
            super(context);
            this.context = context;
            this.orderid = orderid;
            this.locate = locate;
        }


        /**
         * Builds the content at width scale 0.85 with a white background and rounded corners. Its
         * text comes from commonM, which must hold the reply that opened this dialog.
         */
        @Override
        public View onCreateView() {
            widthScale(0.85f);
            showAnim(new BounceTopEnter());
            dismissAnim(new SlideBottomExit());
            View inflate = View.inflate(context, R.layout.dia_tuichu, null);
            tv_ok = inflate.findViewById(R.id.tv_tuichuqueding);
            title = inflate.findViewById(R.id.tv_title_dia);
            content = inflate.findViewById(R.id.tv_content_dia);
            tv_exit = inflate.findViewById(R.id.tv_tuichuquxiao);
            tv_ok.setText("继续");
            title.setText("温馨提示！");
            content.setText(commonM.getMsg());
            inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
            return inflate;
        }

        /**
         * Listeners are attached here because the views exist only after onCreateView has run.
         */
        @Override
        public void setUiBeforShow() {
            tv_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // The retry reuses the stored order and position. Another reply other than
                    // "100" opens a new dialog of this kind.
                    putquxiao(orderid, locate, 1);
                }
            });
            tv_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

}
