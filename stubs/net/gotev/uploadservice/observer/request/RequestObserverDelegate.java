package net.gotev.uploadservice.observer.request;

/**
 * Stand-in for the upload library's observer, which no registry here serves.
 */
public interface RequestObserverDelegate {

    /**
     * Takes only the response text, unlike the library's onSuccess, which also receives a context
     * and upload info.
     */
    void onSuccess(String serverResponse);

    void onError(Exception exception);
}
