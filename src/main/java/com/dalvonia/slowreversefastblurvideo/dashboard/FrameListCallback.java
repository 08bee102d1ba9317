/*
 * Retrofit callback for a frame list request made on behalf of an EffectActivity. Both outcomes
 * hide the activity's progress view; a successful body appends its frames, and a failure logs and
 * shows a connection toast.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.util.Log;
import android.widget.Toast;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.model.FrameClass;
import com.dalvonia.slowreversefastblurvideo.service.ResponseData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FrameListCallback implements Callback<ResponseData<ArrayList<FrameClass>>> {

    public final EffectActivity effectActivity;

    public FrameListCallback(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }

    @Override
    public void onResponse(Call<ResponseData<ArrayList<FrameClass>>> call, Response<ResponseData<ArrayList<FrameClass>>> response) {
        effectActivity.hideProgressView();
        // A response with no body, such as a non-success HTTP status, adds nothing and shows no
        // message.
        if (response.body() != null) {
            // Frames are appended, not replaced, so calling this again grows frameList.
            effectActivity.frameList.addAll(response.body().getData());
            effectActivity.filterAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<ResponseData<ArrayList<FrameClass>>> call, Throwable t) {
        effectActivity.hideProgressView();
        Log.e("EffectActivity", "frames did not load", t);
        // The error is shown as a string resource on the activity's context.
        Toast.makeText(effectActivity, R.string.internet_connection, Toast.LENGTH_SHORT).show();
    }
}
