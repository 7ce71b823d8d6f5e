// Stand-in for the Baidu trace SDK's LBSTraceClient: the client of the trace server in stubs/ (base URL
// from the system property app.server, default http://127.0.0.1:8765), POSTing JSON to its /trace/*
// paths over OkHttp. While gathering it takes the fixes of a LocationClient (one per gather interval) and
// uploads each at once under the trace's entity. Every callback comes on the main thread; a server that
// cannot be reached answers status -1 with a message.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.trace.api.analysis.OnAnalysisListener;
import com.baidu.trace.api.analysis.StayPoint;
import com.baidu.trace.api.analysis.StayPointRequest;
import com.baidu.trace.api.analysis.StayPointResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.BaseRequest;
import com.baidu.trace.model.BaseResponse;
import com.baidu.trace.model.LatLng;
import com.baidu.trace.model.OnTraceListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LBSTraceClient {

    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int gatherInterval = 5;
    private Trace trace;
    private OnTraceListener traceListener;
    private LocationClient locationClient;

    public LBSTraceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * This and setDynamicAk do nothing in the stub, whereas the SDK records the privacy consent
     * and the access key it works with.
     */
    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public static void setDynamicAk(Context context, String ak) {
    }

    /** Seconds. Each gathered fix is uploaded at once, so the pack interval is not waited for. */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
    }

    /**
     * Reports status 0 at once without contacting any server, whereas the SDK starts its trace
     * service and reports how connecting went, which can fail.
     */
    public void startTrace(Trace trace, OnTraceListener listener) {
        this.trace = trace;
        traceListener = listener;
        mainHandler.post(() -> listener.onStartTraceCallback(0, "success"));
    }

    /**
     * Always reports status 0, as stopGather does, whatever the location permission or the trace
     * state; the SDK's gather callbacks can carry a failure status.
     */
    public void startGather(OnTraceListener listener) {
        traceListener = listener;
        if (locationClient == null) {
            locationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setCoorType("bd09ll");
            option.setScanSpan(gatherInterval * 1000);
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    upload(location);
                }
            });
        }
        locationClient.start();
        mainHandler.post(() -> listener.onStartGatherCallback(0, "success"));
    }

    public void stopGather(OnTraceListener listener) {
        locationClient.stop();
        mainHandler.post(() -> listener.onStopGatherCallback(0, "success"));
    }

    private void upload(BDLocation location) {
        long locTime = location.getTimeStamp() == -1 ? System.currentTimeMillis() / 1000 : location.getTimeStamp();
        JSONObject point = new JSONObject();
        point.put("latitude", location.getLatitude());
        point.put("longitude", location.getLongitude());
        point.put("locTime", locTime);
        point.put("radius", location.getRadius());
        point.put("direction", location.getDirection());
        point.put("speed", location.getSpeed());
        JSONArray points = new JSONArray();
        points.add(point);
        JSONObject body = new JSONObject();
        body.put("serviceId", trace.getServiceId());
        body.put("entityName", trace.getEntityName());
        body.put("points", points);
        post("/trace/upload", body, answer -> traceListener.onTraceDataUploadCallBack(
                answer.getIntValue("code"), answer.getString("msg"), points.size(), (int) locTime));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        JSONObject body = range(request);
        body.put("pageIndex", request.getPageIndex());
        body.put("pageSize", request.getPageSize());
        body.put("sortType", "asc");
        post("/trace/history", body, answer -> {
            HistoryTrackResponse response = new HistoryTrackResponse();
            JSONObject data = fill(response, answer);
            if (data != null) {
                response.setTotal(data.getIntValue("total"));
                response.setSize(data.getIntValue("size"));
                List<TrackPoint> trackPoints = new ArrayList<>();
                JSONArray points = data.getJSONArray("points");
                for (int i = 0; i < points.size(); i++) {
                    JSONObject p = points.getJSONObject(i);
                    TrackPoint trackPoint = new TrackPoint();
                    trackPoint.setLocation(new LatLng(p.getDoubleValue("latitude"), p.getDoubleValue("longitude")));
                    trackPoint.setLocTime(p.getLongValue("locTime"));
                    trackPoints.add(trackPoint);
                }
                response.setTrackPoints(trackPoints);
            }
            listener.onHistoryTrackCallback(response);
        });
    }

    public void queryStayPoint(StayPointRequest request, OnAnalysisListener listener) {
        JSONObject body = range(request);
        body.put("stayTime", request.getStayTime());
        body.put("stayRadius", request.getStayRadius());
        post("/trace/staypoint", body, answer -> {
            StayPointResponse response = new StayPointResponse();
            JSONObject data = fill(response, answer);
            if (data != null) {
                List<StayPoint> stayPoints = new ArrayList<>();
                JSONArray stays = data.getJSONArray("stayPoints");
                for (int i = 0; i < stays.size(); i++) {
                    JSONObject s = stays.getJSONObject(i);
                    StayPoint stayPoint = new StayPoint();
                    stayPoint.setLocation(new LatLng(s.getDoubleValue("latitude"), s.getDoubleValue("longitude")));
                    stayPoint.setStartTime(s.getLongValue("startTime"));
                    stayPoints.add(stayPoint);
                }
                response.setStayPoints(stayPoints);
            }
            listener.onStayPointCallback(response);
        });
    }

    /** The entity and time range of a query, as the trace server reads them. */
    private static JSONObject range(BaseRequest request) {
        JSONObject body = new JSONObject();
        body.put("serviceId", request.getServiceId());
        body.put("entityName", request.getEntityName());
        body.put("startTime", request.getStartTime());
        body.put("endTime", request.getEndTime());
        return body;
    }

    /** Copies the answer's code and msg into the response; returns its data when the code is 0. */
    private static JSONObject fill(BaseResponse response, JSONObject answer) {
        response.setStatus(answer.getIntValue("code"));
        response.setMessage(answer.getString("msg"));
        return response.getStatus() == 0 ? answer.getJSONObject("data") : null;
    }

    private interface Answer {
        void on(JSONObject answer);
    }

    private void post(String path, JSONObject body, Answer answer) {
        Request request = new Request.Builder()
                .url(System.getProperty("app.server", "http://127.0.0.1:8765") + path)
                .post(RequestBody.create(body.toJSONString(), JSON_TYPE))
                .build();
        HTTP.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(answer, failure(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                JSONObject json;
                try (Response r = response) {
                    json = JSON.parseObject(r.body().string());
                } catch (IOException | RuntimeException e) {
                    json = failure(e);
                }
                deliver(answer, json);
            }
        });
    }

    private void deliver(Answer answer, JSONObject json) {
        mainHandler.post(() -> answer.on(json));
    }

    private static JSONObject failure(Exception e) {
        JSONObject json = new JSONObject();
        json.put("code", -1);
        json.put("msg", "轨迹服务连接失败: " + e.getMessage());
        return json;
    }
}
