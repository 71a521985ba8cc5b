/*
 * Renders each cancellation section as its title followed by its lines as one bulleted text block.
 */
package com.sellaren.psb.mine.logout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sellaren.psb.R;
import com.sellaren.psb.bean.LogoutBean;

import java.util.List;

public class LogoutInfoAdapter extends BaseQuickAdapter<LogoutBean.Conlist, BaseViewHolder> {

    public LogoutInfoAdapter(List<LogoutBean.Conlist> list) {
        super(R.layout.item_logout_info, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogoutBean.Conlist item) {
        helper.setText(R.id.tv_title, item.getTitle());
        StringBuilder sb = new StringBuilder();
        for (String line : item.getList()) {
            // Each line becomes "•  line" followed by a blank line; for example, ["a","b"] gives
            // "•  a\n\n•  b\n\n".
            sb.append("•  ").append(line).append("\n\n");
        }
        // Cutting the last two characters drops the trailing blank line. With an empty list
        // nothing is set, so a recycled row keeps its previous content.
        if (sb.length() > 2) {
            helper.setText(R.id.tv_content, sb.toString().substring(0, sb.toString().length() - 2));
        }
    }
}
