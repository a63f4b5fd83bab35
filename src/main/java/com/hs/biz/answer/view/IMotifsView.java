/*
 * Receives a motif list load: the motifs, a failure message, or an empty result.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.Motif;
import com.hs.mvp.IView;

import java.util.List;

public interface IMotifsView extends IView {
    void onMotifs(List<Motif> motifList);

    void onMotifsFailed(String message);

    void onMotifsEmpty();
}
