package net.gotev.uploadservice;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import net.gotev.uploadservice.observer.request.RequestObserverDelegate;

/**
 * Stand-in for the upload library, which no registry here serves: it posts the form with Volley.
 */
public class UploadRequest {

    public static void send(RequestQueue queue, String serverUrl, Map<String, String> parameters, LifecycleOwner owner, RequestObserverDelegate delegate) {
        queue.add(new StringRequest(Request.Method.POST, serverUrl, reply -> whileAlive(owner, () -> delegate.onSuccess(reply)), error -> whileAlive(owner, () -> delegate.onError(error))) {
            @Override protected Map<String, String> getParams() {
                return parameters;
            }
        });
    }

    private static void whileAlive(LifecycleOwner owner, Runnable answer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            answer.run();
        }
    }
}
