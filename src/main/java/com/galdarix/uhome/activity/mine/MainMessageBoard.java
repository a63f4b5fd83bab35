package com.galdarix.uhome.activity.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseMvpActivity;
import com.galdarix.uhome.appliance.newVersion.base.BasePresenter;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.adapter.NewTimeLineAdapter;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.LeaveMsg;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.bean.QueryMsgDataBean;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.DelMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.MsgNewBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.body.QueryMsgBody;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.contract.MainMessageContract;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.presenter.MainMessagePresenter;
import com.galdarix.uhome.appliance.newVersion.module.messageboard.view.MsgUtil;
import com.galdarix.uhome.appliance.newVersion.result.MsgResult;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.MsgBoard;
import com.galdarix.uhome.db.operateDao.MsgBoadDao;
import com.galdarix.uhome.helper.PermissionHelper;
import com.galdarix.uhome.security.DownloadPicturesDto;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 留言板：给冰箱留言（文字、表情、语音、拍照、图片、涂鸦），按时间线显示，可编辑删除。
 * 启动参数："deviceMac" 设备序列号（"Virtual" 为虚拟冰箱，留言只存本地；不带时用当前冰箱 UserLoginConstant.mac），
 * "list" 冰箱内部摄像头图片（DownloadPicturesDto 列表，可为空）。
 */
public class MainMessageBoard extends BaseMvpActivity<MainMessageContract.IMainMessageView, MainMessagePresenter>
        implements MainMessageContract.IMainMessageView, NewTimeLineAdapter.onClickCheck, NewTimeLineAdapter.onClickSend {

    private static final String VIRTUAL_DEVICE = "Virtual";
    private static final int REQUEST_CAMERA = 101;
    private static final int REQUEST_PICTURE = 102;
    /** 留言类型：0 文字，1 图片，2 语音 */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_SOUND = 2;
    /** 发送状态：0 已发送，1 发送中，2 发送失败 */
    private static final int STATUS_SENT = 0;
    private static final int STATUS_SENDING = 1;
    private static final int STATUS_FAILED = 2;
    /** 留言来源：手机端 */
    private static final int SOURCE_APP = 0;
    private static final int PAGE_SIZE = 100;
    /** 语音留言最长 60 秒 */
    private static final int MAX_RECORD_SECONDS = 60;

    /** 冰箱内部摄像头图片 */
    public static List<DownloadPicturesDto> picturesListimage = new ArrayList<DownloadPicturesDto>();

    ImageView ivSound;
    TextView tvSound;
    ImageView ivLook;
    LinearLayout llLook;
    ImageView ivCamera;
    LinearLayout llCamera;
    ImageView ivPic;
    LinearLayout llPic;
    ImageView ivDraw;
    LinearLayout llDraw;
    LinearLayout lin_ejm;
    LinearLayout ll_layout;
    View viewTop;

    private ImageView ivBack;
    private TextView tvEdit;
    private TextView tvDelete;
    private TextView tvSend;
    private EditText etContent;
    private ListView lvMsg;
    private EmojiGridView gvEmoji;

    private String deviceMac;
    private String userId;
    private List<MsgBoard> msgList = new ArrayList<MsgBoard>();
    private NewTimeLineAdapter adapter;
    private boolean editFlag;
    private boolean soundMode;
    /** 已发出、还未收到结果的留言，按发送顺序 */
    private LinkedList<MsgBoard> sendingList = new LinkedList<MsgBoard>();

    private MediaRecorder mRecorder;
    private String recordFile;
    private long recordStart;

    @Override
    protected BasePresenter initPresenter() {
        return new MainMessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_message_board;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        deviceMac = getIntent().getStringExtra("deviceMac");
        if (TextUtils.isEmpty(deviceMac)) {
            // 旧版“我的”页不带参数，用当前冰箱
            deviceMac = UserLoginConstant.mac;
        }
        userId = UserLoginConstant.getNew_userid();
        @SuppressWarnings("unchecked")
        List<DownloadPicturesDto> pictures = (List<DownloadPicturesDto>) getIntent().getSerializableExtra("list");
        picturesListimage = pictures == null ? new ArrayList<DownloadPicturesDto>() : pictures;

        ivBack = (ImageView) findViewById(R.id.iv_msg_back);
        tvEdit = (TextView) findViewById(R.id.tv_msg_edit);
        tvDelete = (TextView) findViewById(R.id.tv_msg_delete);
        tvSend = (TextView) findViewById(R.id.tv_msg_send);
        etContent = (EditText) findViewById(R.id.et_msg_content);
        lvMsg = (ListView) findViewById(R.id.lv_msg_board);
        gvEmoji = (EmojiGridView) findViewById(R.id.gv_msg_emoji);

        adapter = new NewTimeLineAdapter(this, msgList, false, this, this, deviceMac);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adapter.setDisplaySize(new int[]{metrics.widthPixels / 2, metrics.widthPixels / 3});
        lvMsg.setAdapter(adapter);
        loadLocal();

        final List<String> emojis = new ArrayList<String>();
        for (int code = 0x1F600; code < 0x1F600 + 28; code++) {
            emojis.add(new String(Character.toChars(code)));
        }
        gvEmoji.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, emojis));
        gvEmoji.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                etContent.getText().insert(etContent.getSelectionStart(), emojis.get(position));
            }
        });
    }

    @Override
    protected void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!editFlag);
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelected();
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString();
                if (TextUtils.isEmpty(content.trim())) {
                    return;
                }
                etContent.setText("");
                sendNew(TYPE_TEXT, content, null, 0);
            }
        });
        tvSound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        tvSound.setText(R.string.msg_board_release_send);
                        return true;
                    case MotionEvent.ACTION_UP:
                        tvSound.setText(R.string.msg_board_hold_talk);
                        stopRecord(true);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        tvSound.setText(R.string.msg_board_hold_talk);
                        stopRecord(false);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    /** The board as kept on the phone; read once the fridge and the list are known (the base class runs initData before initViews). */
    private void loadLocal() {
        msgList.clear();
        List<MsgBoard> local = MsgBoadDao.queryMsgByUserIdAndMac(userId, deviceMac);
        if (local != null) {
            msgList.addAll(local);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter exists only after BaseMvpActivity.onCreate, so the list is requested here.
        if (!VIRTUAL_DEVICE.equals(deviceMac)) {
            mPresenter.getMsgList(HttpConstant.URL_LECHU, new QueryMsgBody(userId, deviceMac, 1, PAGE_SIZE));
        }
    }

    @Override
    protected void onDestroy() {
        stopRecord(false);
        super.onDestroy();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_sound) {
            ClickEffectiveUtils.onEvent(this, ClickEffectiveUtils.MSGBOARD_VOICE);
            soundMode = !soundMode;
            tvSound.setVisibility(soundMode ? View.VISIBLE : View.GONE);
            etContent.setVisibility(soundMode ? View.GONE : View.VISIBLE);
            tvSend.setVisibility(soundMode ? View.GONE : View.VISIBLE);
            if (soundMode) {
                lin_ejm.setVisibility(View.GONE);
            }
        } else if (id == R.id.ll_look) {
            ClickEffectiveUtils.onEvent(this, ClickEffectiveUtils.MSGBOARD_FACE);
            boolean show = lin_ejm.getVisibility() != View.VISIBLE;
            lin_ejm.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show && soundMode) {
                onClick(ivSound);
            }
        } else if (id == R.id.ll_camera) {
            ClickEffectiveUtils.onEvent(this, ClickEffectiveUtils.MSGBOARD_PHOTO);
            if (PermissionHelper.checkPermission(this, Manifest.permission.CAMERA)) {
                startActivityForResult(new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            } else {
                ToastUtils.showShort(this, String.format(getString(R.string.permission_help_text), getString(R.string.camera)));
            }
        } else if (id == R.id.ll_pic) {
            ClickEffectiveUtils.onEvent(this, ClickEffectiveUtils.MSGBOARD_PIC);
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICTURE);
        } else if (id == R.id.ll_draw) {
            ClickEffectiveUtils.onEvent(this, ClickEffectiveUtils.MSGBOARD_CANVAS);
            showDrawDialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_PICTURE && data.getData() != null) {
            bitmap = decodePicture(data.getData());
        }
        if (bitmap != null) {
            sendPicture(bitmap);
        }
    }

    /**
     * 读相册图片，长边缩到 800 像素以内
     */
    private Bitmap decodePicture(Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > 800) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void sendPicture(Bitmap bitmap) {
        String path = MsgUtil.saveFile(bitmap, System.currentTimeMillis() + ".jpg");
        if (path != null) {
            sendNew(TYPE_IMAGE, null, path, 0);
        }
    }

    /**
     * 涂鸦：在白板上手绘，点“发送”作为图片留言发出
     */
    private void showDrawDialog() {
        final Dialog dialog = new Dialog(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final DrawView drawView = new DrawView(this);
        int size = getResources().getDisplayMetrics().widthPixels * 4 / 5;
        root.addView(drawView, new LinearLayout.LayoutParams(size, size));
        TextView send = new TextView(this);
        send.setText(R.string.msg_board_send);
        send.setGravity(android.view.Gravity.CENTER);
        send.setPadding(0, 24, 0, 24);
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!drawView.isEmpty()) {
                    sendPicture(drawView.getBitmap());
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private void startRecord() {
        if (!PermissionHelper.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            ToastUtils.showShort(this, getString(R.string.permission_help_text));
            return;
        }
        recordFile = new File(getCacheDir(), System.currentTimeMillis() + ".amr").getAbsolutePath();
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(recordFile);
            mRecorder.setMaxDuration(MAX_RECORD_SECONDS * 1000);
            mRecorder.prepare();
            mRecorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * @param send 为 true 时把录音作为语音留言发出（不足 1 秒不发）
     */
    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        int seconds = (int) Math.min(MAX_RECORD_SECONDS, (System.currentTimeMillis() - recordStart) / 1000);
        if (send && seconds >= 1) {
            sendNew(TYPE_SOUND, null, recordFile, seconds);
        } else {
            new File(recordFile).delete();
        }
    }

    /**
     * 新留言先存本地（发送中），再发给服务器；虚拟冰箱只存本地
     */
    private void sendNew(int msgType, String content, String file, int duration) {
        MsgBoard msgBoard = new MsgBoard(null, null, userId, deviceMac, System.currentTimeMillis(), content, file,
                msgType, SOURCE_APP, VIRTUAL_DEVICE.equals(deviceMac) ? STATUS_SENT : STATUS_SENDING,
                duration, null, true, false);
        MsgBoadDao.insertData(msgBoard);
        msgList.add(0, msgBoard);
        adapter.notifyDataSetChanged();
        if (!VIRTUAL_DEVICE.equals(deviceMac)) {
            send(msgBoard);
        }
    }

    private void send(MsgBoard msgBoard) {
        String file = null;
        if (msgBoard.getMsgType() != TYPE_TEXT) {
            file = encodeFile(msgBoard.getFile());
            if (file == null) {
                msgBoard.setStatus(STATUS_FAILED);
                MsgBoadDao.updateData(msgBoard);
                adapter.notifyDataSetChanged();
                return;
            }
        }
        MsgNewBody body = new MsgNewBody(msgBoard.getMsgContent(), SOURCE_APP, msgBoard.getMsgType(), file,
                new String[]{deviceMac}, userId, String.valueOf(msgBoard.getDuration()),
                UserLoginConstant.getNickName(), null);
        body.setDeviceId(deviceMac);
        sendingList.add(msgBoard);
        mPresenter.sendMsg(HttpConstant.URL_LECHU, body);
    }

    /**
     * 图片、语音文件以 Base64 文本随留言发送
     */
    private String encodeFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void setEditMode(boolean edit) {
        editFlag = edit;
        tvEdit.setText(edit ? R.string.msg_board_cancel : R.string.msg_board_edit);
        tvDelete.setVisibility(edit ? View.VISIBLE : View.GONE);
        if (!edit) {
            for (MsgBoard msgBoard : msgList) {
                msgBoard.setIsSelect(false);
            }
        }
        adapter = new NewTimeLineAdapter(this, msgList, edit, this, this, deviceMac);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adapter.setDisplaySize(new int[]{metrics.widthPixels / 2, metrics.widthPixels / 3});
        lvMsg.setAdapter(adapter);
    }

    private void deleteSelected() {
        List<String> ids = new ArrayList<String>();
        List<MsgBoard> selected = new ArrayList<MsgBoard>();
        for (MsgBoard msgBoard : msgList) {
            if (msgBoard.getIsSelect() != null && msgBoard.getIsSelect()) {
                selected.add(msgBoard);
                if (!TextUtils.isEmpty(msgBoard.getMsgId())) {
                    ids.add(msgBoard.getMsgId());
                }
            }
        }
        if (selected.isEmpty()) {
            return;
        }
        for (MsgBoard msgBoard : selected) {
            MsgBoadDao.deleteData(msgBoard.getId());
            msgList.remove(msgBoard);
        }
        if (!ids.isEmpty() && !VIRTUAL_DEVICE.equals(deviceMac)) {
            mPresenter.delMsg(HttpConstant.URL_LECHU, new DelMsgBody(userId, ids.toArray(new String[ids.size()])));
        }
        setEditMode(false);
    }

    @Override
    public void check(int position) {
        MsgBoard msgBoard = msgList.get(position);
        msgBoard.setIsSelect(msgBoard.getIsSelect() == null || !msgBoard.getIsSelect());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void send(int position) {
        MsgBoard msgBoard = msgList.get(position);
        msgBoard.setStatus(STATUS_SENDING);
        MsgBoadDao.updateData(msgBoard);
        adapter.notifyDataSetChanged();
        send(msgBoard);
    }

    /**
     * 服务器留言替换本地已发送的留言；发送中、发送失败的保留
     */
    @Override
    public void showMsg(QueryMsgDataBean msgBody) {
        if (msgBody == null || msgBody.getData() == null) {
            return;
        }
        List<MsgBoard> kept = new ArrayList<MsgBoard>();
        for (MsgBoard msgBoard : msgList) {
            if (msgBoard.getStatus() != null && msgBoard.getStatus() != STATUS_SENT) {
                kept.add(msgBoard);
            } else {
                MsgBoadDao.deleteData(msgBoard.getId());
            }
        }
        for (LeaveMsg leaveMsg : msgBody.getData()) {
            MsgBoard msgBoard = new MsgBoard(null, String.valueOf(leaveMsg.getId()), userId, deviceMac,
                    leaveMsg.getTime(), leaveMsg.getMsgContent(), leaveMsg.getFile(), leaveMsg.getMsgType(),
                    leaveMsg.getSource(), STATUS_SENT, leaveMsg.getDuration(), leaveMsg.getVedioPic(), true, false);
            MsgBoadDao.insertData(msgBoard);
        }
        msgList.clear();
        List<MsgBoard> local = MsgBoadDao.queryMsgByUserIdAndMac(userId, deviceMac);
        if (local != null) {
            msgList.addAll(local);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMsgFailure(Throwable e) {
        ToastUtils.showShort(this, getString(R.string.msg_board_load_failed));
    }

    @Override
    public void sendMsgResult(MsgResult<LeaveMsg> msgBody) {
        MsgBoard msgBoard = sendingList.poll();
        if (msgBoard == null) {
            return;
        }
        if (msgBody != null && msgBody.getData() != null) {
            LeaveMsg leaveMsg = msgBody.getData();
            msgBoard.setStatus(STATUS_SENT);
            msgBoard.setMsgId(String.valueOf(leaveMsg.getId()));
            if (!TextUtils.isEmpty(leaveMsg.getFile())) {
                msgBoard.setFile(leaveMsg.getFile());
            }
        } else {
            msgBoard.setStatus(STATUS_FAILED);
        }
        MsgBoadDao.updateData(msgBoard);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void sendMsgFailure(Throwable e) {
        MsgBoard msgBoard = sendingList.poll();
        if (msgBoard != null) {
            msgBoard.setStatus(STATUS_FAILED);
            MsgBoadDao.updateData(msgBoard);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void delMsgResult(MsgResult result) {
    }

    @Override
    public void delMsgFailure(Throwable e) {
        ToastUtils.showShort(this, getString(R.string.msg_board_delete_failed));
    }

    @Override
    public void onFailure(Throwable t) {
    }

    /**
     * 涂鸦板：手指画线
     */
    private static class DrawView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        DrawView(Context context) {
            super(context);
            setBackgroundColor(Color.WHITE);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        boolean isEmpty() {
            return path.isEmpty();
        }

        Bitmap getBitmap() {
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
            draw(new Canvas(bitmap));
            return bitmap;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            invalidate();
            return true;
        }
    }
}
