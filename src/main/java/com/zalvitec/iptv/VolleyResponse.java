/*
 * Callback that receives one response string.
 */
package com.zalvitec.iptv;

public interface VolleyResponse {
    public void VolleyResponse(String response);
}
