/*
 * Serves as both the success and the error listener of a request.
 */
package it.qualebex.network.rest;

import com.android.volley.Response;

public interface CoreResponseListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
