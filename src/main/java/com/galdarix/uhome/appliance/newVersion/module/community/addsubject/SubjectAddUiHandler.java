/*
 * Turns the result codes posted by SubjectAddActivity's worker threads into UI work: closing the
 * progress dialog, showing a toast, finishing the activity or continuing the image upload chain.
 * It reads and writes the activity's package-visible fields directly (resourceList, resourceId,
 * flag, filelist, mHeadUrl), so those fields are state shared between the activity, its threads
 * and this handler. Each successful image upload stores the returned URL and, for a new post,
 * sends message 1 to the activity's handler, which uploads the next image or creates the post.
 * Upload failures reset flag and clear the collected URLs, and create failures clear the URLs.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.addsubject;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.galdarix.uhome.activity.loopDetail.TopicActivity;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.greenBean.UserProfileBean;
import com.galdarix.uhome.db.operateDao.UserProfileDao;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.domain.bbs.CreateUserDto;
import com.galdarix.uhome.domain.bbs.HttpBBSSubjectDto;
import com.galdarix.uhome.domain.bbs.HttpCompressUploadDto;
import com.galdarix.uhome.domain.login.UserProfile;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

class SubjectAddUiHandler extends Handler {

    private final SubjectAddActivity activity;

    SubjectAddUiHandler(SubjectAddActivity topicWriteActivity) {
        // The no-argument constructor binds to the current thread's looper; the activity builds
        // this handler in a field initialiser, so messages run on that thread.
        super();
        this.activity = topicWriteActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SubjectAddActivity.HANDLER_GETURL_SUCCES: {
                HttpCompressUploadDto hd = (HttpCompressUploadDto) msg.obj;
                // URLs are appended in upload order, so resourceList matches the order of
                // filelist.
                activity.mHeadUrl = hd.getRetResult().getOriginalPicUrl().getUrl();
                activity.resourceList.add(activity.mHeadUrl);
                // Only the new-post flow continues the chain; in reply mode the URL is stored and
                // nothing more is sent.
                if (activity.activityName.equals("writeToptic")) {
                    activity.handler.sendEmptyMessage(1);
                }
                break;
            }
            case SubjectAddActivity.HANDLER_GETCREATE_SUCCES: {
                Log.d(activity.TAG, "发布成功---------");
                DialogHelper.cancelRoundDialog();
                final HttpBBSSubjectDto bBSSubjectList = (HttpBBSSubjectDto) msg.obj;
                ShowToast.showToast("发布成功", activity);
                Logger.d(activity.TAG + " ---发布成功--- " + bBSSubjectList.getSubject());

                // 在后台线程把新帖子连同当前用户资料存入本地数据库
                Schedulers.io().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {

                        BBSSubjectDto subject = bBSSubjectList.getSubject();
                        // A missing subject or profile is replaced by an empty object, so the save
                        // still runs.
                        if (subject == null) {
                            subject = new BBSSubjectDto();
                        }

                        UserProfileBean userProfileBean = UserProfileDao.queryUserProfileByRealName(UserLoginConstant.getRealName());
                        if (userProfileBean == null) {
                            userProfileBean = new UserProfileBean();
                        }

                        UserProfile createUser = new UserProfile(userProfileBean.getNickName(), userProfileBean.getRealName(),
                                userProfileBean.getAddress(), userProfileBean.getCity(),
                                userProfileBean.getBirthDay(), userProfileBean.getGender(),
                                userProfileBean.getHeight(), userProfileBean.getWeight(),
                                userProfileBean.getAvater());

                        CreateUserDto createUserDto = subject.getCreateUserDto();
                        if (createUserDto == null) {
                            createUserDto = new CreateUserDto();
                        }

                        createUserDto.setUserProfile(createUser);
                        subject.setCreateUserDto(createUserDto);
                        activity.mDao.saveBbsSubject(subject, 0, (int) activity.categoryId);

                    }
                });

                Intent intent = new Intent("com.galdarix.uhome.appliance.publish.loop");
                Bundle b = new Bundle();
                // The broadcast carries the new subject id, or 0 when the response holds no
                // subject.
                b.putLong("ID_LOOP", bBSSubjectList.getSubject() == null ? 0 : bBSSubjectList.getSubject().getId());
                intent.putExtras(b);
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            }
            case SubjectAddActivity.HANDLER_GETCREATE_FIALED: {
                Log.d(activity.TAG, "发布失败---------");
                DialogHelper.cancelRoundDialog();
                // flag was already reset by the activity's handler before create was called, so
                // only the URL lists are cleared here.
                activity.resourceList.clear();
                activity.resourceId.clear();
                activity.showMessage("请求失败,请检查网络");
                break;
            }
            case SubjectAddActivity.HANDLER_GETCREATE_ERROR: {
                Log.d(activity.TAG, "发布错误---------");
                DialogHelper.cancelRoundDialog();
                activity.resourceList.clear();
                activity.resourceId.clear();
                activity.showMessage("请求失败,请检查连接");
                break;
            }
            case SubjectAddActivity.HANDLER_REPLY_SUCCES: {
                DialogHelper.cancelRoundDialog();
                Intent intent = new Intent(activity, TopicActivity.class);
                intent.putExtra("return", 1);
                // Both reply successes return result code 3013 with "return" set to 1 and close
                // the screen.
                activity.setResult(3013, intent);
                activity.finish();
                break;
            }
            case SubjectAddActivity.RETURN_REPLY_SUCCES: {
                DialogHelper.cancelRoundDialog();
                Intent intent = new Intent(activity, TopicActivity.class);
                intent.putExtra("return", 1);
                activity.setResult(3013, intent);
                activity.finish();
                break;
            }
            case SubjectAddActivity.HANDLER_GETURL_FIALED: {
                DialogHelper.cancelRoundDialog();
                // Resetting flag makes the next publish start again from the first image.
                activity.flag = 0;
                activity.resourceList.clear();
                activity.resourceId.clear();
                activity.showMessage("请求失败,请检查网络");
                break;
            }
            case SubjectAddActivity.HANDLER_REPLY_FAILED: {
                DialogHelper.cancelRoundDialog();
                activity.showMessage("跟帖失败");
                break;
            }
            case SubjectAddActivity.HANDLER_REPLY_ERROR: {
                DialogHelper.cancelRoundDialog();
                activity.showMessage("请求失败");
                break;
            }
            case SubjectAddActivity.RETURN_REPLY_FAILED: {
                DialogHelper.cancelRoundDialog();
                activity.showMessage("请求失败");
                break;
            }
            case SubjectAddActivity.RETURN_REPLY_ERROR: {
                DialogHelper.cancelRoundDialog();
                activity.showMessage("回复失败");
                break;
            }
            case SubjectAddActivity.HANDLER_GETURL_ERROR: {
                DialogHelper.cancelRoundDialog();
                activity.flag = 0;
                activity.resourceList.clear();
                activity.resourceId.clear();
                activity.showMessage("请求失败,请检查网络");
                break;
            }
            case SubjectAddActivity.HANDLER_UPLOAD_SUCCES: {
                Log.d(activity.TAG, "上传成功----------");
                if (activity.activityName.equals("writeToptic")) {
                    activity.handler.sendEmptyMessage(1);
                }
                break;
            }
            case SubjectAddActivity.HANDLER_UPLOAD_FAILED: {
                Log.d(activity.TAG, "上传失败----------");
                DialogHelper.cancelRoundDialog();
                activity.flag = 0;
                activity.resourceList.clear();
                activity.resourceId.clear();
                activity.showMessage("请求失败，请检查网络");
                break;
            }

            case SubjectAddActivity.REFRESH_DATA: {
                // Replaces filelist with the list in msg.obj and resizes the strip with the same
                // formula as initListView. With W = 1080, three images and density 3: 3*960/3 +
                // 3*9 = 987 px wide.
                activity.filelist = (ArrayList<String>) msg.obj;

                if (activity.filelist.size() > 0) {
                    activity.listView.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((activity.filelist.size()) * (activity.wm.getDefaultDisplay().getWidth() - 120) / 3
                            + SubjectAddActivity.dip2px(activity, 3) * (activity.filelist.size()), (activity.wm.getDefaultDisplay().getWidth() - 120) / 3);
                    Log.d(activity.TAG, "dip2px(SubjectAddActivity.this,3)" + SubjectAddActivity.dip2px(activity, 3));
                    activity.listView.setLayoutParams(params);
                    // Notifies the adapter built in initListView, so an image must have been added
                    // before this message arrives.
                    activity.imagedapter.notifyDataSetChanged();
                } else {
                    // An empty list hides the strip without resizing it.
                    activity.listView.setVisibility(View.GONE);
                }
                break;
            }
        }
    }
}
