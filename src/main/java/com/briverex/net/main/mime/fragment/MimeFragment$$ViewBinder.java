package com.briverex.net.main.mime.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.briverex.net.R;

/**
 * Binds MimeFragment's views in its root view and routes the clicks of its @OnClick ids to
 * onViewClicked (the ids keep their numbers through res/values/public.xml).
 */
public class MimeFragment$$ViewBinder<T extends MimeFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds the click-bound views so unbind can detach their listeners.
     */
    protected static class InnerUnbinder<T extends MimeFragment> implements Unbinder {
        protected T target;

        private View view2131624147;

        private View view2131624306;

        private View view2131624311;

        private View view2131624307;

        private View view2131624328;

        private View view2131624314;

        private View view2131624329;

        private View view2131624235;

        private View view2131624324;

        private View view2131624327;

        private View view2131624303;

        private View view2131624308;

        private View view2131624310;

        private View view2131624326;

        private View view2131624321;

        private View view2131624315;

        private View view2131624317;

        private View view2131624319;

        private View view2131624322;

        private View view2131624325;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
            target.llLogin = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
            target.llLogout = finder.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
            target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
            target.tvSocialDynamicNum = finder.findRequiredViewAsType(source, R.id.tv_social_dynamic_num, "field 'tvSocialDynamicNum'", TextView.class);
            target.tvSystemMesNum = finder.findRequiredViewAsType(source, R.id.tv_system_mes_num, "field 'tvSystemMesNum'", TextView.class);
            target.tvActivityMesNum = finder.findRequiredViewAsType(source, R.id.tv_activity_mes_num, "field 'tvActivityMesNum'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
            target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
            view2131624147 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
            target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
            view2131624306 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
            target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
            view2131624311 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
            target.llOffice = finder.castView(view, R.id.ll_office, "field 'llOffice'");
            view2131624307 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_contact_us, "field 'llContactUs' and method 'onViewClicked'");
            target.llContactUs = finder.castView(view, R.id.ll_contact_us, "field 'llContactUs'");
            view2131624328 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
            target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
            view2131624314 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
            target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
            view2131624329 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onViewClicked'");
            target.llMyCollection = finder.castView(view, R.id.ll_my_collection, "field 'llMyCollection'");
            view2131624324 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_free_back, "field 'llFreeBack' and method 'onViewClicked'");
            target.llFreeBack = finder.castView(view, R.id.ll_free_back, "field 'llFreeBack'");
            view2131624327 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
            target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
            view2131624303 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
            target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
            view2131624308 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
            target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
            view2131624310 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_maintain, "field 'llMyMaintain' and method 'onViewClicked'");
            target.llMyMaintain = finder.castView(view, R.id.ll_my_maintain, "field 'llMyMaintain'");
            view2131624326 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_community, "field 'llMyCommunity' and method 'onViewClicked'");
            target.llMyCommunity = finder.castView(view, R.id.ll_my_community, "field 'llMyCommunity'");
            view2131624321 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_social_dynamic, "method 'onViewClicked'");
            view2131624315 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_activity_mes, "method 'onViewClicked'");
            view2131624317 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_system_mes, "method 'onViewClicked'");
            view2131624319 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_activity, "method 'onViewClicked'");
            view2131624322 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onViewClicked'");
            view2131624235 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
            view2131624325 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.ivHeader = null;
            target.tvName = null;
            target.tvDesc = null;
            target.tvEdit = null;
            target.tvLogin = null;
            target.llLogin = null;
            target.llOffice = null;
            target.llContactUs = null;
            target.tvRegister = null;
            target.llLogout = null;
            target.tvExit = null;
            target.llMyCollection = null;
            target.llFreeBack = null;
            target.tvAddress = null;
            target.ivSetting = null;
            target.tvFans = null;
            target.tvFollow = null;
            target.tvSocialDynamicNum = null;
            target.tvSystemMesNum = null;
            target.tvActivityMesNum = null;
            target.llMyMaintain = null;
            target.llMyCommunity = null;

            view2131624147.setOnClickListener(null);
            view2131624147 = null;
            view2131624306.setOnClickListener(null);
            view2131624306 = null;
            view2131624311.setOnClickListener(null);
            view2131624311 = null;
            view2131624307.setOnClickListener(null);
            view2131624307 = null;
            view2131624328.setOnClickListener(null);
            view2131624328 = null;
            view2131624314.setOnClickListener(null);
            view2131624314 = null;
            view2131624329.setOnClickListener(null);
            view2131624329 = null;
            view2131624235.setOnClickListener(null);
            view2131624235 = null;
            view2131624324.setOnClickListener(null);
            view2131624324 = null;
            view2131624327.setOnClickListener(null);
            view2131624327 = null;
            view2131624303.setOnClickListener(null);
            view2131624303 = null;
            view2131624308.setOnClickListener(null);
            view2131624308 = null;
            view2131624310.setOnClickListener(null);
            view2131624310 = null;
            view2131624326.setOnClickListener(null);
            view2131624326 = null;
            view2131624321.setOnClickListener(null);
            view2131624321 = null;
            view2131624315.setOnClickListener(null);
            view2131624315 = null;
            view2131624317.setOnClickListener(null);
            view2131624317 = null;
            view2131624319.setOnClickListener(null);
            view2131624319 = null;
            view2131624322.setOnClickListener(null);
            view2131624322 = null;
            view2131624325.setOnClickListener(null);
            view2131624325 = null;

            this.target = null;
        }
    }
}
