// Stand-in for AMap's input tips (they need AMap's servers): the places of the place list
// (com.amap.api.PlaceList) whose name holds the typed text; the answer comes back later on the main
// thread, code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.PlaceList;
import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<Tip>();
        for (PlaceList.Place p : PlaceList.search(query.getKeyword(), query.getCity())) {
            tips.add(new Tip(p.name, p.formatAddress(), p.point));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
