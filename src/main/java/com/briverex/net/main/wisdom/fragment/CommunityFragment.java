/*
 * Shows the community feed as a refreshable list under a header with the user's avatar, nickname,
 * background picture and an unread-message hint. Adapter callbacks for comment, reply, like,
 * unlike and comment delete each send an HTTP request tagged with an integer code. Success
 * switches on that code and patches the affected adapter item in place, using the adapter position
 * remembered when the request was sent. Changing the background runs from a camera or picker
 * choice through onActivityResult, doImag (compression off the main thread) and uploadFile
 * (object-storage upload), then sends the stored key with requestHeadData. A pull-to-refresh
 * requires login and then reloads the header, the list and the message count.
 */
package com.briverex.net.main.wisdom.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemWithHeaderDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LListAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briverex.net.R;
import com.briverex.net.base.MyApplication;
import com.briverex.net.base.activity.BaseAct;
import com.briverex.net.base.fragment.RefreshListMultiFragment;
import com.briverex.net.base.utils.LUtils;
import com.briverex.net.base.utils.ParamUtil;
import com.briverex.net.main.MainHttpHelper;
import com.briverex.net.main.login.activity.LoginAct;
import com.briverex.net.main.message.activity.SocialDynamicListAct;
import com.briverex.net.main.message.entity.MessageInfo;
import com.briverex.net.main.wisdom.activity.MyCommunityListsActivity;
import com.briverex.net.main.wisdom.activity.SelectPictureActivity;
import com.briverex.net.main.wisdom.activity.SportCircleCreateActivity;
import com.briverex.net.main.wisdom.adapter.CommunityReplyAdapter;
import com.briverex.net.main.wisdom.adapter.WisdomCommunityAdapter;
import com.briverex.net.main.wisdom.entity.CommunityHeadVo;
import com.briverex.net.main.wisdom.entity.CommunityInfoVo;
import com.briverex.net.main.wisdom.entity.ImageUri;
import com.briverex.net.main.wisdom.entity.ImgUtil;
import com.briverex.net.utils.Constant;
import com.briverex.net.utils.ImageLoadHelper;
import com.briverex.net.utils.PicUploadUtils;
import com.briverex.net.utils.StrUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Function: 智享圈
 */
public class CommunityFragment extends RefreshListMultiFragment<CommunityInfoVo> implements
        WisdomCommunityAdapter.CommunityListener, CommunityReplyAdapter.CommunityReplyListener, View.OnClickListener {

    public static final String WISDOWM_CIRCLE_ITEM = "wisdomCircleItem";
    public static final String COMMUNITY_REFRESH_TAG = "community_refresh_tag";
    /**
     * Request codes for startActivityForResult: REQUEST_CREATE (10), TAKE_PHOTO_WITH_DATA (11) and
     * SELECT_TAG (20) differ, so onActivityResult can tell the three flows apart.
     */
    private static final int REQUEST_CREATE = 10;
    private ImageView ivPhoto;
    private TextView tvTitle;

    /**
     * Adapter position, header rows included, of the item awaiting a like, unlike, comment or
     * reply response; -1 after a like or unlike response has been applied.
     */
    int doPosition = -1;

    /**
     * Adapter position of the feed item and index within its comment list, stored only when a
     * delete is confirmed and read by Success code 10.
     */
    public int communityPosition;
    public int replyPosition;

    CommunityHeadVo communityHeadVo;

    private TextView tvMessage;
    private int unReadNum;

    CircularImage ivHead;
    TextView tvName;
    ImageView ivBg;
    ImageView ivPhono;
    private LOccupying occupying;
    public AlertDialog listDialog;
    Unbinder unbinder;

    private TextView textView;
    private int TAKE_PHOTO_WITH_DATA = 11;
    private int SELECT_TAG = 20;
    private Uri imageUri;

    /**
     * Absolute path the camera is told to write to; set by getOutputMediaFileUri and read in
     * onActivityResult, because the camera result is located through this path rather than through
     * the returned intent.
     */
    private String cameraPath;
    /**
     * Upload progress: each finished or skipped image adds one entry, so its size is also the
     * index of the next smart1Pic entry for uploadFile.
     */
    private ArrayList<String> loadPic = new ArrayList<>();
    /**
     * Working copy of bg_list for one upload run; it holds the same ImageUri objects as bg_list,
     * so URI changes made here are also seen through bg_list.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<>();


    @Override
    protected HashMap<String, String> getRequestMap() {
        // Login parameters plus a fixed first page of ten entries.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // beforeCreate must run before initView, because initView builds the placeholder from
        // emptyImageId and emptyString. afterCreate must run after it, because it attaches a
        // listener to ivPhoto.
        beforeCreate();

        View view = inflater.inflate(R.layout.fragment_wisdom_list, container, false);
        initView(view);
        init();

        afterCreate();
        return view;
    }

    private void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_list);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.srl_refresh);
        srlOccupy = (SwipeRefreshLayout) view.findViewById(R.id.srl_occupy);
        ivPhoto = (ImageView) view.findViewById(R.id.iv_photo);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        occupying = (LOccupying) view.findViewById(R.id.occupy);
        // The empty-state placeholder uses the image and text assigned in beforeCreate.
        occupying.reset(LOccupying.getOccupyValue(emptyImageId, emptyString, ""), null);
        flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        header = (LinearLayout) view.findViewById(R.id.ll_header);
        ivPhoto.setVisibility(View.VISIBLE);
        tvTitle.setText("智享圈");
    }

    @Override
    public void afterCreate() {
        adapter = new WisdomCommunityAdapter(getActivity());
        initAdapter(new VerticalItemWithHeaderDe(getActivity(), 0, 7));

        // Existing headers are cleared first, so the adapter keeps exactly one header.
        // getHeaderLayoutCount then offsets every position used in Success.
        adapter.removeAllHeaderView();
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_wisdom_community, null);
        ivBg = (ImageView) headView.findViewById(R.id.iv_bg);
        ivHead = (CircularImage) headView.findViewById(R.id.iv_head);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        LinearLayout ll_Message = (LinearLayout) headView.findViewById(R.id.ll_Message);
        ivBg.setOnClickListener(this);
        ivPhoto.setOnClickListener(this);
        tvMessage = (TextView) headView.findViewById(R.id.tv_Message);
        ll_Message.setOnClickListener(this);
        ivHead.setOnClickListener(this);
        adapter.addHeaderView(headView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        ((WisdomCommunityAdapter) adapter).setCommunityListener(this);
        ((WisdomCommunityAdapter) adapter).setReplyListener(this);
    }

    public void initHeadInfo() {
        // Code 3: the response fills the header through seHeadVo.
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        okHttpActionHelper.get(3, ParamUtil.communityHeadInfo, map, this);
    }

    @Override
    public void beforeCreate() {
        // Sets up the HTTP helper and the list endpoint that the base class's list loading uses.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.communityAppList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);

    }

    private void initMessageData() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        // Code 9: Success reads the unread count from the first element of the returned array.
        okHttpActionHelper.get(9, Constant.notifyIndex, map, this);

    }

    @Override
    public void reloadData() {
        // Reloads only the header info; the list and the message count are reloaded by initAll.
        initHeadInfo();
    }

    @Override
    public void comment(int position, CommunityInfoVo communityInfoVo) {
        showDialog(position, 1, communityInfoVo, null);
    }

    ReplyDialog replyDialog;

    /**
     * Type 1 comments on communityInfoVo and type 2 replies to commentsBean. The hint reads
     * commentsBean's nickname for type 2, so type 2 needs a non-null commentsBean and type 1 a
     * non-null communityInfoVo.
     */
    private void showDialog(final int position, final int type, final CommunityInfoVo communityInfoVo,
                            final CommunityInfoVo.TdynamicCommentsBean commentsBean) {

        replyDialog = new ReplyDialog(getActivity(), new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String content) {
                // Empty input shows a toast and leaves the dialog open. Any other input closes the
                // dialog and hides the soft keyboard before the request is sent.
                if (content.isEmpty()) {
                    Util.ToastUtils.showToast(getActivity(), "请输入内容");
                } else {
                    replyDialog.dismiss();
                    if (getActivity() != null && getActivity() instanceof BaseAct) {
                        ((BaseAct) getActivity()).hideSoft(null);
                    }
                    if (type == 1) {
                        doComment(position, content, communityInfoVo);
                    } else if (type == 2) {
                        doReply(position, content, commentsBean);
                    }
                }
            }
        }, type == 1 ? "  你想说些什么?" : "  回复" + commentsBean.getNickName(), "", "发送");
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        replyDialog.setView(new EditText(getActivity()));
        replyDialog.show();
        // The window is styled after show(): a transparent ColorDrawable background, the
        // application's pixel width, and a height that wraps the content.
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 评论动态
     */
    private void doComment(int position, final String content, CommunityInfoVo communityInfoVo) {
        // Stored for Success code 6, which locates the item with doPosition minus the header
        // count.
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("arguedUserID", "" + communityInfoVo.getUserID());
        requestMap.put("arguedNikeName", communityInfoVo.getNickName());
        requestMap.put("dynamicID", "" + communityInfoVo.getDynamicID());
        // Leading and trailing spaces are dropped; those between words are kept.
        requestMap.put("content", content.trim());
        // commentType 1 marks a comment on the post itself; doReply sends 2 for a reply to a
        // comment.
        requestMap.put("commentType", "1");
        okHttpActionHelper.post(6, ParamUtil.commentInsert, requestMap, this);
    }

    @Override
    public void reply(int position, final int innerPosition, CommunityInfoVo.TdynamicCommentsBean commentsBean) {
        showDialog(position, 2, null, commentsBean);

    }

    /**
     * 回复评论
     */
    private void doReply(int position, final String content, CommunityInfoVo.TdynamicCommentsBean commentsBean) {
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        // The addressee is the author of the comment being replied to, not the author of the post.
        requestMap.put("arguedUserID", "" + commentsBean.getUserID());
        requestMap.put("arguedNikeName", commentsBean.getNickName());
        requestMap.put("dynamicID", "" + commentsBean.getDynamicID());
        requestMap.put("content", content.trim());
        requestMap.put("commentType", "2");
        // Code 7: Success appends the returned reply to the item at doPosition.
        okHttpActionHelper.post(7, ParamUtil.commentInsert, requestMap, this);
    }

    @Override
    public void praise(int position, CommunityInfoVo communityInfoVo) {
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("dynamicUserID", "" + communityInfoVo.getUserID());
        requestMap.put("dynamicID", "" + communityInfoVo.getDynamicID());
        // Code 4: Success bumps the like count of the item at doPosition.
        okHttpActionHelper.post(4, ParamUtil.communityLike, requestMap, this);
    }

    @Override
    public void unPraise(int position, CommunityInfoVo communityInfoVo) {
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        ArrayList<String> url = new ArrayList<>();
        // The post id travels as a URL segment of the DELETE request rather than as a parameter;
        // code 5 handles the response.
        url.add("" + communityInfoVo.getDynamicID());
        okHttpActionHelper.delete(5, ParamUtil.communityLikeRemove, url, requestMap, this);
    }

    //删除评论
    @Override
    public void delete(final int position, final int position2, final CommunityInfoVo.TdynamicCommentsBean commentsBean) {

        // A logged-out user is sent to login. A logged-in user gets the confirmation only for
        // their own comment; for anyone else's comment nothing happens.
        if (MyApplication.getInstance().isLogin()) {
            if (MyApplication.getInstance().userInfo.getUserID().equals(commentsBean.getUserID())) {
                messageAlert.showDialog(null, LDialogAlert.showMessage("", "确定删除吗"),
                        new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void right() {
                                // Positions are stored only after confirmation, so a cancelled
                                // dialog leaves the values of any earlier delete untouched.
                                communityPosition = position;
                                replyPosition = position2;
                                HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
                                requestMap.put("commentID", "" + commentsBean.getCommentID());
                                // Code 10: Success removes the comment at replyPosition from the
                                // item at communityPosition.
                                okHttpActionHelper.delete(10, ParamUtil.commentDelete, null, requestMap, CommunityFragment.this);
                            }
                        }, 0);

            }
        } else {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivity(intent);
        }
    }


    @Override
    public void Success(int returnCode, JSONObject jsonObject) {
        // The base class handles the response first; the switch then applies the request-specific
        // changes.
        super.Success(returnCode, jsonObject);
        switch (returnCode) {
            case 3: {
                CommunityHeadVo headVo = jsonObject.getObject("infobean", CommunityHeadVo.class);
                seHeadVo(headVo);
                // Marks that the header loaded at least once; nothing else in this class reads it.
                isSuccess = true;
                break;
            }
            case 4: {//点赞
                // doPosition counts the header rows but getItem takes a data index. With one
                // header, adapter position 3 is data item 2. notifyItemChanged then takes the
                // adapter position itself.
                final CommunityInfoVo communityInfoVo = ((WisdomCommunityAdapter) adapter).getItem(doPosition - adapter.getHeaderLayoutCount());
                // A missing count becomes 1, otherwise it grows by one: 5 likes become 6.
                communityInfoVo.setLikeNum(communityInfoVo.getLikeNum() == null ? 1 : communityInfoVo.getLikeNum() + 1);
                communityInfoVo.setHaveLike(1);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
            }
            break;
            case 5://取消点赞
                CommunityInfoVo communityInfoVo = ((WisdomCommunityAdapter) adapter).getItem(doPosition - adapter.getHeaderLayoutCount());
                communityInfoVo.setHaveLike(0);
                // A missing count becomes 0, otherwise it drops by one.
                communityInfoVo.setLikeNum(communityInfoVo.getLikeNum() == null ? 0 : communityInfoVo.getLikeNum() - 1);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;
            case 6: {
                String message = jsonObject.getString("message");
                if (message != null) {
                    Util.ToastUtils.showToast(getActivity(), message);
                }
                CommunityInfoVo communityInfoVo1 = (CommunityInfoVo) adapter.getItem(doPosition - adapter.getHeaderLayoutCount());
                CommunityInfoVo.TdynamicCommentsBean infobean = jsonObject.getObject("infobean", CommunityInfoVo.TdynamicCommentsBean.class);
                // The new comment returned as infobean is appended to the item's comment list and
                // the count grows by one, so the row shows it without a list reload.
                communityInfoVo1.setCommentNum(communityInfoVo1.getCommentNum() + 1);
                communityInfoVo1.setHaveComment(1);
                communityInfoVo1.getTdynamicComments().add(infobean);
                adapter.notifyItemChanged(doPosition);
            }
            break;
            case 7: {
                String message2 = jsonObject.getString("message");
                if (message2 != null) {
                    Util.ToastUtils.showToast(getActivity(), message2);
                }
                CommunityInfoVo communityInfoVo2 = (CommunityInfoVo) adapter.getItem(doPosition - adapter.getHeaderLayoutCount());
                CommunityInfoVo.TdynamicCommentsBean infobean = jsonObject.getObject("infobean", CommunityInfoVo.TdynamicCommentsBean.class);
                communityInfoVo2.getTdynamicComments().add(infobean);
                // Only the comment list gains the reply; the comment count stays the same, and the
                // whole list is redrawn.
                adapter.notifyDataSetChanged();
            }
            break;
            case 10: {
                CommunityInfoVo communityInfoVo3 = (CommunityInfoVo) adapter.getItem(communityPosition - adapter.getHeaderLayoutCount());
                // remove(int) drops by index: replyPosition is the comment's index in the list,
                // not a comment id.
                communityInfoVo3.getTdynamicComments().remove(replyPosition);
                communityInfoVo3.setCommentNum(communityInfoVo3.getCommentNum() - 1);
                communityInfoVo3.setHaveComment(0);
                adapter.notifyItemChanged(communityPosition);
            }
            break;
            case 8: {
                String message = jsonObject.getString("message");
                if (message != null) {
                    // Once the server reports a message, the background shows the first bg_list
                    // file from local storage. After doImag that entry points at the compressed
                    // copy, because it is the same object smart1Pic changed.
                    ImageUri imageUri = bg_list.get(0);
                    String uri = imageUri.getUri();
                    ivBg.setImageBitmap(BitmapFactory.decodeFile(uri));

                }

            }
            break;
            case 9:
                // Only the first notification record's unread count is used; 0 hides the hint, any
                // other value shows it.
                unReadNum = JSONObject.parseArray(jsonObject.getJSONArray("infobean").toJSONString(), MessageInfo.class).get(0).getUnReadNum();
                if(unReadNum==0){
                    tvMessage.setVisibility(View.GONE);
                }else {
                     tvMessage.setVisibility(View.VISIBLE);
                    tvMessage.setText("您有新的消息");
                }
                break;

        }
    }


    private void seHeadVo(CommunityHeadVo headVo) {
        // A null header object leaves the current header as it is. The avatar and the background
        // both load through loadPicWithHead.
        if (headVo != null) {
            communityHeadVo = headVo;
             ImageLoadHelper.loadPicWithHead(getActivity(), headVo.getHeadImg(), ivHead);
            ImageLoadHelper.loadPicWithHead(getActivity(), headVo.getDynamicImg(), ivBg);
            tvName.setText(headVo.getNickName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                Intent intent = new Intent(getActivity(), MyCommunityListsActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_bg:
                textView = new TextView(getActivity());
                // Offers camera, gallery or cancel for a new background.
                showListDialog(textView);

                break;
                case R.id.ll_Message:
                    Intent intent1 = new Intent(getActivity(), SocialDynamicListAct.class);
                    startActivity(intent1);
                    // The hint is hidden as soon as the message list opens, without waiting for a
                    // new count from the server.
                    tvMessage.setVisibility(View.GONE);
            break;

            case R.id.iv_photo:
                Intent intent2 = new Intent(getActivity(), SportCircleCreateActivity.class);
                // A result coming back with RESULT_OK and data makes onActivityResult reload the
                // list.
                startActivityForResult(intent2,REQUEST_CREATE);
                break;
        }

    }
    public void requestHeadData(String img) {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("dynamicImg", img);
        // Code 8: sends the uploaded object key as the new background; Success then shows the
        // local file.
        okHttpActionHelper.get(8, ParamUtil.communityHeadEdit, map, this);
    }


    /**
     * Background images picked for the header; replaced by each camera or picker result and by
     * setBgImage. Entry 0 is the one shown and updated.
     */
    private ArrayList<ImageUri> bg_list = new ArrayList<>();// 背景


    public boolean isSuccess = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A post created in SportCircleCreateActivity reloads the list.
        if(resultCode==Activity.RESULT_OK&&requestCode==REQUEST_CREATE&&data!=null){
            initData();
        }
        if (resultCode == Activity.RESULT_OK) {
            // The check relies on cameraPath, not on data, because the camera writes to the file
            // prepared before it was launched.
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {
                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                // bg_list is replaced before the network check, so an offline attempt still keeps
                // the new choice without uploading it.
                bg_list = d;
                if (!LUtils.isNetworkConnected(getActivity())) {
                    Util.ToastUtils.netErrToast(getActivity());
                    return;
                }
                doImag();
            }
            if (requestCode == SELECT_TAG && data != null) {
                // The picker was opened with a maximum of one picture, but every returned path is
                // taken over.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                bg_list = d;
                if (!LUtils.isNetworkConnected(getActivity())) {
                    Util.ToastUtils.netErrToast(getActivity());
                    return;
                } else {
                    doImag();
                }

            }
        }
    }

    private void doImag() {
        // Both lists are cleared so the index-driven upload chain starts again at entry 0.
        smart1Pic.clear();
        loadPic.clear();
        smart1Pic.addAll(bg_list);
        new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {
            @Override
            protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                ArrayList<ImageUri> list = params[0];
                for (int i = 0; i < list.size(); i++) {
                    // Only local images that have no uploaded key yet are compressed: decoded at
                    // most about 360×640, saved at quality 100, and the entry's URI is pointed at
                    // the saved copy.
                    if (!list.get(i).isFromNet() && (list.get(i).getUriAfter()==null||list.get(i).getUriAfter().equals(""))) {
                        Bitmap bmp = Util.ImageZip.decodeSampledBitmapFromPath(list.get(i).getUri(), 360, 640);
                        String fileAfter = ImgUtil.saveImg(bmp, 100);
                        smart1Pic.get(i).setUri(fileAfter);
                    }
                }
                // params[0] is smart1Pic itself, so the changed list is returned.
                return smart1Pic;
            }

            @Override
            protected void onPostExecute(ArrayList<ImageUri> strings) {
                if (strings != null && strings.size() > 0) {
                    // Only the first upload is started here; uploadFile moves on to each later
                    // entry itself.
                    uploadFile(strings.get(0));
                }
            }
        }.execute(smart1Pic);
    }

    protected Uri getOutputMediaFileUri() {

        File mediaStorageDir = new File(
                Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Night");
        // If the folder cannot be created, the method returns null and cameraPath keeps its
        // previous value.
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
                .format(new Date());
        File mediaFile;
        // The file name is IMG_ plus a second-resolution timestamp and .jpg, in a "Night" folder
        // under the public Pictures directory.
        mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        // Side effect read later by onActivityResult.
        cameraPath = mediaFile.getAbsolutePath();

        return Uri.fromFile(mediaFile);

    }

    public void showListDialog(View view) {
        // Items and listeners are matched by index: camera, album, cancel.
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 or with the permission granted the camera opens; otherwise only the
                // permission is requested and the camera opens on the next click.
                if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    imageUri = getOutputMediaFileUri();
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }
                } else {
                    // Request code 100 asks for the camera permission; the dialog stays open so
                    // the user can tap again once permission is granted.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 100);
                }
            }
        });


        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    // Asks the picker for at most one picture, returned under SELECT_TAG.
                    startActivityForResult(new Intent(getActivity(), SelectPictureActivity.class).putExtra("intent_max_num", 1), SELECT_TAG);
                    if (listDialog != null) {
                        listDialog.dismiss();
                    }

                } else {
                    // Request code 101 asks for storage read permission; the dialog stays open as
                    // with the camera choice.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 101);
                }
            }
        });

        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });

        listDialog = LListAlert.showListDialog(view, getActivity(), items, listeners, -1, -2);
    }

    void uploadFile(ImageUri filePath) {
        // An entry with an empty URI ends the chain without recording anything. Otherwise each
        // entry is recorded in loadPic: a remote image by its URI, an already uploaded one by its
        // stored key. The next index is loadPic.size(), so with two entries the first record moves
        // the chain to entry 1.
        if (!StrUtil.isEmpty(filePath.getUri())) {
            if (filePath.isFromNet()) {
                Log.e("TAG", "远程图片：" + filePath.getUri());
                loadPic.add(filePath.getUri());
                if (loadPic.size() < smart1Pic.size()) {
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            } else {
                if (filePath.getUriAfter()!= null&&!TextUtils.isEmpty(filePath.getUriAfter())) {
                    loadPic.add(filePath.getUriAfter());
                    if (loadPic.size() < smart1Pic.size()) {
                        uploadFile(smart1Pic.get(loadPic.size()));
                    }
                } else {

                    // Only a local file without a stored key is uploaded; the chain moves on from
                    // inside the success callback.
                    PicUploadUtils.uploadSinglePic("", filePath.getUri(), new PicUploadUtils.UpLoadListener() {
                        @Override
                        public void onUploadProgress(long currentSize, long totalSize) {

                        }

                        @Override
                        public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                            // Upload callbacks can arrive off the main thread, so the work
                            // switches back before touching views; once the fragment is
                            // detached there is nothing to update.
                            if (getActivity() == null) {
                                return;
                            }
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The object key without the "app/" part is used as the image
                                    // name, so "app/x.jpg" becomes "x.jpg". It is stored on
                                    // bg_list's first entry and sent as the new background.
                                    String img = request.getObjectKey().replace("app/","");
                                    ImageUri imageUri = bg_list.get(0);
                                    imageUri.setUriAfter(img);
                                    loadPic.add(img);
                                    Log.d("tagdd", "img:" + img);
                                    requestHeadData(img);
                                    if (loadPic.size() < smart1Pic.size()) {
                                        uploadFile(smart1Pic.get(loadPic.size()));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailed() {
                            // On failure a toast is shown on the main thread and no later entries
                            // are uploaded.
                            Util.ToastUtils.showToastOnMain(MyApplication.getInstance(), "图片上传失败");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRefresh() {//登录判断
        // Refreshing needs a logged-in user; otherwise the login screen opens instead.
        if(LUtils.getMyApplication().isLogin()){
              initAll();
        }else {
            Intent intent = new Intent(getActivity(),LoginAct.class);
            startActivity(intent);
        }

    }

    public void initAll() {
        // Header info (code 3), the feed list, and the unread count (code 9), in that order.
        initHeadInfo();
        initData();
        initMessageData();
    }

    @Override
    public void close() {
        Intent intent = new Intent();
        // Broadcasts the "community_fragment_tag" action; getActivity() must be attached when this
        // runs.
        intent.setAction("community_fragment_tag");
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is released only if it was set; nothing in this class assigns it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void setBgImage(ArrayList<ImageUri> bg_list) {
        // Replaces the list that Success code 8 and the upload callback read entry 0 from.
        this.bg_list = bg_list;
    }
    /**
     * Listens on COMMUNITY_REFRESH_TAG through the base receiver (unregistered in onDestroy); a
     * broadcast reloads the header info.
     */
    @Override
    protected void initReceiver(String refreshTag) {
        super.initReceiver(COMMUNITY_REFRESH_TAG);
    }

}
