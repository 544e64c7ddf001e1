/*
 * Connects MimeFragment's fields to its layout: the name, description and address texts, three
 * message counters, the logged-in and logged-out panels, and every tappable header, link and row.
 * All taps go to onViewClicked. InnerUnbinder's constructor does every lookup at once and keeps
 * each view it gave a listener. That is needed because six of those views have no field in the
 * fragment, and unbind could not reach them otherwise. All lookups are required, so the layout
 * must contain every id, including both panels. unbind clears the fragment's fields, then removes
 * the listeners, and may run only once.
 */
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
 * onViewClicked.
 */
public class MimeFragment$$ViewBinder<T extends MimeFragment> implements ViewBinder<T> {

    /**
     * All binding happens inside the unbinder's constructor, and the returned object is the only
     * handle for undoing it.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the references needed to undo the binding of one fragment's views.
     */
    protected static class InnerUnbinder<T extends MimeFragment> implements Unbinder {
        /**
         * Set to null by unbind, which marks the bindings as cleared.
         */
        protected T target;

        /**
         * Each of these holds a view that was given a click listener, so unbind can clear it
         * whether or not the fragment has a field for it.
         */
        private View ivHeaderView;

        private View tvEditView;

        private View tvLoginView;

        private View llOfficeView;

        private View llContactUsView;

        private View tvRegisterView;

        private View tvExitView;

        private View llMyMessageView;

        private View llMyCollectionView;

        private View llFreeBackView;

        private View ivSettingView;

        private View tvFansView;

        private View tvFollowView;

        private View llMyMaintainView;

        private View llMyCommunityView;

        private View tvSocialDynamicView;

        private View tvActivityMesView;

        private View tvSystemMesView;

        private View llMyActivityView;

        private View llMyOrderView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Reused for each clickable view in turn; only the copy stored in a field below
            // survives.
            View view;
            // The first eight lookups are display-only: each view is type-checked and gets no
            // listener.
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
            // Both llLogin and llLogout are required, so the layout must contain both panels.
            target.llLogin = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
            target.llLogout = finder.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
            target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
            // These counters are separate from their links; tv_social_dynamic, tv_activity_mes and
            // tv_system_mes are bound further down, for clicks only.
            target.tvSocialDynamicNum = finder.findRequiredViewAsType(source, R.id.tv_social_dynamic_num, "field 'tvSocialDynamicNum'", TextView.class);
            target.tvSystemMesNum = finder.findRequiredViewAsType(source, R.id.tv_system_mes_num, "field 'tvSystemMesNum'", TextView.class);
            target.tvActivityMesNum = finder.findRequiredViewAsType(source, R.id.tv_activity_mes_num, "field 'tvActivityMesNum'", TextView.class);
            // From here on, each clickable view is found, cast into the fragment field of the same
            // name, kept for unbind and given a listener.
            view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
            target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
            ivHeaderView = view;
            // Debounced: after one tap, further taps on any debounced view are ignored until a
            // re-enable posted to the main thread has run, so a quick double tap acts once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // Every click reaches the same method along with the tapped view, which is how
                    // onViewClicked tells the views apart.
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
            target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
            tvEditView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
            target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
            tvLoginView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_office, "field 'llOffice' and method 'onViewClicked'");
            target.llOffice = finder.castView(view, R.id.ll_office, "field 'llOffice'");
            llOfficeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_contact_us, "field 'llContactUs' and method 'onViewClicked'");
            target.llContactUs = finder.castView(view, R.id.ll_contact_us, "field 'llContactUs'");
            llContactUsView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
            target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
            tvRegisterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // tv_exit follows the same pattern; what a tap on it does is decided in onViewClicked,
            // not here.
            view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
            target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
            tvExitView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_collection, "field 'llMyCollection' and method 'onViewClicked'");
            target.llMyCollection = finder.castView(view, R.id.ll_my_collection, "field 'llMyCollection'");
            llMyCollectionView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_free_back, "field 'llFreeBack' and method 'onViewClicked'");
            target.llFreeBack = finder.castView(view, R.id.ll_free_back, "field 'llFreeBack'");
            llFreeBackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
            target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
            ivSettingView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
            target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
            tvFansView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
            target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
            tvFollowView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_maintain, "field 'llMyMaintain' and method 'onViewClicked'");
            target.llMyMaintain = finder.castView(view, R.id.ll_my_maintain, "field 'llMyMaintain'");
            llMyMaintainView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_community, "field 'llMyCommunity' and method 'onViewClicked'");
            target.llMyCommunity = finder.castView(view, R.id.ll_my_community, "field 'llMyCommunity'");
            llMyCommunityView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Click-only bindings start here. The fragment has no field for these views, so the
            // description names only the method and the view is kept solely for unbind.
            view = finder.findRequiredView(source, R.id.tv_social_dynamic, "method 'onViewClicked'");
            tvSocialDynamicView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_activity_mes, "method 'onViewClicked'");
            tvActivityMesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_system_mes, "method 'onViewClicked'");
            tvSystemMesView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_my_activity, "method 'onViewClicked'");
            llMyActivityView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // ll_my_message's holding field is declared with the others above, but the view is
            // bound here, second to last.
            view = finder.findRequiredView(source, R.id.ll_my_message, "method 'onViewClicked'");
            llMyMessageView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
            // Last binding. If any earlier required lookup failed, the constructor has already
            // thrown and none of the later views are bound.
            view = finder.findRequiredView(source, R.id.ll_my_order, "method 'onViewClicked'");
            llMyOrderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Copied into a local for the check and the clearing below.
            T target = this.target;
            // Stops a second unbind before it reaches the view references below, which are already
            // null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clears all twenty-two fields set in the constructor, display-only ones included, so
            // the fragment keeps no views after unbind.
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

            // Then removes the listener from each of the twenty kept views, the six click-only
            // ones among them, and drops the reference; each listener captured the fragment as
            // target.
            ivHeaderView.setOnClickListener(null);
            ivHeaderView = null;
            tvEditView.setOnClickListener(null);
            tvEditView = null;
            tvLoginView.setOnClickListener(null);
            tvLoginView = null;
            llOfficeView.setOnClickListener(null);
            llOfficeView = null;
            llContactUsView.setOnClickListener(null);
            llContactUsView = null;
            tvRegisterView.setOnClickListener(null);
            tvRegisterView = null;
            tvExitView.setOnClickListener(null);
            tvExitView = null;
            llMyMessageView.setOnClickListener(null);
            llMyMessageView = null;
            llMyCollectionView.setOnClickListener(null);
            llMyCollectionView = null;
            llFreeBackView.setOnClickListener(null);
            llFreeBackView = null;
            ivSettingView.setOnClickListener(null);
            ivSettingView = null;
            tvFansView.setOnClickListener(null);
            tvFansView = null;
            tvFollowView.setOnClickListener(null);
            tvFollowView = null;
            llMyMaintainView.setOnClickListener(null);
            llMyMaintainView = null;
            llMyCommunityView.setOnClickListener(null);
            llMyCommunityView = null;
            tvSocialDynamicView.setOnClickListener(null);
            tvSocialDynamicView = null;
            tvActivityMesView.setOnClickListener(null);
            tvActivityMesView = null;
            tvSystemMesView.setOnClickListener(null);
            tvSystemMesView = null;
            llMyActivityView.setOnClickListener(null);
            llMyActivityView = null;
            llMyOrderView.setOnClickListener(null);
            llMyOrderView = null;

            // Marks the unbinder as used, so any later call fails at the check above.
            this.target = null;
        }
    }
}
