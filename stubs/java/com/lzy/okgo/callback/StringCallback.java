// Stand-in for OkGo's StringCallback (not served): receives a request's body as a String.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {

    /** Called on the main thread with a 2xx reply. */
    public abstract void onSuccess(Response<String> response);

    /** Called on the main thread on an I/O error or a non-2xx reply; body may be null. */
    public void onError(Response<String> response) {
    }
}
