/*
 * Creates its own Volley request queue from the context and keeps the context, which UICtrl uses
 * to read the device id.
 */
package it.qualebex.network.uielements;

import android.content.Context;

import com.android.volley.toolbox.Volley;

import it.qualebex.network.CoreController;

public class VolleyUi extends CoreController {

    private final Context context;

    public VolleyUi(Context context, String baseUrl) {
        super(Volley.newRequestQueue(context), baseUrl);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
