/*
 * Downloads a JSON catalogue with Volley as soon as an instance is built. It unpacks the response
 * into parallel name and length arrays for shirts, woman items, stickers and ideas, one background
 * name and length, and a table of custom ads, all read back through the getters. jsonParse only
 * queues the request, so the array getters return null and the background length returns 0 until a
 * response has been parsed. When check is true, a connection dialog is shown and the
 * ServerListener reports the outcome, so setServerListener must be called before the response
 * arrives.
 */
package com.evritix.tshirtdesignoffline.Utility;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.evritix.tshirtdesignoffline.AppDialogs.AppDialogs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetServerItems
{
    private Context mContext;
    /**
     * Rows are ads in response order, and each row keeps only the first four entries of its JSON
     * array.
     */
    private String [][] mAdsData;
    private String [] shirtNameList ;
    private int [] shirtLengthList ;
    private String [] womanNameList ;
    private int [] womanLengthList;
    private String [] logoNameList ;
    private int [] logoLengthList ;
    private String    BgNameList ;
    private int BgLengthList ;
    private String [] ideaNameList ;
    private int [] ideaLengthList;
    private ServerListener serverListener;
    /**
     * When true, the dialog, toast and listener callbacks are used; when false, results land in
     * the fields with no notice.
     */
    private Boolean checkState;
    private AppDialogs.ServerConnectionDialog serverConnectionDialog;
    private RequestQueue mQueue;

    public GetServerItems(Context context , Boolean check){
        this.mContext=context;
        checkState=check;
        this.serverConnectionDialog=new AppDialogs.ServerConnectionDialog(mContext);
        // Each instance builds its own Volley queue, so every GetServerItems issues its own
        // request.
        mQueue = Volley.newRequestQueue(mContext);
        jsonParse();
        if(check){
            serverConnectionDialog.show();
        }

    }
    private void jsonParse() {
          String url="http://apps-server.example/TshirtMainSecond/test.json";
        // Volley's default delivery runs both callbacks on the main thread, so the fields and the
        // dialog are only touched there.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                                // All eleven keys must be present as arrays. A missing key throws
                                // JSONException before any field is assigned, so every field keeps
                                // its earlier value or stays null.
                                JSONArray shirtNameArray = response.getJSONArray("shirtName");
                                JSONArray shirtSizeArray = response.getJSONArray("shirtLength");
                                JSONArray womanNameArray = response.getJSONArray("womanName");
                                JSONArray womanSizeArray = response.getJSONArray("womanLength");
                                JSONArray logoNameArray = response.getJSONArray("stickerName");
                                JSONArray logoSizeArray = response.getJSONArray("stickerLength");
                                JSONArray ideaNameArray = response.getJSONArray("ideaName");
                                JSONArray ideaSizeArray = response.getJSONArray("ideaLength");
                                JSONArray BgNameArray = response.getJSONArray("backgroundName");
                                JSONArray BgSizeArray = response.getJSONArray("backgroundLength");
                                JSONArray AdsArray=response.getJSONArray("customAds");

                                shirtNameList = new String[shirtNameArray.length()];
                                shirtLengthList = new int[shirtSizeArray.length()];
                                womanNameList = new String[womanNameArray.length()];
                                womanLengthList = new int[womanSizeArray.length()];
                                logoNameList = new String[logoNameArray.length()];
                                logoLengthList = new int[logoSizeArray.length()];
                                ideaNameList = new String[ideaNameArray.length()];
                                ideaLengthList = new int[ideaSizeArray.length()];
                                // Only the first background entry is kept. An empty background
                                // array makes get(0) throw JSONException, and by then the four
                                // name and four length arrays above have already been replaced
                                // with unfilled ones.
                                BgNameList=BgNameArray.get(0).toString();
                                BgLengthList=BgSizeArray.getInt(0);

                                // each custom ad entry holds four fields
                                mAdsData=new String[AdsArray.length()][4];

                                // Lengths are read at the same index as names. A length array
                                // shorter than its name array throws JSONException at the first
                                // missing index, while extra lengths are left as 0 at the end of
                                // the length list.
                                for (int i = 0; i < shirtNameArray.length(); i++) {
                                    shirtNameList[i] = shirtNameArray.get(i).toString();
                                    shirtLengthList[i] = shirtSizeArray.getInt(i);
                                }

                                for (int i = 0; i < logoNameArray.length(); i++) {
                                    logoNameList[i] = logoNameArray.get(i).toString();
                                    logoLengthList[i] = logoSizeArray.getInt(i);
                                }
                                for (int i = 0; i < ideaNameArray.length(); i++) {
                                    ideaNameList[i] = ideaNameArray.get(i).toString();
                                    ideaLengthList[i] = ideaSizeArray.getInt(i);
                                }
                                for (int i = 0; i < womanNameArray.length(); i++) {
                                    womanNameList[i] = womanNameArray.get(i).toString();
                                    womanLengthList[i] = womanSizeArray.getInt(i);
                                }
                                for (int i = 0; i < AdsArray.length(); i++) {
                                    for (int j=0;j<mAdsData[i].length;j++){
                                        // Example: an ad entry ["a","b","c","d","e"] stores a to d
                                        // and drops e, while an entry with only three items throws
                                        // JSONException.
                                        mAdsData[i][j]= AdsArray.getJSONArray(i).get(j).toString();
                                    }
                                }

                            // Success is only reported when checkState is true. Callers that
                            // passed false must read the getters later on their own.
                            if(checkState){
                                Toast.makeText(mContext, "Connected Successfully", Toast.LENGTH_SHORT).show();
                                serverConnectionDialog.dismiss();
                                serverListener.OnConnected();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On a parse failure some arrays may already be partly filled, since
                            // the loops run in the order shirts, stickers, ideas, woman, ads.
                            if(checkState){
                                serverConnectionDialog.dismiss();
                                serverListener.OnServerError();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                error.printStackTrace();

                if(checkState){
                    // On a network or HTTP error the dialog stays up for another 3000 ms before it
                    // is dismissed and OnServerError fires. The Handler binds to the looper of the
                    // thread running this callback, which is the main thread under Volley's
                    // default delivery.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            serverConnectionDialog.dismiss();
                            serverListener.OnServerError();
                        }
                    }, 3000);
                }

            }
        });

        mQueue.add(request);
    }


    /**
     * The getters hand out the internal arrays themselves, so a caller's changes show in later
     * reads. Each returns null until a response has been parsed.
     */
    public String[] getShirtNameList() {
        return shirtNameList;
    }

    public int[] getShirtLengthList() {
        return shirtLengthList;
    }

    public String[] getwomanNameList() {
        return womanNameList;
    }

    public int[] getwomanLengthList() {
        return womanLengthList;
    }

    public String[] getLogoNameList() {
        return logoNameList;
    }

    public int[] getLogoLengthList() {
        return logoLengthList;
    }

    public String[] getIdeaNameList() {
        return ideaNameList;
    }

    public int[] getIdeaLengthList() {
        return ideaLengthList;
    }

    public String getBackgroundNameList() {
        return BgNameList;
    }

    public int  getBackgroundLengthList() {
        return BgLengthList;
    }

    /**
     * Callbacks fire only for instances built with check set to true, and they run on the main
     * thread.
     */
    public interface ServerListener {
        void OnServerError();

        void OnConnected();

    }

    public void setServerListener(ServerListener serverListener) {
        this.serverListener = serverListener;
    }

    /**
     * Indexed as [ad][field] with four fields per ad; null before parsing.
     */
    public String[][] getmAdsData() {
        return mAdsData;
    }
}
