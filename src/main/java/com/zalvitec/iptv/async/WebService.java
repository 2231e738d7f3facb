/*
 * Fetches the channel list with a Volley GET and hands the raw response body to the VolleyResponse
 * callback. FetchChannels builds the URL from Config.CHANNEL and the stored checksum preference.
 * It adds the request to one static RequestQueue, which Queue creates on first use and then
 * reuses. On success the callback gets the string; on failure a toast is shown and the callback is
 * never called.
 */
package com.zalvitec.iptv.async;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalvitec.iptv.VolleyResponse;
import com.zalvitec.iptv.config.Config;
import com.zalvitec.iptv.preferences.DefaultPreferences;

public class WebService{

    Context mContext;
    VolleyResponse response;
    /**
     * Static, so every WebService instance shares it and it outlives them.
     */
    static RequestQueue queue;

    public WebService(Context mContext, VolleyResponse response) {
        this.mContext = mContext;
        this.response = response;
    }

    public void FetchChannels()
    {
        // A stored checksum of abc gives Config.CHANNEL + "?checksum=abc"; the value is appended
        // as is, so it must already be URL-safe.
        String URL=Config.CHANNEL+"?checksum="+new DefaultPreferences(mContext).getValueString("checksum");
        Log.d("Creating Volley",URL);

        StringRequest stringRequest=new StringRequest(Request.Method.GET,URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String reString) {
                // Volley delivers this on the main thread; a null body is dropped, and the
                // callback is not invoked.
                if(reString!=null)
                {
                    response.VolleyResponse(reString);
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The caller gets no signal of failure beyond this toast.
                Toast.makeText(mContext, "Something goes wrong Please try Again", Toast.LENGTH_LONG).show();
            }
        });

        Queue(mContext).add(stringRequest);
    }

    /**
     * The one request queue that the app's requests share, started on first use.
     */
    public static RequestQueue Queue(Context context) {
        if (queue == null) {
            // Using the application context keeps the long-lived queue from holding on to the
            // caller's Activity.
            queue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return queue;
    }

}
