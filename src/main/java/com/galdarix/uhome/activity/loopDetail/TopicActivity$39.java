/*
 * Handles the server reply to a support toggle on a TopicActivity subject. On success it flips the
 * subject's support flag and count, updates the supporter list and the activity's isSupport field,
 * shows a toast and broadcasts the change. It then pushes the new status to the view through an
 * Observable, and on an io worker writes it locally through saveSupportStatus. On failure it only
 * shows a toast and changes no state.
 */
package com.galdarix.uhome.activity.loopDetail;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.callback.IRemoteResponseListener;
import com.galdarix.uhome.domain.bbs.BBSSubjectDto;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class TopicActivity$39 implements IRemoteResponseListener<String> {
    final /* synthetic */ TopicActivity this$0;

    TopicActivity$39(TopicActivity topicActivity) {
        this.this$0 = topicActivity;
    }

    @Override
    public void onSuccess(String result) {
        // The result string is never read; the new state comes from inverting isSupportStatus. A
        // count of 5 while supported becomes 4 and unsupported, and 5 while unsupported becomes 6
        // and supported.
        int supportNUm = this.this$0.subject.getSupportNumber();
        if (this.this$0.subject.isSupportStatus()) {
            supportNUm--;
            this.this$0.subject.setSupportStatus(false);
            this.this$0.subject.setSupportNumber(supportNUm);
            this.this$0.updateSupportUser(false);
            this.this$0.isSupport = false;
            ToastUtils.showShort(this.this$0, this.this$0.getString(R.string.support_cancel_suc));
        } else {
            supportNUm++;
            this.this$0.subject.setSupportStatus(true);
            this.this$0.subject.setSupportNumber(supportNUm);
            this.this$0.updateSupportUser(true);
            this.this$0.isSupport = true;
            ToastUtils.showShort(this.this$0, this.this$0.getString(R.string.support_suc));
        }
        this.this$0.sendBroadcastForSupportChanged();
        // The status is read after the flip above, so configSupportStatus receives the new value,
        // not the old one.
        Observable.just(Boolean.valueOf(this.this$0.subject.isSupportStatus())).onBackpressureBuffer().subscribeOn(AndroidSchedulers.mainThread()).subscribe(TopicActivity$39$$Lambda$1.lambdaFactory$(this));
        Schedulers.io().createWorker().schedule(TopicActivity$39$$Lambda$2.lambdaFactory$(this));
    }

    final void applySupportStatus(Boolean supportStatus) {
        this.this$0.configSupportStatus(supportStatus);
    }

    // Persists the new support state only if the subject is cached locally
    final void saveSupportStatus() {
        List<BBSSubjectDto> bbsSubjectDtoById = this.this$0.mDao.getBBSSubjectDtoById(this.this$0.subjectId);
        if (bbsSubjectDtoById != null && bbsSubjectDtoById.size() > 0) {
            this.this$0.mDao.updateSupportStatus(this.this$0.subject.getId(), this.this$0.subject.getSupportNumber(),
                    this.this$0.subject.isSupportStatus());
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(this.this$0, this.this$0.getString(R.string.support_fail));
    }
}
