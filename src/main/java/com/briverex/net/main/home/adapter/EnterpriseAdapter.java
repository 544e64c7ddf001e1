/*
 * Lists companies grouped by initial, showing a letter header only on the first row of each group,
 * and exposes that grouping through SectionIndexer. A section number is the character code of a
 * company's uppercased first initial. On each bind, convert maps the row to its section and back
 * to the first row with that code. The header shows only when those two positions are equal.
 */
package com.briverex.net.main.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briverex.net.R;
import com.briverex.net.main.home.entity.EnterpriseInfo;
import com.briverex.net.utils.ImageLoadHelper;

public class EnterpriseAdapter extends LBaseAdapter<EnterpriseInfo.CompanyListBean> implements SectionIndexer {

    public EnterpriseAdapter(Context context) {
        super(context, R.layout.item_enterprise_list, null);

    }

    private ImageView img;

    @Override
    protected void convert(BaseViewHolder helper, final EnterpriseInfo.CompanyListBean item) {

        // Adapter positions count header views, so the header count is subtracted to get the index
        // into getData().
        int section = getSectionForPosition(helper.getPosition() - getHeaderLayoutCount());
        EnterpriseInfo.CompanyListBean vo = null;
        if (getData().size() > helper.getPosition() - getHeaderLayoutCount() + 1) {
            vo = getData().get(helper.getPosition() - getHeaderLayoutCount() + 1);
        }

        // Take data with initials a, A, b. The third row has section 'B' (66), whose first row is
        // index 2, so it shows a header. The second row's section maps back to index 0, so it
        // hides one.
        if (helper.getPosition() - getHeaderLayoutCount() == getPositionForSection(section)) {
            helper.setVisible(R.id.tv_city_letter, true);
            helper.setText(R.id.tv_city_letter, item.getInitial().toUpperCase().charAt(0) + "");
        } else {
            helper.setVisible(R.id.tv_city_letter, false);
        }

        helper.setText(R.id.tv_name, item.getCompanyName())
                .setText(R.id.tv_address, item.getCompanyAddress());
        img = helper.getView(R.id.iv_left);

        ImageLoadHelper.loadPic(mContext, item.getCompanyImg(), img);

    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // This is a linear scan that returns the first index whose uppercased first initial equals
        // the section code, or -1 if none matches. Every initial must be non-empty, since
        // charAt(0) would throw.
        for (int i = 0; i < getData().size(); i++) {
            String sortStr = getData().get(i).getInitial();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        EnterpriseInfo.CompanyListBean vo = getData().get(position);
        char c = vo.getInitial().toUpperCase().charAt(0);
        System.out.println(c);
        // The section is the char code itself, so initials 'a' and 'A' both give 65 and fall in
        // one group.
        return getData().get(position).getInitial().toUpperCase().charAt(0);
    }

    private String getAlpha(String str) {
        // Takes the first character after trimming, uppercased. Anything outside A–Z is returned
        // as "#".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
