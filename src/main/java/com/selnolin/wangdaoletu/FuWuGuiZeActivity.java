/*
 * Shows a fixed list of seven service-rule topics and opens WebActivity for whichever one is
 * tapped. onCreate binds the view, fills arr with the topic titles and attaches the click handler,
 * then sets an adapter that puts each title into an item_text row. The click handler maps the row
 * position to a display title and a key, passed as the "title" and "canshu" extras.
 */
package com.selnolin.wangdaoletu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import net.elretia.tms.R;

public class FuWuGuiZeActivity extends BaseActivity {
    @Bind(R.id.list_guize)
    ListView listGuize;
    ArrayList<String> arr = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fu_wu_gui_ze);
        ButterKnife.bind(this);
        changeTitle("服务规则");
        AddActivity(this);
        // initdata must follow ButterKnife.bind because it sets the listener on listGuize; setdata
        // runs afterwards so the adapter receives the already filled list.
        initdata();
        setdata();
    }

    private void setdata() {
        listGuize.setAdapter(new CommonAdapter<String>(this, R.layout.item_text, arr) {
            @Override
            public void convert(ViewHolder holder, String s) {
                TextView name = holder.getView(R.id.tv_text_name);
                name.setText(s);
            }
        });
    }

    private void initdata() {
        arr.add("服务时间");
        arr.add("租车时间");
        arr.add("数量限制");
        arr.add("租车资格");
        arr.add("租车流程");
        arr.add("理赔说明");
        arr.add("事故处理");

        listGuize.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FuWuGuiZeActivity.this, WebActivity.class);
                String title = "";
                String canshu = "";
                // The switch repeats arr's order; for example, position 3 gives key "rentStatus".
                // These cases must stay in step with arr whenever entries are added or reordered.
                switch (position) {
                    case 0:
                        title = "服务时间";
                        canshu = "serviceTime";
                        break;
                    case 1:
                        title = "租车时间";
                        canshu = "rentTime";
                        break;
                    case 2:
                        title = "数量限制";
                        canshu = "limitNum";
                        break;
                    case 3:
                        title = "租车资格";
                        canshu = "rentStatus";
                        break;
                    case 4:
                        title = "租车流程";
                        canshu = "rentFlow";
                        break;
                    case 5:
                        title = "理赔说明";
                        canshu = "claims";
                        break;
                    case 6:
                        title = "事故处理";
                        canshu = "accident";
                        break;
                }
                // A position with no matching case would send both extras as empty strings.
                intent.putExtra("title", title);
                intent.putExtra("canshu", canshu);
                startActivity(intent);
            }
        });
    }
}
