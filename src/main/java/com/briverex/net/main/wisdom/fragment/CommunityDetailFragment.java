/*
 * Shows the post given to setInfo in a refreshable list, under a header with an avatar, a name and
 * a background image. It handles liking, commenting, replying to and deleting comments on that
 * post. Every server response arrives in Success, keyed by a task ID. Comment, reply and delete
 * responses fetch the list again, and the matching entry replaces the shown post. Tapping the
 * background opens a camera/album picker; the image is compressed on a background task, uploaded
 * through the uploadFile chain, and its key is saved as the new background.
 */
package com.briverex.net.main.wisdom.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemWithHeaderDe;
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
import com.briverex.net.main.wisdom.activity.SelectPictureActivity;
import com.briverex.net.main.wisdom.activity.SportCircleCreateActivity;
import com.briverex.net.main.wisdom.adapter.CommunityDetailAdapter;
import com.briverex.net.main.wisdom.entity.CommunityHeadVo;
import com.briverex.net.main.wisdom.entity.ImageUri;
import com.briverex.net.main.wisdom.entity.ImgUtil;
import com.briverex.net.main.wisdom.entity.MyCommunityInfo;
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
 * 运动圈
 */
public class CommunityDetailFragment extends RefreshListMultiFragment<MyCommunityInfo> implements CommunityDetailAdapter.CommunityListener, View.OnClickListener {
    /**
     * REQUEST_CREATE (10), TAKE_PHOTO_WITH_DATA (11) and SELECT_TAG (20) differ so
     * onActivityResult can tell the results apart; the task IDs passed to okHttpActionHelper are a
     * separate numbering that only Success reads.
     */
    private static final int REQUEST_CREATE = 10;
    public static final String WISDOWM_CIRCLE_ITEM = "wisdomCircleItem";
    /**
     * Adapter position of the post being acted on, header included; Success subtracts the header
     * count to find the data item and resets this to -1 after a like or unlike.
     */
    int doPosition = -1;
    ImageView ivBg;
    CircularImage ivHead;
    ImageView ivPhono;
    TextView tvName;
    CommunityHeadVo communityHeadVo;
    ReplyDialog replyDialog;
    /**
     * Set to the tapped position once a comment deletion is confirmed.
     */
    public int replyPosition;
    /**
     * Absolute path the camera is told to write to; getOutputMediaFileUri sets it before the
     * camera starts, and onActivityResult reads it.
     */
    private String cameraPath;
    private int TAKE_PHOTO_WITH_DATA = 11;
    private int SELECT_TAG = 20;
    private ArrayList<String> loadPic = new ArrayList<String>();//供上传图片回传信息时记录信息
    /**
     * After doImag this holds the same ImageUri objects as bg_list, so a uri changed through one
     * list is seen through the other.
     */
    private ArrayList<ImageUri> smart1Pic = new ArrayList<ImageUri>();//生成的图片路径列表
    private ArrayList<ImageUri> bg_list = new ArrayList<>();//图片路径和是否是从网上返回的列表
    private TextView textView;
    /**
     * Picker built by showListDialog; each of its three actions dismisses it.
     */
    private AlertDialog listDialog;

    private MyCommunityInfo info;
    private ArrayList<MyCommunityInfo> datas = new ArrayList<>();
    /**
     * Each call appends to datas, which Success hands to the adapter on every response; task 12
     * matches on info's dynamic ID and replaces datas' first entry, so this is needed before any
     * response comes back.
     */
    public void setInfo(MyCommunityInfo info){
        this.info = info;
        datas.add(info);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CommunityDetailAdapter(getActivity());
        adapter.setEnableLoadMore(false);
        initAdapter(new VerticalItemWithHeaderDe(getActivity(), 0, 7));
        initData();
        // Clearing headers before adding this one leaves a single header, which is the count
        // Success subtracts from doPosition.
        adapter.removeAllHeaderView();
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_wisdom_communitydetailfrag, null);
        ivBg = (ImageView) headView.findViewById(R.id.iv_bg);
        ivHead = (CircularImage) headView.findViewById(R.id.iv_head);
        ivPhono = (ImageView) headView.findViewById(R.id.iv_photo);
        tvName = (TextView) headView.findViewById(R.id.tv_name);

        ivBg.setOnClickListener(this);
        ivPhono.setOnClickListener(this);
        adapter.addHeaderView(headView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        ((CommunityDetailAdapter) adapter).setCommunityListener(this);
    }

    public void initHeadInfo() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        // Task 3; Success passes the infobean object to seHeadVo.
        okHttpActionHelper.get(3, ParamUtil.communityHeadInfo, map, this);
    }

    @Override
    public void beforeCreate() {
        // okHttpActionHelper is set here and used by every request in this class, so this has to
        // run before initHeadInfo or any like, comment or delete.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamUtil.communityAppList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void initData() {
        // Runs the base class's loading, then requests the header as a separate task.
        super.initData();
        initHeadInfo();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void comment(int position, MyCommunityInfo communityInfoVo) {
        // Type 1 opens a comment on the whole post.
        showDialog(position, 1, communityInfoVo, null);
    }

    /**
     * Type 1 sends a comment on communityInfoVo and type 2 a reply to commentsBean; any type other
     * than 1 reads commentsBean's nickname for the hint, so commentsBean must be non-null then. An
     * empty entry shows a toast and keeps the dialog open; otherwise the dialog closes, the
     * keyboard is hidden when the host is a BaseAct, and the text goes to doComment or doReply.
     */
    private void showDialog(final int position, final int type, final MyCommunityInfo communityInfoVo, final MyCommunityInfo.TdynamicCommentsBean commentsBean) {
        replyDialog = new ReplyDialog(getActivity(), new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String str) {
                if (str.isEmpty()) {
                    Util.ToastUtils.showToast(getActivity(), "请输入内容");
                } else {
                    replyDialog.dismiss();
                    if (getActivity() != null && getActivity() instanceof BaseAct) {
                        ((BaseAct) getActivity()).hideSoft(null);
                    }
                    if (type == 1) {
                        doComment(position, str, communityInfoVo);
                    } else if (type == 2) {
                        doReply(position, str, commentsBean);
                    }
                }
            }
        }, type == 1 ? "你想说些什么?" : "回复" + commentsBean.getNickName(), "", "发送");
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        replyDialog.setView(new EditText(getActivity()));
        replyDialog.show();
        // A plain ColorDrawable replaces the default dialog background; the width comes from the
        // application's widthPX and the height wraps the content.
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void doComment(final int position, final String str, MyCommunityInfo communityInfoVo) {
        // The position is recorded, but the task 6 response refreshes through a list fetch rather
        // than by position.
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("arguedUserID", "" + communityInfoVo.getUserID());//被评论用户ID
        requestMap.put("arguedNikeName", " " + communityInfoVo.getNickName());//被评论用户昵称
        requestMap.put("dynamicID", "" + communityInfoVo.getDynamicID());//评论动态id
        // Leading and trailing spaces are dropped; those between words are kept.
        requestMap.put("content", str.trim());//评论内容
        requestMap.put("commentType", "1");//1:评论 2:回复
        // Task 6; Success shows the server message, then fetches the list as task 12.
        okHttpActionHelper.post(6, ParamUtil.commentInsert, requestMap, this);
    }

    @Override
    public void reply(int position, MyCommunityInfo.TdynamicCommentsBean commentsBean) {
        // Type 2 replies to a single comment, so no post object is passed.
        showDialog(position, 2, null, commentsBean);
    }

    private void doReply(final int position, String str, MyCommunityInfo.TdynamicCommentsBean commentsBean) {
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("arguedUserID", "" + commentsBean.getUserID());//被评论用户ID
        requestMap.put("arguedNikeName", commentsBean.getNickName());//被评论用户昵称
        requestMap.put("dynamicID", "" + commentsBean.getDynamicID());//评论动态id
        requestMap.put("content", str.trim());//评论内容
        requestMap.put("commentType", "2");//1:评论 2:回复
        // Same endpoint as doComment, but with commentType 2 and task 7; Success handles it the
        // same way.
        okHttpActionHelper.post(7, ParamUtil.commentInsert, requestMap, this);
    }

    @Override
    public void praise(int position, MyCommunityInfo communityInfoVo) {
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        requestMap.put("dynamicUserID", "" + communityInfoVo.getUserID());//动态发布者ID
        requestMap.put("dynamicID", "" + communityInfoVo.getDynamicID());//点赞动态id
        // Task 4; Success raises the item's like count and marks it as liked.
        okHttpActionHelper.post(4, ParamUtil.communityLike, requestMap, this);
    }

    @Override
    public void unPraise(int position, MyCommunityInfo communityInfoVo) {
        doPosition = position;
        HashMap<String, String> requestMap = LUtils.getLoginRequestMap(true);
        ArrayList<String> url = new ArrayList<>();
        // The dynamic ID goes to the helper in its URL list, not in the parameter map.
        url.add("" + communityInfoVo.getDynamicID());
        okHttpActionHelper.delete(5, ParamUtil.communityLikeRemove, url, requestMap, this);
    }

    @Override
    public void delete(final int position, final MyCommunityInfo.TdynamicCommentsBean commentsBean) {
        // Only the comment's author can delete; for anyone else the call does nothing. equals is
        // called on the logged-in user's ID, so that ID has to be non-null.
        if (MyApplication.getInstance().userInfo.getUserID().equals(commentsBean.getUserID())) {
            messageAlert.showDialog(null, LDialogAlert.showMessage("", "确定删除吗?"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {

                }

                @Override
                public void right() {
                    replyPosition = position;
                    HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                    map.put("commentID", "" + commentsBean.getCommentID());
                    // Task 10; Success fetches the list again as task 12 instead of removing the
                    // row locally.
                    okHttpActionHelper.delete(10, ParamUtil.commentDelete, null, map, CommunityDetailFragment.this);
                }
            }, 0);

        }
    }

    @Override
    public void Success(int taskId, JSONObject object) {
        // Every response, whatever its task, first resets the adapter to datas and keeps load-more
        // off.
        adapter.setNewData(datas);
        adapter.setEnableLoadMore(false);
        switch (taskId) {
            case 3: {     //头部信息
                CommunityHeadVo headVo = object.getObject("infobean", CommunityHeadVo.class);
                seHeadVo(headVo);
                break;
            }
            case 4: {     //点赞
                // doPosition counts the header, so the header count is taken off to index the
                // data: with one header, position 1 is item 0. A null like count becomes 1;
                // otherwise it rises by one, e.g. 3 becomes 4.
                MyCommunityInfo communityInfoVo = ((CommunityDetailAdapter) adapter).getItem(doPosition - adapter.getHeaderLayoutCount());
                communityInfoVo.setLikeNum(communityInfoVo.getLikeNum() == null ? 1 : communityInfoVo.getLikeNum() + 1);
                communityInfoVo.setHaveLike(1);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
            }
            break;
            case 5: {     //取消点赞
                // Mirror of case 4: haveLike goes to 0 and the count drops by one, with a null
                // count set to 0.
                MyCommunityInfo communityInfoVo = ((CommunityDetailAdapter) adapter).getItem(doPosition - adapter.getHeaderLayoutCount());
                communityInfoVo.setHaveLike(0);
                communityInfoVo.setLikeNum(communityInfoVo.getLikeNum() == null ? 0 : communityInfoVo.getLikeNum() - 1);
                adapter.notifyItemChanged(doPosition);
                doPosition = -1;
            }
            break;
            case 6: {     //评论
                String message = object.getString("message");
                if (message != null) {
                    Util.ToastUtils.showToast(getActivity(), message);
                }

                // The list is fetched again as task 12 so the new comment shows on the displayed
                // post.
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                okHttpActionHelper.get(12, Constant.myList, map, this);//刷新列表
            }
            break;
            case 7: {     //回复
                String message = object.getString("message");
                if (message != null) {
                    Util.ToastUtils.showToast(getActivity(), message);
                }
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                okHttpActionHelper.get(12, Constant.myList, map, this);//刷新列表
            }
            break;
            case 10: {     //删除评论
                HashMap<String, String> map = LUtils.getLoginRequestMap(true);
                okHttpActionHelper.get(12, Constant.myList, map, this);//刷新列表
            }
            break;
            case 8:     //修改背景图
                // doImag replaced bg_list's first uri with the compressed file path, so the header
                // shows that local file straight away. Nothing changes on screen if the response
                // has no message.
                String message = object.getString("message");
                if (message != null) {
                    ImageUri imageUri = bg_list.get(0);
                    String uri = imageUri.getUri();
                    ivBg.setImageBitmap(BitmapFactory.decodeFile(uri));
                    Util.ToastUtils.showToast(getActivity(), message);
                }
                break;
            case 12:     //列表
                JSONArray infobean = object.getJSONArray("infobean");
                // Looks for the fetched entry whose dynamic ID equals info's, comparing by
                // intValue so boxed IDs match by number. For example, with IDs 5, 9 and 12 and
                // info at 9, the second entry replaces datas' first and the loop stops. If none
                // matches, datas stays as it was.
                ArrayList<MyCommunityInfo> tempData = (ArrayList<MyCommunityInfo>) JSON.parseArray(infobean.toJSONString(), MyCommunityInfo.class);
                for (int i = 0;i<tempData.size();i++){
                    Log.d("tagdd",tempData.get(i).getDynamicID()+"---"+info.getDynamicID());
                    if(tempData.get(i).getDynamicID().intValue()==info.getDynamicID().intValue()){
                        Log.d("TAGDD","into:"+info.getDynamicID());
                        datas.remove(0);
                        datas.add(tempData.get(i));
                        adapter.setNewData(datas);
                        break;
                    }
                }
                break;
        }
    }

    private void seHeadVo(CommunityHeadVo headVo) {
        // A null header is ignored, and the earlier views and communityHeadVo stay.
        if (headVo != null) {
            communityHeadVo = headVo;
            ImageLoadHelper.loadPicWithHead(getActivity(), headVo.getHeadImg(), ivHead);
            ImageLoadHelper.loadPicWithHead(getActivity(), headVo.getDynamicImg(), ivBg);
            tvName.setText(headVo.getNickName());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                textView = new TextView(getActivity());
                showListDialog(textView);
                break;
            case R.id.iv_photo:
                // Returns through onActivityResult with REQUEST_CREATE; a RESULT_OK with data
                // reloads the list and the header.
                Intent intent = new Intent(getActivity(), SportCircleCreateActivity.class);
                startActivityForResult(intent, REQUEST_CREATE);
                break;
        }
    }

    /**
     * Saves the uploaded picture as the circle background.
     */
    private void requestHeadData() {
        HashMap<String, String> map = LUtils.getLoginRequestMap(true);
        // Only loadPic's first key is sent as the background, however many pictures were uploaded.
        map.put("dynamicImg", loadPic.get(0));
        okHttpActionHelper.get(8, ParamUtil.communityHeadEdit, map, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful create screen reloads both the list and the header.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CREATE && data != null) {
            initData();
        }

        if (resultCode == Activity.RESULT_OK) {
            // The camera writes to cameraPath, set before launch, so the returned intent isn't
            // read. Only this branch checks the network before compressing and uploading.
            if (requestCode == TAKE_PHOTO_WITH_DATA && cameraPath != null && !cameraPath.equals("")) {  //拍照上传
                ArrayList<ImageUri> d = new ArrayList<>();
                d.add(new ImageUri(cameraPath, null));
                bg_list = d;
                if (!LUtils.isNetworkConnected(getActivity())) {
                    Util.ToastUtils.netErrToast(getActivity());
                    return;
                }
                doImag();

            }
            if (requestCode == SELECT_TAG && data != null) {  //从相册选取
                // Each selected path becomes a local ImageUri with no uploaded key, and the new
                // list replaces bg_list.
                ArrayList<String> da = data.getStringArrayListExtra("intent_selected_picture");
                ArrayList<ImageUri> d = new ArrayList<>();
                for (int i = 0; i < da.size(); i++) {
                    d.add(new ImageUri(da.get(i), null));
                }
                bg_list = d;
                doImag();
            }
        }
    }

    /**
     * 使用异步进行图片压缩
     */
    private void doImag() {
        // Both lists are cleared so the uploadFile chain counts from zero; smart1Pic then gets
        // bg_list's objects, not copies.
        smart1Pic.clear();
        loadPic.clear();
        smart1Pic.addAll(bg_list);
        new AsyncTask<ArrayList<ImageUri>, Integer, ArrayList<ImageUri>>() {
            @Override
            protected ArrayList<ImageUri> doInBackground(ArrayList<ImageUri>... params) {
                ArrayList<ImageUri> list = params[0];
                for (int i = 0; i < list.size(); i++) {
                    // Remote images are left unchanged.
                    if (list.get(i).isFromNet()) {

                    } else {
                        if (list.get(i).getUriAfter() == null || list.get(i).getUriAfter().equals("")) {
                            // A local image without an uploaded key is decoded, downsampled to 360
                            // by 640, and saved again; the returned path replaces the entry's uri.
                            String s = ImgUtil.saveImg(Util.ImageZip.decodeSampledBitmapFromPath(list.get(i).getUri(), 360, 640), 100);
                            smart1Pic.get(i).setUri(s);
                        }
                    }
                }
                // Returns smart1Pic itself, whose entries are the same objects as the list passed
                // in.
                return smart1Pic;
            }

            @Override
            protected void onPostExecute(ArrayList<ImageUri> strings) {
                // An empty list uploads nothing; otherwise only the first picture starts here, and
                // uploadFile chains the rest.
                if (strings == null || strings.size() <= 0) {
                } else {
                    uploadFile(strings.get(0));
                }
            }
        }.execute(smart1Pic);
    }

    /**
     * 拍照后获取照片保存路径
     */
    protected Uri getOutputMediaFileUri() {
        // Files go to a Night folder inside the public Pictures directory. If the folder can't be
        // created, null is returned and cameraPath keeps its previous value.
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES), "Night");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        // Create a media file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator
                + "IMG_" + timeStamp + ".jpg");
        // Recorded here because onActivityResult reads the photo from this path rather than from
        // the returned intent.
        cameraPath = mediaFile.getAbsolutePath();
        return Uri.fromFile(mediaFile);
    }

    public void showListDialog(View v) {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册选择");
        items.add("取消");
        ArrayList<View.OnClickListener> listeners = new ArrayList<>();
        // Listeners pair with items by index: camera, album, cancel.
        listeners.add(new View.OnClickListener() {
            private Uri imageUri;

            @Override
            public void onClick(View v) {
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                imageUri = getOutputMediaFileUri();
                openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                startActivityForResult(openCameraIntent, TAKE_PHOTO_WITH_DATA);
                if (listDialog != null) {
                    listDialog.dismiss();
                }
            }
        });
        listeners.add(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The album picker is limited to one picture through intent_max_num.
                startActivityForResult(new Intent(getActivity(), SelectPictureActivity.class).putExtra("intent_max_num", 1), SELECT_TAG);
                if (listDialog != null) {
                    listDialog.dismiss();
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
        listDialog = LListAlert.showListDialog(v, getActivity(), items, listeners, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 开始处理并上传图片
     */
    void uploadFile(ImageUri p) {
        // An empty uri ends the chain with no background edit request.
        if (StrUtil.isEmpty(p.getUri())) {
            return;
        }
        // A remote picture isn't uploaded; its uri counts as the key. Every path adds one key to
        // loadPic. Once loadPic is as long as smart1Pic, the background edit is sent; otherwise
        // the chain continues with smart1Pic at index loadPic.size(). With two pictures, the first
        // key makes the size 1 and starts picture 1, and the second makes it 2 and saves.
        if (p.isFromNet()) {
            Log.e("TAG", "远程图片：" + p.getUri());
            loadPic.add(p.getUri());
            if (loadPic.size() >= smart1Pic.size()) {
                requestHeadData();
            } else {
                uploadFile(smart1Pic.get(loadPic.size()));
            }
        } else {
            // A local picture with no key yet is uploaded; one that already has a key reuses it.
            if (p.getUriAfter() == null || TextUtils.isEmpty(p.getUriAfter())) {
                PicUploadUtils.uploadSinglePic("", p.getUri(), new PicUploadUtils.UpLoadListener() {
                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        // The upload callback may arrive off the main thread, so the list and view
                        // updates are posted to the UI thread. getActivity() returns null if the
                        // fragment has been detached by then, and the result is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // The object key loses its app/ part, e.g. app/a.jpg becomes
                                // a.jpg. It is stored as uriAfter on bg_list's first entry,
                                // whichever picture was uploaded.
                                String img = request.getObjectKey().replace("app/", "");
                                ImageUri imageUri = bg_list.get(0);
                                imageUri.setUriAfter(img);

                                loadPic.add(img);
                                if (loadPic.size() >= smart1Pic.size()) {
                                    requestHeadData();
                                } else {
                                    uploadFile(smart1Pic.get(loadPic.size()));

                                }

                            }
                        });

                    }

                    @Override
                    public void onUploadProgress(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onFailed() {
                        // A failed upload only shows a toast; the chain stops and the background
                        // stays unchanged.
                        Util.ToastUtils.showToastOnMain(MyApplication.getInstance(), "图片上传失败");
                    }
                });
            } else {
                // Reuses the key from an earlier upload and moves the chain on in the same way.
                loadPic.add(p.getUriAfter());
                if (loadPic.size() >= smart1Pic.size()) {
                    requestHeadData();
                } else {
                    uploadFile(smart1Pic.get(loadPic.size()));
                }
            }
        }
    }

}
